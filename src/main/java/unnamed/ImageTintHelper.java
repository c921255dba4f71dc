/*
 * Sets an ImageView's image tint by calling the view's own setImageTintList directly, with no
 * version check.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/** The support ImageViewCompat's image tint. */
public final class ImageTintHelper {
    private ImageTintHelper() {
    }

    public static void setTintList(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }
}
