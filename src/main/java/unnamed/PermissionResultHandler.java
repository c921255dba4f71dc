/*
 * PermissionChecker calls requestPermissions and shouldShowRationale here and reports each result
 * back through onPermissionGranted or onPermissionDenied with the original request code.
 */
package unnamed;

/** Asks for runtime permissions and hears how the request ended. */
public interface PermissionResultHandler {
    void requestPermissions(String[] permissions, int requestCode);

    void onPermissionDenied(String[] permissions, int requestCode);

    void onPermissionGranted(String[] permissions, int requestCode);

    /** True when the system would still show the request dialog for this permission. */
    boolean shouldShowRationale(String permission);
}
