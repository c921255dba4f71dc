package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;

/**
 * The kit-selection page factory under the name most callers use, with the names they call its
 * helpers by: finding a screen's callback, turning HTML into text and building message dialogs.
 */
public class FragmentLookup extends KitSelectionPageFactory {

    /** The screen's parent fragment, else its activity, if it is a T; null otherwise. */
    public static <T> T findCallback(BaseScreen screen, Class<T> klass) {
        return findInstance(screen, klass);
    }

    public static <T> T find(BaseScreen screen, Class<T> klass) {
        return findInstance(screen, klass);
    }

    public static <T> T findActivity(BaseScreen screen, Class<T> klass) {
        return findInstance(screen, klass);
    }

    public static Spanned fromHtml(String html) {
        return toSpanned(html);
    }

    public static Spanned formatText(String html) {
        return toSpanned(html);
    }

    /** A message dialog; a null title leaves it without one. */
    public static DialogBuilder create(Context context, String title, String message) {
        return buildDialog(context, title, message);
    }

    public static DialogBuilder createDialog(Activity activity, String title, String message) {
        return buildDialog(activity, title, message);
    }

    public static DialogBuilder createBuilder(Activity activity, String title, String message) {
        return buildDialog(activity, title, message);
    }
}
