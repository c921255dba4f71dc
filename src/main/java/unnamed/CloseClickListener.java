/*
 * Negative-button handler for the first-setup dialog: it only sets the fragment's dismissResult to
 * CLOSED, which onDismiss then logs instead of CANCELED.
 */
package unnamed;

import android.content.DialogInterface;

final class CloseClickListener implements DialogInterface.OnClickListener {
    private final FirstSetupCompleteDialogFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissing the dialog will finish the activity.
        fragment.dismissResult = "CLOSED";
    }

    CloseClickListener(FirstSetupCompleteDialogFragment fragment) {
        this.fragment = fragment;
    }
}
