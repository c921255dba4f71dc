/*
 * Analytics event recording how the first device setup dialog ended; the result string goes into a
 * fresh Bundle under the key "result" on each getParameters call.
 */
package unnamed;

import android.os.Bundle;

/** Result of the first device setup dialog. */
public final class FirstDeviceSetupDialogEvent implements ToolkitEvent {
  private final String result;

  public FirstDeviceSetupDialogEvent(String result) {
    this.result = result;
  }

  @Override
  public final String getEventName() {
    return "toolkit_first_device_setup_dialog";
  }

  @Override
  public final Bundle getParameters() {
    Bundle parameters = new Bundle();
    parameters.putString("result", result);
    return parameters;
  }
}
