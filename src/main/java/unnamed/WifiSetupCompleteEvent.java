/*
 * Analytics event for a finished Wi-Fi setup, carrying a display name and the time taken, which
 * getParameters copies into a new Bundle on each call.
 */
package unnamed;

import android.os.Bundle;

/** Logged once the Wi-Fi setup is complete. */
public final class WifiSetupCompleteEvent implements ToolkitEvent {
  private final long timeTaken;
  private final String displayName;

  /**
   * The name comes first and the time second, unlike the field order.
   */
  public WifiSetupCompleteEvent(String displayName, long timeTaken) {
    this.timeTaken = timeTaken;
    this.displayName = displayName;
  }

  @Override
  public final String getEventName() {
    return "toolkit_wifi_setup_complete";
  }

  @Override
  public final Bundle getParameters() {
    Bundle parameters = new Bundle();
    parameters.putString("display_name", displayName);
    parameters.putLong("time_taken", timeTaken);
    return parameters;
  }
}
