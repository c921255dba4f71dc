/*
 * Applies a ColorStateList as a view's background tint by calling the platform's
 * View.setBackgroundTintList directly.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

/** The support ViewCompat's background tint. */
public final class ViewTintUtils {
    private ViewTintUtils() {
    }

    public static void setBackgroundTintList(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }
}
