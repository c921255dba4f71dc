package unnamed;

import android.os.Bundle;

/** A user has launched an app from Playground. */
public final class PlaygroundAppRunEvent implements ToolkitEvent {
  private final Bundle parameters = new Bundle();

  public PlaygroundAppRunEvent(ResultCode result, String source, AppInfo app) {
    parameters.putString("result", result.toString());
    parameters.putString("source", source);
    if (app.isSample) {
      // Only log package names of sample apps, not of user apps.
      parameters.putString("package_name", app.packageName);
    }
  }

  @Override
  public final String getEventName() {
    return "toolkit_playground_app_run";
  }

  @Override
  public final Bundle getParameters() {
    return parameters;
  }
}
