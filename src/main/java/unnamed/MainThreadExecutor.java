package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor that automatically posts the calls on the main (UI) thread.
 */
final class MainThreadExecutor implements Executor {
  /**
   * Bound to its looper at construction (the main looper unless another is given), so every post
   * runs on that looper's thread whichever thread calls.
   */
  private final Handler handler;

  public MainThreadExecutor() {
    this(Looper.getMainLooper());
  }

  public MainThreadExecutor(Looper looper) {
    handler = new Handler(looper);
  }

  @Override
  public final void execute(Runnable runnable) {
    // Always posts, even when called on the main thread, so the runnable runs later and never
    // inline.
    handler.post(runnable);
  }
}
