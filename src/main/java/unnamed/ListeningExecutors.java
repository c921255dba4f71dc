/*
 * Wraps an ExecutorService so that submit returns a future, completed with the callable's result
 * or exception. execute passes plain runnables straight through. The future is itself the Runnable
 * given to the delegate. Whichever thread runs it records itself, so cancel can interrupt it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Turns a plain {@link ExecutorService} into a {@link ListeningExecutor}.
 */
public final class ListeningExecutors {
    private ListeningExecutors() {
    }

    public static ListeningExecutor decorate(final ExecutorService delegate) {
        return new ListeningExecutor() {
            @Override
            public <T> ListenableResultFuture<T> submit(Callable<T> callable) {
                RunningFuture<T> future = new RunningFuture<>(callable);
                // Uses execute so the delegate makes no future of its own. A rejection thrown by
                // execute propagates out of submit, and no future is returned.
                delegate.execute(future);
                return future;
            }

            @Override
            public void execute(Runnable command) {
                delegate.execute(command);
            }
        };
    }

    /**
     * Runs the callable into itself; cancelling with interruption interrupts the thread running it,
     * so work blocked in a wait gives up.
     */
    private static final class RunningFuture<T> extends SettableFuture<T> implements Runnable {
        private final Callable<T> callable;
        private Thread runner;

        RunningFuture(Callable<T> callable) {
            this.callable = callable;
        }

        @Override
        public void run() {
            // The done check and the recording of runner share one lock with cancel. A cancel
            // therefore either stops the run from starting or finds the runner to interrupt.
            synchronized (this) {
                // A future cancelled before its turn does not run the work.
                if (isDone()) {
                    return;
                }
                runner = Thread.currentThread();
            }
            try {
                set(callable.call());
            } catch (Throwable t) {
                // Any Throwable, errors included, completes the future exceptionally instead of
                // escaping to the delegate's thread.
                setException(t);
            } finally {
                synchronized (this) {
                    // Cleared under the lock so a later cancel cannot interrupt this thread once
                    // it has moved on.
                    runner = null;
                }
                // Clears an interrupt meant for this work so it does not reach the next task.
                Thread.interrupted();
            }
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Only a call whose super.cancel reports success goes on to interrupt; a future that
            // is already done returns false.
            if (!super.cancel(mayInterruptIfRunning)) {
                return false;
            }
            synchronized (this) {
                // runner is null before the run starts and after it ends, so only work that is in
                // progress gets interrupted.
                if (mayInterruptIfRunning && runner != null) {
                    runner.interrupt();
                }
            }
            return true;
        }
    }
}
