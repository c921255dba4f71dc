package unnamed;

import com.google.android.things.companion.app.connect.ConnectedViewModel;

import java.util.logging.Level;

/** Logs a message if the connection request failed. */
public final class ConnectFailureLogger implements OnCompleteListener {
  /**
   * Holds no state, so this one shared instance can be attached to any number of tasks.
   */
  public static final OnCompleteListener INSTANCE = new ConnectFailureLogger();

  private ConnectFailureLogger() {}

  @Override
  public final void onComplete(Task task) {
    // Nothing is logged when task.isSuccessful() holds; otherwise task.getException() is attached
    // to the SEVERE entry.
    if (!task.isSuccessful()) {
      ConnectedViewModel.logger.at(Level.SEVERE)
          .withCause(task.getException())
          .withInjectedLogSite("com/google/android/things/companion/app/connect/ConnectedViewModel",
              "lambda$startConnecting$0", 86, "ConnectedViewModel.java")
          .log("Connection request failed");
    }
  }
}
