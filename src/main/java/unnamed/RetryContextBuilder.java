/*
 * Public mutable fields with defaults: the system clock, a fresh Random, and absent executors left
 * for whoever builds the context to fill in.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The settings a {@link RetryContext} is built from; unset executors stay absent.
 */
public final class RetryContextBuilder {
    public Optional<Executor> executor = Optional.absent();
    public Optional<ScheduledExecutorService> scheduledExecutorService = Optional.absent();
    public RetryContext.Clock clock = RetryContext.Clock.SYSTEM;
    public Random random = new Random();
}
