package unnamed;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.Spanned;

/**
 * The kit-selection page factory under the name most callers use, with the names they call its
 * helpers by: finding a screen's callback, turning HTML into text, building message dialogs and
 * loading the sample apps.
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

    /** The sample apps of a kit version, read from the bundled metadata (format 0 reads 3). */
    public static AppList loadSamples(Context context, int kitVersion) {
        return loadSampleAppsMetadata(context, kitVersion);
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

    /** The consent page's choice: usage and crash reports on or off for the app. */
    public static void setReportingEnabled(Context context, boolean enabled) {
        setCrashCollectionEnabled(context, enabled);
    }

    /** The settings switch that turns usage and crash reports on or off. */
    public static void setToggleSetting(Context context, boolean enabled) {
        setCrashCollectionEnabled(context, enabled);
    }

    /**
     * The settings' "clear data" row: forgets every value kept in the default preferences, which
     * is where the settings and the app's one-time flags live.
     */
    public static void clearSettings(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
    }

    /**
     * The settings' "developer defrost" row. Nothing in the app says what it thaws, so the click is
     * taken and changes nothing.
     */
    public static void runAction(Context context) {
    }

    /**
     * A click on the settings' "build id" row. Nothing in the app says what it does beyond showing
     * the row, so the click is taken and changes nothing.
     */
    public static void handlePreferenceClick(Context context) {
    }
}
