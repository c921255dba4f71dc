/*
 * Lazily creates one process-wide instance with double-checked locking, then sends work either to
 * a fixed pool of two background threads or to TaskExecutors.MAIN_THREAD.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the data layer's work: on a small background pool, or posted to the main thread.
 */
public final class TaskExecutor {
    private static volatile TaskExecutor instance;

    /**
     * With two threads, a third task waits in the pool's queue until one of them is free.
     */
    private final ExecutorService background = Executors.newFixedThreadPool(2);

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public void executeInBackground(Runnable runnable) {
        background.execute(runnable);
    }

    public void postToMainThread(Runnable runnable) {
        TaskExecutors.MAIN_THREAD.execute(runnable);
    }

    public boolean isMainThread() {
        // Compares thread identity with the main Looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
