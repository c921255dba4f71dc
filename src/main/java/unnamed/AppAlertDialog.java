/*
 * Extends the framework AlertDialog. In onStart it copies the positive, negative and neutral
 * buttons into alert, an AlertController, so that callers can reach the buttons there.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertController;

/**
 * The support AlertDialog over the framework's one. Its buttons are published in {@link #alert}
 * once the dialog starts, before any OnShowListener runs.
 */
public class AppAlertDialog extends AlertDialog {
    public final AlertController alert = new AlertController();

    public AppAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onStart() {
        // super.onStart must run first. getButton returns null for any button the dialog does not
        // have.
        super.onStart();
        alert.mButtonPositive = getButton(DialogInterface.BUTTON_POSITIVE);
        alert.mButtonNegative = getButton(DialogInterface.BUTTON_NEGATIVE);
        alert.mButtonNeutral = getButton(DialogInterface.BUTTON_NEUTRAL);
    }
}
