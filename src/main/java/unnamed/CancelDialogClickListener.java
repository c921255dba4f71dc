/*
 * A stateless dialog button listener, shared through INSTANCE, that cancels its dialog through
 * SetupChoiceFragment.cancelDialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
  public static final DialogInterface.OnClickListener INSTANCE = new CancelDialogClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    SetupChoiceFragment.cancelDialog(dialog);
  }

  private CancelDialogClickListener() {
  }
}
