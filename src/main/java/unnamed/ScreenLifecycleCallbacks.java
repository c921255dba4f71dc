/*
 * Fragment lifecycle hook that reports each resumed fragment implementing ToolkitScreen to
 * NearbySetupUtils.setCurrentScreen. It passes the held activity and the fragment's own screen
 * name.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;

/**
 * Logs each resumed screen that names itself as a {@link ToolkitScreen}, as the activity does for
 * itself in {@link ToolkitScreenActivity#logScreenView()}.
 */
public final class ScreenLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    private final ToolkitScreenActivity activity;

    public ScreenLifecycleCallbacks(ToolkitScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentResumed(FragmentManager manager, Fragment fragment) {
        // Fragments that are not ToolkitScreens are skipped, so plain fragments never change the
        // current screen name.
        if (fragment instanceof ToolkitScreen) {
            String screenName = ((ToolkitScreen) fragment).getScreenName();
            // Screens whose name is null are not logged.
            if (screenName != null) {
                NearbySetupUtils.setCurrentScreen(activity, screenName, null);
            }
        }
    }
}
