/*
 * The signature allows a step to throw before any future exists, as well as to fail through its
 * future.
 */
package unnamed;

/**
 * One asynchronous step of the retry loop: turns its input into a future output.
 */
public interface Retryable<I, O> {

    ListenableResultFuture<O> call(I input) throws Exception;
}
