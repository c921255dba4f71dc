/*
 * The count is only in the message, e.g. "Gave up after 3 attempts"; RetryContext fails its result
 * with getCause.
 */
package unnamed;

/**
 * Thrown when the retry policy allows no further attempt; the cause is the last attempt's failure.
 */
public class RetryExhaustedException extends Exception {
    public RetryExhaustedException(int attempts, Exception lastFailure) {
        super("Gave up after " + attempts + " attempts", lastFailure);
    }
}
