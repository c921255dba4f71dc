/*
 * Wires the rename dialog's positive button once the dialog is shown, which is when its buttons
 * exist. Putting RenameClickListener in place of the default handler means the dialog closes only
 * when a name is accepted.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertController;
import android.widget.Button;

final class DialogShowListener implements DialogInterface.OnShowListener {
  private final DeviceDetailsFragment fragment;
  private final AppAlertDialog dialog;
  private final TextInputField nameInput;

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    AlertController alertController = dialog.alert;
    // Looks up the dialog's positive button.
    Button button;
    // The switch value is the constant BUTTON_POSITIVE, so mButtonPositive is the button taken.
    switch (DialogInterface.BUTTON_POSITIVE) {
      case DialogInterface.BUTTON_NEUTRAL:
        button = alertController.mButtonNeutral;
        break;
      case DialogInterface.BUTTON_NEGATIVE:
        button = alertController.mButtonNegative;
        break;
      case DialogInterface.BUTTON_POSITIVE:
        button = alertController.mButtonPositive;
        break;
      default:
        button = null;
        break;
    }
    // A listener set on the button itself replaces the dialog's own click handling, which would
    // otherwise dismiss it.
    button.setOnClickListener(
        new RenameClickListener(fragment, nameInput, dialog));
  }

  DialogShowListener(DeviceDetailsFragment fragment, AppAlertDialog dialog,
      TextInputField nameInput) {
    this.fragment = fragment;
    this.dialog = dialog;
    this.nameInput = nameInput;
  }
}
