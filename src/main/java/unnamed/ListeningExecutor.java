package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * An executor whose submitted work is followed through a {@link ListenableResultFuture}.
 */
public interface ListeningExecutor extends Executor {

    <T> ListenableResultFuture<T> submit(Callable<T> callable);
}
