package unnamed;

/**
 * Exponential back-off: the first pause is {@code initialDelayMillis}, each later one
 * {@code multiplier} times the one before, for at most {@code maxAttempts} attempts in all.
 */
public final class den implements RetryPolicy {
    private final int initialDelayMillis;
    private final double multiplier;
    private final int maxAttempts;

    public den(int initialDelayMillis, double multiplier, int maxAttempts) {
        Checks.checkArgument(initialDelayMillis >= 0, "initialDelayMillis must not be negative");
        Checks.checkArgument(multiplier >= 1, "multiplier must be at least 1");
        Checks.checkArgument(maxAttempts > 0, "maxAttempts must be positive");
        this.initialDelayMillis = initialDelayMillis;
        this.multiplier = multiplier;
        this.maxAttempts = maxAttempts;
    }

    @Override
    public int getNextDelay(int attempts) {
        if (attempts >= maxAttempts) {
            return -1;
        }
        // attempts is at least 1 here: the first pause follows the first attempt.
        return (int) (initialDelayMillis * Math.pow(multiplier, Math.max(0, attempts - 1)));
    }
}
