// Stand-in for the support library's AlertController: the buttons of a shown alert dialog.
package android.support.v7.app;

import android.widget.Button;

/** Holds the dialog's buttons once it is shown, so a caller can take over their clicks. */
public class AlertController {
    public Button mButtonPositive;
    public Button mButtonNegative;
    public Button mButtonNeutral;
}
