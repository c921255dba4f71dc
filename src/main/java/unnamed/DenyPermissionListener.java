/*
 * Negative button of the settings dialog that LocationPermissionHelper shows after a denial.
 * Clicking it passes the stored permissions and request code straight to the helper's delegate as
 * denied, with no further dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** A negative listener that denies permissions. */
final class DenyPermissionListener implements DialogInterface.OnClickListener {
  private final LocationPermissionHelper owner;
  private final String[] permissions;
  private final int requestCode;

  DenyPermissionListener(LocationPermissionHelper owner, String[] permissions, int requestCode) {
    this.owner = owner;
    this.permissions = permissions;
    this.requestCode = requestCode;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.owner.delegate.onPermissionDenied(permissions, requestCode);
  }
}
