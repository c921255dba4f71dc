package unnamed;

import com.google.android.things.companion.app.connect.ConnectedViewModel;

import java.util.logging.Level;

/** Logs a message if the device scan failed. */
public final class ScanFailureLogger implements cfs {
  /**
   * Stateless; the private constructor keeps this the only instance, shared by every scan task.
   */
  public static final cfs INSTANCE = new ScanFailureLogger();

  private ScanFailureLogger() {}

  @Override
  public final void a(cfw task) {
    // Logs only when task.b() is false, attaching task.d() to the entry.
    if (!task.b()) {
      ConnectedViewModel.logger.a(Level.SEVERE)
          .a(task.d())
          .a("com/google/android/things/companion/app/connect/ConnectedViewModel",
              "lambda$startScanning$1", 109, "ConnectedViewModel.java")
          .a("Device scan failed");
    }
  }
}
