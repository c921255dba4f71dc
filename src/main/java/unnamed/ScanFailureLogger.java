package unnamed;

import com.google.android.things.companion.app.connect.ConnectedViewModel;

import java.util.logging.Level;

/** Logs a message if the device scan failed. */
public final class ScanFailureLogger implements OnCompleteListener {
  /**
   * Stateless; the private constructor keeps this the only instance, shared by every scan task.
   */
  public static final OnCompleteListener INSTANCE = new ScanFailureLogger();

  private ScanFailureLogger() {}

  @Override
  public final void onComplete(Task task) {
    // Logs only when task.isSuccessful() is false, attaching task.getException() to the entry.
    if (!task.isSuccessful()) {
      ConnectedViewModel.logger.at(Level.SEVERE)
          .withCause(task.getException())
          .withInjectedLogSite("com/google/android/things/companion/app/connect/ConnectedViewModel",
              "lambda$startScanning$1", 109, "ConnectedViewModel.java")
          .log("Device scan failed");
    }
  }
}
