/*
 * Positive button of the settings dialog. It opens the system app-details settings screen for this
 * app's package, using a "package" URI with no fragment. It then still reports the permissions as
 * denied to the helper's delegate, because the click itself changes no permission.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** A positive click listener that opens the app settings for this application. */
final class OpenSettingsListener implements DialogInterface.OnClickListener {
  private final LocationPermissionHelper owner;
  private final String[] permissions;
  private final int requestCode;

  OpenSettingsListener(LocationPermissionHelper owner, String[] permissions, int requestCode) {
    this.owner = owner;
    this.permissions = permissions;
    this.requestCode = requestCode;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent();
    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    Uri uri = Uri.fromParts("package", this.owner.context.getPackageName(), /* fragment= */ null);
    intent.setData(uri);
    this.owner.context.startActivity(intent);
    this.owner.delegate.onPermissionDenied(permissions, requestCode);
  }
}
