/*
 * Control flows from runAttempt to onAttemptDone, which takes the failure from the attempt's
 * future or from what CallAttempt recorded and hands it to RetryHandler. RetryHandler then either
 * calls pause, which schedules the next runAttempt through the scheduler and then the executor, or
 * throws RetryExhaustedException, whose cause becomes the result's failure. The result future is
 * the one outcome of the whole loop: start attaches the caller's callback to it and launches the
 * first attempt. The running attempt, the pending pause, the cancel flag and the recorded failure
 * are guarded by the context's monitor, because cancel can come from any thread.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs one {@link RetryTask} until it succeeds, the policy gives up or the context is cancelled.
 * Each attempt is a {@link CallAttempt}; a failed one goes to a {@link RetryHandler}, which either
 * {@link #pause pauses} before the next attempt or gives up. Giving up fails the result with the
 * last attempt's own exception, so callers can still read its status code.
 */
public final class RetryContext<T> {
    /** What a {@link RetryHandler} answers with when it has scheduled another attempt. */
    public static final Object NO_RESULT = new Object();

    /**
     * Created lazily by defaultScheduledExecutor and shared by all contexts; guarded by the class
     * lock of that synchronized method.
     */
    private static ScheduledExecutorService defaultScheduler;

    public final RetryTask<T> attempt;
    public final RetryPolicy policy;
    public final RetryPredicate retryFilter;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final Clock clock;
    /**
     * Starts as Listener.NONE, so code that notifies it needs no null check.
     */
    public Listener listener = Listener.NONE;
    /** Attempts started so far; CallAttempt counts them. */
    public int attemptCount;

    /**
     * Once this is done, no further attempt starts: runAttempt and pause both check it first.
     */
    private final SettableFuture<T> result = new SettableFuture<>();
    /**
     * The last pause that was scheduled; cancel stops it from firing.
     */
    private ScheduledFuture<?> scheduledAttempt;
    /**
     * Future of the attempt in flight, null between attempts; cancel(true) interrupts the attempt
     * through it.
     */
    private ListenableResultFuture<?> runningAttempt;
    /**
     * Set by cancel, so an attempt that is still being started is cancelled as soon as its future
     * exists.
     */
    private boolean interruptRunning;
    /**
     * Failure handed over by recordFailure for the attempt now finishing; onAttemptDone reads and
     * clears it under the lock.
     */
    private Exception recordedFailure;

    /** {@code random} is taken as the caller hands it over; no policy here adds jitter. */
    public RetryContext(
            RetryTask<T> attempt,
            RetryPolicy policy,
            RetryPredicate retryFilter,
            Executor executor,
            ScheduledExecutorService scheduler,
            Clock clock,
            Random random) {
        // The null checks fail at construction rather than on the first attempt.
        this.attempt = Checks.checkNotNull(attempt);
        this.policy = Checks.checkNotNull(policy);
        this.retryFilter = Checks.checkNotNull(retryFilter);
        this.executor = Checks.checkNotNull(executor);
        this.scheduler = Checks.checkNotNull(scheduler);
        this.clock = clock;
    }

    public static RetryContextBuilder builder() {
        return new RetryContextBuilder();
    }

