/*
 * Positive-button handler for the first-setup dialog: records VIEW_APPS for onDismiss to log, then
 * sends a local show_apps_tab broadcast.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

final class ViewAppsClickListener implements DialogInterface.OnClickListener {
    private final FirstSetupCompleteDialogFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Prevents onDismiss from replacing the result with CANCELED.
        fragment.dismissResult = "VIEW_APPS";

        // Redirect user to the Apps Tab
        LocalBroadcaster.getInstance(fragment.getContext()).sendBroadcast(
                new Intent("show_apps_tab"));
    }

    ViewAppsClickListener(FirstSetupCompleteDialogFragment fragment) {
        this.fragment = fragment;
    }
}
