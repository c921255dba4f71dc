/*
 * Sits between a PermissionChecker and the caller's PermissionResultHandler. The checker reports
 * to this helper, which passes requests, grants and rationale queries on to the delegate unchanged
 * but handles denials itself. When the coarse location permission is already held or fake devices
 * are enabled, ensureLocationPermission asks the delegate for it at once. Otherwise it first shows
 * an explanation dialog whose positive button requests the permission through the checker. A
 * denial that needs a rationale shows a second dialog, which either opens the app settings or
 * reports the denial; in both cases the delegate receives onPermissionDenied.
 */
package unnamed;

import android.content.Context;

/** Helper class for handling location permissions. */
public final class LocationPermissionHelper implements PermissionResultHandler {
  public static final String[] REQUIRED_PERMISSIONS =
      new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

  public final Context context;
  public final PermissionResultHandler delegate;
  public final PermissionChecker permissionChecker;

  public LocationPermissionHelper(Context context, PermissionResultHandler delegate) {
    this.context = context;
    this.delegate = delegate;
    this.permissionChecker = new PermissionChecker(context, this);
  }

  public void ensureLocationPermission() {
    if (permissionChecker.hasPermissions(REQUIRED_PERMISSIONS)
        || FeatureFlags.getBoolean(context, "enable_fake_devices", false)) {
      // 123 is the same request code that PermissionRequestListener uses, so requests from either
      // path carry the same code.
      this.delegate.requestPermissions(REQUIRED_PERMISSIONS, 123);
    } else {
      KitSelectionPageFactory.buildDialog(
              context,
              context.getString(R.string.location_permission_message),
              context.getString(
                  R.string.location_permission_detail, context.getString(R.string.app_name)))
          .setPositiveButton(R.string.location_permission_ok, new PermissionRequestListener(this))
          .setNegativeButton(R.string.location_permission_cancel, new PermissionCancelListener(this))
          .setCancelable(false)
          .create()
          .show();
    }
  }

  public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    this.permissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void requestPermissions(String[] permissions, int requestCode) {
    this.delegate.requestPermissions(permissions, requestCode);
  }

  @Override
  public void onPermissionDenied(String[] permissions, int requestCode) {
    // An empty array is dropped without telling the delegate. Otherwise only the first permission
    // decides whether the settings dialog appears.
    if (permissions.length == 0) {
      return;
    }
    if (permissionChecker.needsRationale(permissions[0])) {
      KitSelectionPageFactory.buildDialog(
              context,
              context.getString(R.string.location_permission_settings_title),
              context.getString(
                  R.string.location_permission_settings_message,
                  context.getString(R.string.app_name)))
          .setPositiveButton(
              R.string.location_permission_settings_ok,
              new OpenSettingsListener(this, permissions, requestCode))
          .setNegativeButton(
              R.string.location_permission_settings_cancel,
              new DenyPermissionListener(this, permissions, requestCode))
          .setCancelable(false)
          .create()
          .show();
    } else {
      this.delegate.onPermissionDenied(permissions, requestCode);
    }
  }

  @Override
  public boolean shouldShowRationale(String permission) {
    return this.delegate.shouldShowRationale(permission);
  }

  @Override
  public void onPermissionGranted(String[] permissions, int requestCode) {
    this.delegate.onPermissionGranted(permissions, requestCode);
  }
}
