package unnamed;

import android.os.Bundle;

/** A user has clicked the codelab link on a Playground sample app. */
public final class PlaygroundCodelabOpenEvent implements ToolkitEvent {
  private final Bundle parameters = new Bundle();

  public PlaygroundCodelabOpenEvent(AppInfo app) {
    Checks.checkArgument(app.isSample, "Must be a sample app");
    parameters.putString("package_name", app.packageName);
  }

  @Override
  public final String getEventName() {
    return "toolkit_playground_codelab_open";
  }

  @Override
  public final Bundle getParameters() {
    return parameters;
  }
}
