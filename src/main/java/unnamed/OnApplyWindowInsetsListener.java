/*
 * Callback that receives a view's window insets and returns the insets that should then be applied
 * to it.
 */
package unnamed;

import android.view.View;

/** Told of the window insets a view gets; returns the insets to apply (ViewCompat's listener). */
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
