/*
 * Keeps the builder it was given and ends the wizard through it on any click; neither the dialog
 * nor the button index is looked at.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The confirming button of the dialog that asks whether to leave setup: the wizard ends with
 * code 2, the code of a user who cancelled, as the exit dialog's button does.
 */
final class RetryClickListener implements DialogInterface.OnClickListener {
    private final WizardPageBuilder builder;

    RetryClickListener(WizardPageBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        builder.finish(2);
    }
}
