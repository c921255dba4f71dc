/*
 * Polls a condition for test code while advancing Robolectric's paused main looper in fixed steps,
 * and sleeps the real thread between steps so the app's background threads progress alongside the
 * simulated clock.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for what the app does on the main looper and on its own threads (connections). */
public final class Await {
  private Await() {
  }

  /**
   * Lets the main looper's clock run until the condition holds, for up to a minute of that clock.
   * The app's threads get 50 ms of real time per 100 ms of the clock, so a timeout of the app does
   * not overtake them on a slow machine.
   */
  public static boolean until(BooleanSupplier condition) {
    // 600 steps of 100 ms make the minute of looper time; the condition is checked before each
    // step, so one that already holds returns without advancing the clock.
    for (int step = 0; step < 600 && !condition.getAsBoolean(); step++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    // The condition is checked once more after the last step, and the caller decides whether false
    // is a failure.
    return condition.getAsBoolean();
  }
}
