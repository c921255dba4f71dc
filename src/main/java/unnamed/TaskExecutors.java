package unnamed;

import java.util.concurrent.Executor;

/**
 * Executors used by Tasks.
 */
public final class TaskExecutors {
  /**
   * Executor that automatically posts the calls on the main (UI) thread.
   */
  public static final Executor MAIN_THREAD = new MainThreadExecutor();
  /**
   * Executor that executes the runnable on the same thread that calls the execute.
   */
  public static final Executor DIRECT_EXECUTOR = new DirectExecutor();
}
