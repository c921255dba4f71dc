/*
 * Checks whether permissions are held and routes permission requests and their results through a
 * PermissionResultHandler. The handler makes the request; the caller must then pass the system's
 * answer to onRequestPermissionsResult, which splits it into a granted or a denied call back on
 * the same handler.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** Checks runtime permissions and hands request results to its {@link PermissionResultHandler}. */
public final class PermissionChecker {
    private final Context context;
    private final PermissionResultHandler handler;

    public PermissionChecker(Context context, PermissionResultHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted; an empty array holds no such permission
            // and yields true.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        handler.requestPermissions(permissions, requestCode);
    }

    /**
     * All granted goes to onPermissionGranted with the requested permissions; otherwise
     * onPermissionDenied gets only the denied ones. An empty result (a cancelled request) counts as
     * denied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing result counts as denied: for permissions {A, B} with grantResults
            // {GRANTED}, index 1 is past the results, so B is denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // The length check sends an empty permissions array to onPermissionDenied, with an empty
        // array.
        if (denied.isEmpty() && permissions.length > 0) {
            handler.onPermissionGranted(permissions, requestCode);
        } else {
            handler.onPermissionDenied(denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * True once the system no longer shows the request dialog (denied for good), so the user has to
     * be sent to the settings instead.
     */
    public boolean needsRationale(String permission) {
        return !handler.shouldShowRationale(permission);
    }
}
