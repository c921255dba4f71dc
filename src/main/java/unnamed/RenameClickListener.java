/*
 * Handles the rename dialog's positive button: a blank name shows an error and keeps the dialog
 * open, and any other name closes it and is saved through the controller.
 */
package unnamed;

import android.view.View;

final class RenameClickListener implements View.OnClickListener {
  private final DeviceDetailsFragment fragment;
  private final TextInputField nameInput;
  private final AppAlertDialog dialog;

  @Override
  public final void onClick(View view) {
    // Trimming means that a name of only spaces counts as empty.
    String newName = nameInput.editText.getText().toString().trim();
    if (newName.isEmpty()) {
      nameInput.setError(fragment.getString(R.string.dialog_rename_empty));
    } else {
      dialog.dismiss();
      // The name is set before updateAsync so that the save includes it; RenameDeviceCallback runs
      // on the main thread.
      fragment.controller.friendlyDisplayName = newName;
      Checks.addCallback(fragment.controller.updateAsync(), new RenameDeviceCallback(fragment),
              fragment.mainExecutor);
    }
  }

  RenameClickListener(DeviceDetailsFragment fragment, TextInputField nameInput,
      AppAlertDialog dialog) {
    this.fragment = fragment;
    this.nameInput = nameInput;
    this.dialog = dialog;
  }
}
