/*
 * Pairs a callable with a listening executor; every call submits the same callable instance again,
 * so any state it keeps carries over from one attempt to the next.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * The work a {@link RetryContext} attempts: each {@link #call()} submits the callable afresh.
 */
public final class RetryTask<T> {
    private final ListeningExecutor executor;
    private final Callable<T> callable;

    public RetryTask(ListeningExecutor executor, Callable<T> callable) {
        this.executor = Checks.checkNotNull(executor);
        this.callable = Checks.checkNotNull(callable);
    }

    public ListenableResultFuture<T> call() {
        return executor.submit(callable);
    }
}
