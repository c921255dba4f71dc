/*
 * Analytics event for sharing a sample app. The constructor passes app.isSample to checkArgument
 * before storing the package name in the Bundle that getParameters returns.
 */
package unnamed;

import android.os.Bundle;

/** A user has shared a sample app from Playground. */
public final class PlaygroundSampleShareEvent implements ToolkitEvent {
  private final Bundle parameters = new Bundle();

  public PlaygroundSampleShareEvent(AppInfo app) {
    Checks.checkArgument(app.isSample, "Must be a sample app");
    parameters.putString("package_name", app.packageName);
  }

  @Override
  public final String getEventName() {
    return "toolkit_playground_sample_share";
  }

  @Override
  public final Bundle getParameters() {
    return parameters;
  }
}
