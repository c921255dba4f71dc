/*
 * Drives RetryContext from start to finish. Each test wraps a callable in a RetryTask and starts
 * the context with a callback that completes outcome with either the result or the throwable, then
 * waits on outcome. The shared single-thread executor delivers that callback, while attempts run
 * on the executor passed to start, so a test can swap in one that refuses a submit or one whose
 * attempt gets interrupted. The calls counter records how often the callable or submit ran, and
 * the context's attemptCount is checked against it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * The attempt loop RetryManager starts: CallAttempt runs each attempt, RetryHandler asks the policy
 * and pauses or gives up.
 */
public class RetryContextTest {
    private final ListeningExecutor executor =
            ListeningExecutors.decorate(Executors.newSingleThreadExecutor());
    private final AtomicInteger calls = new AtomicInteger();
    /**
     * Gets the success value (null for Void) or the failure, so a single get covers both paths and
     * the tests tell them apart by type.
     */
    private final CompletableFuture<Object> outcome = new CompletableFuture<>();

    private RetryContext<Void> start(ListeningExecutor attempts, RetryPolicy policy,
            Callable<Void> callable) {
        // AcceptAllPredicate treats every exception as retryable, so only the policy decides when
        // the loop stops.
        RetryContext<Void> context = new RetryContext<>(new RetryTask<>(attempts, callable), policy,
                AcceptAllPredicate.INSTANCE, executor, RetryContext.defaultScheduledExecutor(),
                RetryContext.Clock.SYSTEM, new Random());
        context.start(new FutureCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                outcome.complete(result);
            }

            @Override
            public void onFailure(Throwable t) {
                outcome.complete(t);
            }
        }, executor);
        return context;
    }

    @Test
    public void connectionManagerPolicyBacksOffThenStops() {
        // Delay for attempt n is 100 × 1.5^(n−1), truncated: 100, 150, 225, and 337.5 becomes 337.
        // At attempt 5, the limit, the policy returns −1 instead of a delay.
        RetryPolicy policy = new ExponentialBackoff(100, 1.5, 5);

        assertEquals(100, policy.getNextDelay(1));
        assertEquals(150, policy.getNextDelay(2));
        assertEquals(225, policy.getNextDelay(3));
        assertEquals(337, policy.getNextDelay(4));
        assertEquals(-1, policy.getNextDelay(5));
    }

    @Test
    public void retriesUntilTheCallSucceeds() throws Exception {
        // A 1 ms base delay keeps the two failing pauses short. The third call returns normally,
        // so the callback gets null.
        RetryContext<Void> context = start(executor, new ExponentialBackoff(1, 1.5, 5), () -> {
            if (calls.incrementAndGet() < 3) {
                throw new IllegalStateException("not yet");
            }
            return null;
        });

        assertNull(outcome.get(5, TimeUnit.SECONDS));
        // attemptCount includes the successful attempt.
        assertEquals(3, context.attemptCount);
    }

    @Test
    public void givesUpWithTheLastAttemptsOwnException() throws Exception {
        // Factor 1.0 keeps every pause at 1 ms. With a limit of 3, the third failure gets no
        // further delay, and the loop ends there.
        RetryContext<Void> context = start(executor, new ExponentialBackoff(1, 1.0, 3), () -> {
            throw new IllegalStateException("attempt " + calls.incrementAndGet());
        });

        Object failure = outcome.get(5, TimeUnit.SECONDS);
        // Not wrapped in RetryExhaustedException, so callers still see e.g. an ApiException's code.
        assertTrue(failure instanceof IllegalStateException);
        // The message carries the counter value, which shows the reported exception came from the
        // third attempt, not the first.
        assertEquals("attempt 3", ((Exception) failure).getMessage());
        assertEquals(3, context.attemptCount);
    }

    @Test
    public void attemptThatCannotStartIsRetried() throws Exception {
        // The first submit is refused outright, so CallAttempt records the failure itself.
        ListeningExecutor refusesOnce = new ListeningExecutor() {
            @Override
            public <T> ListenableResultFuture<T> submit(Callable<T> callable) {
                // Only the first submit throws. Later ones go to the shared executor, so the
                // second attempt runs and succeeds.
                if (calls.incrementAndGet() == 1) {
                    throw new RejectedExecutionException();
                }
                return executor.submit(callable);
            }

            @Override
            public void execute(Runnable command) {
                executor.execute(command);
            }
        };
        RetryContext<Void> context = start(refusesOnce, new ExponentialBackoff(1, 1.0, 3), () -> null);

        assertNull(outcome.get(5, TimeUnit.SECONDS));
        // The refused submit still counts as an attempt, which makes 2.
        assertEquals(2, context.attemptCount);
    }

    @Test
    public void cancelDuringPauseEndsTheLoop() throws Exception {
        CountDownLatch firstAttempt = new CountDownLatch(1);
        // The 60 s base delay keeps the loop waiting long after the first failure, so the cancel
        // arrives during the pause.
        RetryContext<Void> context = start(executor, new ExponentialBackoff(60000, 1.0, 5), () -> {
            calls.incrementAndGet();
            firstAttempt.countDown();
            throw new IllegalStateException("fails");
        });
        // Waiting on the latch makes sure the first attempt has run before cancel is called.
        assertTrue(firstAttempt.await(5, TimeUnit.SECONDS));

        context.cancel(true);

        assertTrue(outcome.get(5, TimeUnit.SECONDS) instanceof CancellationException);
        // The callable ran once, so the cancel stopped the pending retry.
        assertEquals(1, calls.get());
    }

    @Test
    public void cancelInterruptsTheRunningAttempt() throws Exception {
        CountDownLatch running = new CountDownLatch(1);
        CountDownLatch interrupted = new CountDownLatch(1);
        // A separate attempt executor keeps the shared callback thread free while this attempt
        // blocks.
        ListeningExecutor attempts = ListeningExecutors.decorate(Executors.newSingleThreadExecutor());
        RetryContext<Void> context = start(attempts, new ExponentialBackoff(1, 1.0, 5), () -> {
            running.countDown();
            try {
                // Stands for an attempt blocked in NearbySetupUtils.awaitTask.
                new CountDownLatch(1).await();
            } catch (InterruptedException e) {
                interrupted.countDown();
                // Rethrowing ends the attempt with the interruption instead of a normal return.
                throw e;
            }
            return null;
        });
        assertTrue(running.await(5, TimeUnit.SECONDS));

        // Passing true interrupts the attempt that is blocked right now.
        context.cancel(true);

        assertTrue(interrupted.await(5, TimeUnit.SECONDS));
        assertTrue(outcome.get(5, TimeUnit.SECONDS) instanceof CancellationException);
        // The interruption after cancel starts no further attempt.
        assertEquals(1, context.attemptCount);
    }
}
