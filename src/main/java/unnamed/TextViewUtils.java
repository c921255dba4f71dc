/*
 * Single static helper that sets a TextView's text appearance from a style resource through the
 * platform call.
 */
package unnamed;

import android.widget.TextView;

/** The support TextViewCompat: the text appearance set from a style resource. */
public final class TextViewUtils {
    private TextViewUtils() {
    }

    public static void setTextAppearance(TextView view, int styleRes) {
        view.setTextAppearance(styleRes);
    }
}
