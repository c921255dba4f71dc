/*
 * Turns a press of the dialog's negative button into a denial reported to its
 * LocationPermissionHelper.
 */
package unnamed;

import android.content.DialogInterface;

/** A listener that notifies subscribers that a permissions was denied. */
final class PermissionCancelListener implements DialogInterface.OnClickListener {
  private final LocationPermissionHelper owner;

  PermissionCancelListener(LocationPermissionHelper owner) {
    this.owner = owner;
  }

  /**
   * Negative button. It is handled as a denial, which can still lead to the settings dialog.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog and the button index are ignored; the full REQUIRED_PERMISSIONS array goes out
    // with request code 123.
    owner.onPermissionDenied(LocationPermissionHelper.REQUIRED_PERMISSIONS, 123);
  }
}
