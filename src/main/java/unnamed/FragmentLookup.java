package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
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
     * The settings' "clear data" row: Android's own "clear data" for this app, which forgets the
     * account, the devices and every setting and then ends the app.
     */
    public static void clearSettings(Context context) {
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .clearApplicationUserData();
    }

    /**
     * The settings' "developer defrost" row. Nothing in the app says what it thaws, so the click is
     * taken and changes nothing.
     */
    public static void runAction(Context context) {
    }

    /**
     * A click on the settings' "build id" row: the row has no summary, so the click shows the
     * phone's build id (what a bug report asks for) in a message dialog.
     */
    public static void handlePreferenceClick(Context context) {
        buildDialog(context, context.getString(R.string.settings_build_id_title), Build.ID)
                .setPositiveButton(R.string.common_action_ok, null)
                .show();
    }
}
