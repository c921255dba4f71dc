package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor that automatically posts the calls on the main (UI) thread.
 */
final class MainThreadExecutor implements Executor {
  /**
   * Bound to the main looper at construction, so every post runs on the UI thread whichever thread
   * calls.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  public MainThreadExecutor() {}

  @Override
  public final void execute(Runnable runnable) {
    // Always posts, even when called on the main thread, so the runnable runs later and never
    // inline.
    handler.post(runnable);
  }
}
