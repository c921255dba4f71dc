/*
 * Future whose outcome is set by other code. One monitor guards state, value, exception and the
 * pending listener list. The first completing call stores its outcome, wakes blocked get calls and
 * hands the listeners to their executors. get then returns the value or throws for failure or
 * cancellation, and listeners added after completion are dispatched at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed from outside: the first of {@link #set}, {@link #setException} or
 * {@link #cancel} wins and later ones return false. Listeners run once it is done.
 */
public class SettableFuture<V> implements ListenableResultFuture<V> {
    private static final int PENDING = 0;
    private static final int SUCCEEDED = 1;
    private static final int FAILED = 2;
    private static final int CANCELLED = 3;

    /**
     * Leaves PENDING exactly once, for one of the three end states; complete is the only writer.
     */
    private int state = PENDING;
    private V value;
    private Throwable exception;
    /**
     * Set to null on completion; addListener checks the state under the lock before touching it,
     * so it never sees null.
     */
    private List<Runnable> listeners = new ArrayList<>();

    public boolean set(V value) {
        return complete(SUCCEEDED, value, null);
    }

    public boolean setException(Throwable exception) {
        return complete(FAILED, null, Checks.checkNotNull(exception));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored, since there is no running task to interrupt; only the
        // state changes.
        return complete(CANCELLED, null, null);
    }

    private boolean complete(int newState, V newValue, Throwable newException) {
        List<Runnable> toRun;
        synchronized (this) {
            if (state != PENDING) {
                return false;
            }
            state = newState;
            value = newValue;
            exception = newException;
            toRun = listeners;
            listeners = null;
            // Wakes every thread blocked in either get.
            notifyAll();
        }
        // Listeners run outside the lock, so they may read this future or add further listeners.
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Checks.checkNotNull(listener);
        Checks.checkNotNull(executor);
        // Each list entry, when run, only hands the listener to its executor; the listener itself
        // may run on another thread.
        Runnable onExecutor = () -> executor.execute(listener);
        synchronized (this) {
            if (state == PENDING) {
                listeners.add(onExecutor);
                return;
            }
        }
        // Already done, so the listener is handed to its executor right away from the calling
        // thread.
        onExecutor.run();
    }

    @Override
    public synchronized boolean isCancelled() {
        return state == CANCELLED;
    }

    @Override
    public synchronized boolean isDone() {
        return state != PENDING;
    }

    @Override
    public synchronized V get() throws InterruptedException, ExecutionException {
        // Loops because wait can wake spuriously.
        while (state == PENDING) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (state == PENDING) {
            // Remaining time is recomputed on each pass. For example, get(0, SECONDS) on a pending
            // future throws TimeoutException at once.
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private V result() throws ExecutionException {
        if (state == CANCELLED) {
            throw new CancellationException();
        } else if (state == FAILED) {
            throw new ExecutionException(exception);
        }
        return value;
    }
}
