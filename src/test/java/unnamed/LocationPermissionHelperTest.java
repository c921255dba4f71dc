/*
 * Feeds two results for the same request code into LocationPermissionHelper and records which
 * callback of a stub handler runs. A result that is partly granted goes to onPermissionDenied with
 * only the denied names. A result that is fully granted goes to onPermissionGranted. This is plain
 * JUnit with no Robolectric runner.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A permission result reaches a page (through LocationPermissionHelper and its checker) as granted
 * only when every permission was granted.
 */
public class LocationPermissionHelperTest {
    private static final String COARSE = "android.permission.ACCESS_COARSE_LOCATION";
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";

    @Test
    public void partlyDeniedResultReportsOnlyTheDeniedPermissions() {
        Handler handler = new Handler();
        LocationPermissionHelper helper = new LocationPermissionHelper(null, handler);

        // COARSE is granted and FINE denied, so the whole request counts as denied.
        helper.onPermissionsResult(123, new String[] {COARSE, FINE},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // A second result that grants everything it lists must reach onPermissionGranted.
        helper.onPermissionsResult(123, new String[] {COARSE},
                new int[] {PackageManager.PERMISSION_GRANTED});

        assertEquals(2, handler.calls.size());
        assertEquals("denied", handler.calls.get(0));
        // The denied call receives only FINE, not every permission that was asked for.
        assertArrayEquals(new String[] {FINE}, handler.denied);
        assertEquals("granted", handler.calls.get(1));
    }

    private static final class Handler implements PermissionResultHandler {
        final List<String> calls = new ArrayList<>();
        /**
         * Holds the permissions from the most recent denied call.
         */
        String[] denied;

        @Override
        public void requestPermissions(String[] permissions, int requestCode) {
        }

        @Override
        public void onPermissionDenied(String[] permissions, int requestCode) {
            calls.add("denied");
            denied = permissions;
        }

        @Override
        public void onPermissionGranted(String[] permissions, int requestCode) {
            // Only the call is recorded; the granted names are not checked.
            calls.add("granted");
        }

        @Override
        public boolean shouldShowRationale(String permission) {
            // Not denied for good, so no settings dialog: the denial goes straight to the page.
            return true;
        }
    }
}
