/*
 * Analytics event for one Wi-Fi configuration state; getParameters builds a fresh Bundle holding
 * it under the key "state".
 */
package unnamed;

import android.os.Bundle;

/** Had an event while configuring WiFi with the app. */
public final class WifiSetupEvent implements ToolkitEvent {

  private final String state;

  public WifiSetupEvent(String state) {
    this.state = state;
  }

  @Override
  public final String getEventName() {
    return "toolkit_wifi_setup";
  }

  @Override
  public final Bundle getParameters() {
    Bundle parameters = new Bundle();
    parameters.putString("state", state);
    return parameters;
  }
}
