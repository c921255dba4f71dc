/*
 * Static device checks; shouldSkipSetup asks the PackageManager whether the device declares the
 * embedded system feature.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Facts about the device the app runs on. */
public final class PlatformUtils {
    private PlatformUtils() {
    }

    /**
     * Whether device setup cannot run here: the app itself runs on an embedded (Things) device,
     * which is what gets set up, not what sets one up.
     */
    public static boolean shouldSkipSetup(Context context) {
        // A declared system feature does not change while the app runs, so the answer is fixed for
        // the device.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_EMBEDDED);
    }
}
