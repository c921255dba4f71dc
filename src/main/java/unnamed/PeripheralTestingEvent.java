/*
 * Analytics event for one peripheral testing action; getParameters returns a new Bundle on each
 * call, holding the action under the key "action".
 */
package unnamed;

import android.os.Bundle;

/** Happens during peripheral testing. */
public final class PeripheralTestingEvent implements ToolkitEvent {

  private final String action;

  public PeripheralTestingEvent(String action) {
    this.action = action;
  }

  @Override
  public final String getEventName() {
    return "toolkit_peripheral_testing";
  }

  @Override
  public final Bundle getParameters() {
    Bundle parameters = new Bundle();
    parameters.putString("action", action);
    return parameters;
  }
}
