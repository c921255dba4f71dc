package unnamed;

import com.google.android.things.companion.app.connect.ConnectedViewModel;

import java.util.logging.Level;

/** Logs a message if the connection request failed. */
public final class ConnectFailureLogger implements cfs {
  /**
   * Holds no state, so this one shared instance can be attached to any number of tasks.
   */
  public static final cfs INSTANCE = new ConnectFailureLogger();

  private ConnectFailureLogger() {}

  @Override
  public final void a(cfw task) {
    // Nothing is logged when task.b() holds; otherwise task.d() is attached to the SEVERE entry.
    if (!task.b()) {
      ConnectedViewModel.logger.a(Level.SEVERE)
          .a(task.d())
          .a("com/google/android/things/companion/app/connect/ConnectedViewModel",
              "lambda$startConnecting$0", 86, "ConnectedViewModel.java")
          .a("Connection request failed");
    }
  }
}
