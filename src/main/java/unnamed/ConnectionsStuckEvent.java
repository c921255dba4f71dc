package unnamed;

import android.os.Bundle;

/** Event logged when connections are stuck. */
public final class ConnectionsStuckEvent implements ToolkitEvent {

  @Override
  public final String getEventName() {
    return "toolkit_connections_stuck";
  }

  @Override
  public final Bundle getParameters() {
    // Carries no parameters, so callers of getParameters must accept null.
    return null;
  }
}
