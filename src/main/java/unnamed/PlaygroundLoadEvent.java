/*
 * Analytics event summarizing the app listing. The constructor counts sample and non-sample apps
 * once and stores both counts in a Bundle.
 */
package unnamed;

import android.os.Bundle;

/** A user has opened the Playground app listing. */
public final class PlaygroundLoadEvent implements ToolkitEvent {
  private final Bundle parameters = new Bundle();

  public PlaygroundLoadEvent(GetInstalledAppsResponse response) {
    int sampleAppCount = 0;
    int userAppCount = 0;
    // Each app lands in exactly one count, so three samples and two user apps give 3 and 2.
    for (AppInfo app : response.apps) {
      if (app.isSample) {
        sampleAppCount += 1;
      } else {
        userAppCount += 1;
      }
    }
    parameters.putInt("user_app_count", userAppCount);
    parameters.putInt("sample_app_count", sampleAppCount);
  }

  @Override
  public final String getEventName() {
    return "toolkit_playground_load";
  }

  @Override
  public final Bundle getParameters() {
    return parameters;
  }
}
