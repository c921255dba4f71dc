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
                SettableFuture<T> future = new SettableFuture<>();
                delegate.execute(() -> {
                    // A future cancelled before its turn does not run the work.
                    if (future.isCancelled()) {
                        return;
                    }
                    try {
                        future.set(callable.call());
                    } catch (Throwable t) {
                        future.setException(t);
                    }
                });
                return future;
            }

            @Override
            public void execute(Runnable command) {
                delegate.execute(command);
            }
        };
    }
}