    /** The scheduler shared by every context that is not given its own. */
    public static synchronized ScheduledExecutorService defaultScheduledExecutor() {
        // The method is synchronized, so concurrent first calls share a single instance with a
        // single thread.
        if (defaultScheduler == null) {
            defaultScheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "RetryContext");
                // Pending pauses must not keep the process alive.
                thread.setDaemon(true);
                return thread;
            });
        }
        return defaultScheduler;
    }

    /**
     * Starts the first attempt on the executor; the outcome goes to {@code callback} on
     * {@code callbackExecutor}.
     */
    public void start(FutureCallback<? super T> callback, Executor callbackExecutor) {
        // The callback is attached to the result future, not to any single attempt, so it hears
        // only the final outcome after all retries.
        Checks.addCallback(result, callback, callbackExecutor);
        executor.execute(this::runAttempt);
    }

    private void runAttempt() {
        // A scheduled attempt that fires after a cancel or after a success does nothing.
        if (result.isDone()) {
            return;
        }
        // Each attempt gets its own CallAttempt, bound to this context.
        ListenableResultFuture<?> future = new CallAttempt(this).call(null);
        synchronized (this) {
            runningAttempt = future;
            // A cancel that came while the attempt was being started reaches it here.
            if (interruptRunning) {
                future.cancel(true);
            }
        }
        // The listener runs on the context's executor, not on whatever thread completes the
        // attempt, so retry decisions are made there.
        future.addListener(() -> onAttemptDone(future), executor);
    }

    @SuppressWarnings("unchecked")
    private void onAttemptDone(ListenableResultFuture<?> future) {
        Exception failure;
        synchronized (this) {
            runningAttempt = null;
            // An attempt that threw before it produced a future was recorded by CallAttempt.
            failure = recordedFailure;
            recordedFailure = null;
        }
        // Without a recorded failure, the future holds the outcome: a value completes the result,
        // and an exception is unwrapped to the attempt's own cause so its status code survives.
        if (failure == null) {
            try {
                result.set((T) future.get());
                return;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                // A cause that is not an Exception, such as an Error, stays wrapped in the
                // ExecutionException.
                failure = cause instanceof Exception ? (Exception) cause : e;
            } catch (CancellationException | InterruptedException e) {
                // A cancelled or interrupted attempt still goes to RetryHandler as a failure.
                failure = e;
            }
        }
        // If the result was cancelled while the attempt finished, no retry is scheduled.
        if (result.isDone()) {
            return;
        }
        try {
            // RetryHandler either calls pause or throws; on a throw, the result fails with the
            // original failure, not with the wrapper.
            new RetryHandler(this, result).call(failure);
        } catch (RetryExhaustedException e) {
            result.setException(e.getCause());
        }
    }

    /** Runs the next attempt after the given pause, unless the context is done by then. */
    public synchronized void pause(long delay, TimeUnit unit) {
        // A pause asked for after a cancel or a completion schedules nothing.
        if (result.isDone()) {
            return;
        }
        // The scheduler only waits; the attempt itself is moved onto the executor, so the default
        // scheduler's single thread is never held by the work.
        scheduledAttempt = scheduler.schedule(() -> executor.execute(this::runAttempt), delay, unit);
    }

    /** Records that the current attempt failed before it could hand back a future. */
    public synchronized void recordFailure(Exception failure) {
        recordedFailure = failure;
    }

    /** Cancels the result and any pending attempt; a running one too if {@code mayCancelTask}. */
    public void cancel(boolean mayCancelTask) {
        // The result is cancelled first, so runAttempt and pause see it as done and nothing new
        // starts once the lock is released.
        result.cancel(mayCancelTask);
        synchronized (this) {
            // Remembered for an attempt whose future is not yet stored; runAttempt checks this
            // flag after storing it.
            interruptRunning = mayCancelTask;
            if (scheduledAttempt != null) {
                // A pause that already fired is left alone; its runAttempt returns at once because
                // the result is done.
                scheduledAttempt.cancel(false);
            }
            if (mayCancelTask && runningAttempt != null) {
                runningAttempt.cancel(true);
            }
        }
    }

    /** Measures time for the retry loop. */
    public interface Clock {
        /**
         * Reads the monotonic nanosecond clock and converts it to the unit asked for, truncating;
         * e.g. MILLISECONDS turns 1,500,000 ns into 1.
         */
        Clock SYSTEM = unit -> unit.convert(System.nanoTime(), TimeUnit.NANOSECONDS);

        long tick(TimeUnit unit);
    }

    /** Hears about each attempt; the default hears nothing. */
    public interface Listener {
        /**
         * An empty anonymous class: every callback falls back to the do-nothing defaults.
         */
        Listener NONE = new Listener() {
        };

        default void beforeAttempt() {
        }

        default void onRetry(Exception failure) {
        }

        default void onFailure(Exception failure) {
        }
    }
}
