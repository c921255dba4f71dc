package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.things.companion.app.setup.FirstDeviceSetupCompleteActivity;

/**
 * Dialog to notify the user that we finished the first device setup. This dialog will only be shown
 * the first time the user goes through the setup flow.
 */
public final class FirstSetupCompleteDialogFragment extends DialogFragment implements DialogInterface
        .OnShowListener {

    /**
     * Set only once the dialog has actually been shown; showIfNeeded reads it so the activity
     * launches at most once.
     */
    private static final String PREF_KEY_SHOWED_DIALOG = "SHOWED_FIRST_SETUP_COMPLETE_DIALOG";

    /**
     * Outcome logged on dismiss. The button listeners set it, and null means the dialog was closed
     * some other way.
     */
    public String dismissResult;

    /**
     * Shows the setup complete activity if the dialog has not been shown before.
     */
    public static void showIfNeeded(Context context) {
        // Defaults to false, so when the key was never stored the completion activity is launched.
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                PREF_KEY_SHOWED_DIALOG, false)) {
            // redirect to the setup complete activity
            context.startActivity(new Intent(context, FirstDeviceSetupCompleteActivity.class));
        }
    }

    @Override
    public Dialog onCreateDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        builder.P.mView = null;
        builder.P.mViewLayoutResId = R.layout.dialog_first_setup_complete;
        builder.P.mViewSpacingSpecified = false;
        // Add action buttons
        Dialog dialog = builder
                .setPositiveButton(R.string.dialog_success_view_apps, new ViewAppsClickListener(this))
                .setNegativeButton(R.string.dialog_success_close, new CloseClickListener(this))
                .create();
        // The flag is written in onShow rather than here, so a dialog that never appears can still
        // be offered again.
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        // Skipped during a configuration change, when the activity is being recreated rather than
        // left, so nothing is logged or finished twice.
        if (activity != null && !activity.isChangingConfigurations()) {
            // If the user somehow dismissed the dialog without hitting one of the buttons, we
            // record it as canceled.
            if (dismissResult == null) {
                dismissResult = "CANCELED";
            }
            NearbySetupUtils.logEvent(new FirstDeviceSetupDialogEvent(dismissResult));
            activity.finish();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .edit()
                .putBoolean(PREF_KEY_SHOWED_DIALOG, true)
                .apply();
    }
}
