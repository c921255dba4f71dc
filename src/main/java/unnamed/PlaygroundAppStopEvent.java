package unnamed;

import android.os.Bundle;

/** A user has stopped an app from Playground. */
public final class PlaygroundAppStopEvent implements ToolkitEvent {
  private final Bundle parameters = new Bundle();

  public PlaygroundAppStopEvent(ServiceState result, String source, AppInfo app) {
    parameters.putString("result", result.toString());
    parameters.putString("source", source);
    if (app.isSample) {
      // Only log package names of sample apps, not of user apps.
      parameters.putString("package_name", app.packageName);
    }
  }

  @Override
  public final String getEventName() {
    return "toolkit_playground_app_stop";
  }

  @Override
  public final Bundle getParameters() {
    return parameters;
  }
}
