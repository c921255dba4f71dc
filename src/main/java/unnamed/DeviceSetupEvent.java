package unnamed;

import android.os.Bundle;

/** Reports a state of the device setup. */
public final class DeviceSetupEvent implements ToolkitEvent {
  /**
   * getParameters returns this same Bundle instance rather than a copy.
   */
  public final Bundle parameters;

  public DeviceSetupEvent(String state) {
    parameters = new Bundle();
    // The state string comes from the caller, for example BEGIN_DEVICE_SETUP.
    parameters.putString("state", state);
  }

  @Override
  public final String getEventName() {
    return "toolkit_device_setup";
  }

  @Override
  public final Bundle getParameters() {
    return this.parameters;
  }

  /** Value for the "state" key logged when device setup begins. */
  public static final String BEGIN_DEVICE_SETUP = "BEGIN_DEVICE_SETUP";
}
