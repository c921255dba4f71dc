/*
 * Base activity that reports its screen name for analytics each time it resumes, skipping the
 * report when getScreenName returns null. After creation it also registers fragment lifecycle
 * callbacks built around this activity.
 */
package unnamed;

import android.os.Bundle;

public abstract class ToolkitScreenActivity extends BaseActivity implements ToolkitScreen {
  private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    getSupportFragmentManager().registerFragmentLifecycleCallbacks(new ScreenLifecycleCallbacks(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    logScreenView();
  }

  public final void logScreenView() {
    String screenName = getScreenName();
    if (screenName != null) {
      NearbySetupUtils.setCurrentScreen(this, screenName, null);
    }
  }
}
