package unnamed;

/**
 * Decides how long to wait before the next attempt.
 */
public interface RetryPolicy {

    /**
     * Returns the pause in milliseconds before the next attempt, given how many attempts have been
     * made, or a negative number when no attempt is left.
     */
    int getNextDelay(int attempts);
}
