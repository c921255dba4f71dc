/*
 * Wraps a Callable so it can run as a Runnable. Its return value is dropped, and any Exception is
 * reported through HandlerExecutorService's logger instead of escaping run.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.logging.Level;

/**
 * Runs a callable and discards its result; an Exception is logged at SEVERE rather than thrown on
 * the looper thread, while Errors still propagate.
 */
final class LoggingCallableRunnable implements Runnable {
    private final Callable callable;

    @Override
    public final void run() {
        try {
            callable.call();
        } catch (Exception e) {
            // The log site is given explicitly, so the record names the fixed location passed here
            // rather than this class.
            HandlerExecutorService.logger.at(Level.SEVERE).withCause(e).withInjectedLogSite("com/google/android/things/companion/utils/HandlerExecutorService", "lambda$schedule$0", 42, "HandlerExecutorService.java").log("Exception!");
        }
    }

    LoggingCallableRunnable(Callable callable) {
        this.callable = callable;
    }
}
