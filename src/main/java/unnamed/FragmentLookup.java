package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * The kit-selection page factory under the name most callers use; its helpers are reached through
 * it, and the settings rows' actions live here.
 */
public class FragmentLookup extends KitSelectionPageFactory {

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
