package unnamed;

import android.content.DialogInterface;

/** A listener that requests the location permission through the {@link PermissionChecker}. */
final class PermissionRequestListener implements DialogInterface.OnClickListener {
  private final LocationPermissionHelper owner;

  PermissionRequestListener(LocationPermissionHelper owner) {
    this.owner = owner;
  }

  /**
   * Positive button of the explanation dialog. It asks the checker for the same permissions with
   * request code 123.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.permissionChecker.requestPermissions(LocationPermissionHelper.REQUIRED_PERMISSIONS, 123);
  }
}
