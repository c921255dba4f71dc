/*
 * Retry policy that computes each pause from the attempt count alone and keeps no state, so one
 * instance serves any number of retries.
 */
package unnamed;

/**
 * Exponential back-off: the first pause is {@code initialDelayMillis}, each later one
 * {@code multiplier} times the one before, for at most {@code maxAttempts} attempts in all.
 */
public final class ExponentialBackoff implements RetryPolicy {
    private final int initialDelayMillis;
    private final double multiplier;
    private final int maxAttempts;

    public ExponentialBackoff(int initialDelayMillis, double multiplier, int maxAttempts) {
        this.initialDelayMillis = initialDelayMillis;
        this.multiplier = multiplier;
        this.maxAttempts = maxAttempts;
    }

    @Override
    public int getNextDelay(int attempts) {
        // At or past maxAttempts the answer is -1, no further pause; with 1000 ms, multiplier 2
        // and maxAttempts 3, attempts 1 and 2 wait 1000 and 2000 ms and attempt 3 gets -1. A
        // product too large for an int saturates at Integer.MAX_VALUE in the cast.
        if (attempts >= maxAttempts) {
            return -1;
        }
        // attempts is at least 1 here: the first pause follows the first attempt.
        return (int) (initialDelayMillis * Math.pow(multiplier, attempts - 1));
    }
}
