/*
 * Analytics event for a successful sign-in; it has a fixed name and returns null parameters.
 */
package unnamed;

import android.os.Bundle;

/** User signed in successfully. */
public final class UserSignedInEvent implements ToolkitEvent {

  @Override
  public final String getEventName() {
    return "toolkit_user_signed_in";
  }

  @Override
  public final Bundle getParameters() {
    return null;
  }
}
