package unnamed;

import android.os.Bundle;

/** Interface for Toolkit event tracking. */
public interface ToolkitEvent {
  /** Name of event to report. */
  String getEventName();

  /** Contextual parameters for the event. */
  Bundle getParameters();
}
