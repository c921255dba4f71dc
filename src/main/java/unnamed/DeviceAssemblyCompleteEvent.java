/*
 * Analytics event for a finished device assembly. It carries the kit title and the time taken,
 * which getParameters copies into a new Bundle on each call.
 */
package unnamed;

import android.os.Bundle;

/** Logged once the device assembly is complete. */
public final class DeviceAssemblyCompleteEvent implements ToolkitEvent {
  private final long timeTaken;
  private final String kitTitle;

  /**
   * The title comes before the time here, the reverse of the field order.
   */
  public DeviceAssemblyCompleteEvent(String kitTitle, long timeTaken) {
    this.timeTaken = timeTaken;
    this.kitTitle = kitTitle;
  }

  @Override
  public final String getEventName() {
    return "toolkit_device_assembly_complete";
  }

  @Override
  public final Bundle getParameters() {
    Bundle parameters = new Bundle();
    parameters.putLong("time_taken", timeTaken);
    parameters.putString("kit_title", kitTitle);
    return parameters;
  }
}
