/*
 * Logs a severe "Connection request failed" entry, with the task's exception as cause, when a
 * completed task failed, and ignores successful tasks. A single shared INSTANCE is exposed and the
 * constructor is private.
 */
package unnamed;

import com.google.android.things.companion.app.connect.ConnectedViewModel;

import java.util.logging.Level;

/** Logs a message if the connection request failed. */
public final class DeviceFoundFailureLogger implements OnCompleteListener {
  public static final OnCompleteListener INSTANCE = new DeviceFoundFailureLogger();

  private DeviceFoundFailureLogger() {}

  @Override
  public final void onComplete(Task task) {
    if (!task.isSuccessful()) {
      ConnectedViewModel.logger.at(Level.SEVERE)
          .withCause(task.getException())
          .withInjectedLogSite("com/google/android/things/companion/app/connect/ConnectedViewModel",
              "lambda$onDeviceFound$2", 151, "ConnectedViewModel.java")
          .log("Connection request failed");
    }
  }
}
