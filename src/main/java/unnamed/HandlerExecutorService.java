/*
 * Adapts a Handler bound to the main Looper to the ExecutorService and ScheduledExecutorService
 * interfaces, so callers holding an executor end up running work on the main thread. execute posts
 * the runnable as is, and both schedule overloads post it with a delay converted to milliseconds.
 * The lifecycle methods change no state, and the fixed-rate and fixed-delay methods throw
 * IllegalStateException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Executes tasks on the main thread's looper.
 */
public final class HandlerExecutorService extends AbstractExecutorService implements ScheduledExecutorService {
    public static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

    /**
     * Created once in the constructor and used for every post, so all tasks run on the thread that
     * owns the main Looper.
     */
    private final Handler mainHandler;

    public HandlerExecutorService() {
        // Using Looper.getMainLooper rather than the current thread's looper lets this be
        // constructed on any thread and still target the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void shutdown() {
        // nothing to shut down; tasks run on the main looper
    }

    @Override
    public List<Runnable> shutdownNow() {
        return null;
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        // nothing to wait for since it's the main looper
        return false;
    }

    @Override
    public void execute(Runnable command) {
        mainHandler.post(command);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // TimeUnit.toMillis truncates, so 2 SECONDS becomes 2000 ms while 500 MICROSECONDS becomes
        // 0 and the task is posted with no delay.
        mainHandler.postDelayed(command, unit.toMillis(delay));
        return null;
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        // Handler accepts only Runnables, so the Callable is wrapped before being posted with the
        // converted delay.
        Runnable runnable = new LoggingCallableRunnable(callable);
        mainHandler.postDelayed(runnable, unit.toMillis(delay));
        return null;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new IllegalStateException("not implemented");
    }


}
