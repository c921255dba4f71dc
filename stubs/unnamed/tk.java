// Stand-in for the support library's OnApplyWindowInsetsListener.
package unnamed;

import android.view.View;

/** Told of the window insets a view receives; returns the insets it leaves for the rest. */
public interface tk {
    um a(View view, um insets);
}
