/*
 * Static pass-throughs to Context.getColor and Context.getDrawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The support ContextCompat: a colour or drawable resolved against the context's theme. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        // Resolves against the context's current theme and throws Resources.NotFoundException for
        // an unknown id.
        return context.getColor(colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return context.getDrawable(drawableRes);
    }
}
