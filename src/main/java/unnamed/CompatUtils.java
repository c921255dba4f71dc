/*
 * Static wrappers that map support-library helper names onto direct framework calls, plus a float
 * clamp.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Support-library drawable helpers (DrawableCompat, ResourcesCompat, MathUtils); on the app's
 * API levels each is one framework call.
 */
public final class CompatUtils {
    private CompatUtils() {
    }

    /** Drawables take tints themselves, so no wrapper is needed. */
    public static Drawable wrap(Drawable drawable) {
        // The same object comes back, so tinting the result tints the drawable that was passed in.
        return drawable;
    }

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static Drawable getDrawable(Resources resources, int drawableRes, Resources.Theme theme) {
        return resources.getDrawable(drawableRes, theme);
    }

    public static float clamp(float value, float min, float max) {
        // The lower bound is tested first: clamp(1.5f, 0f, 1f) gives 1f and clamp(-2f, 0f, 1f)
        // gives 0f. NaN fails both comparisons and comes back unchanged.
        return value < min ? min : value > max ? max : value;
    }
}
