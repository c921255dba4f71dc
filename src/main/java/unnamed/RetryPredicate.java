/*
 * Its single abstract method, test, makes it usable as a lambda; taking Object lets one filter
 * accept any failure type.
 */
package unnamed;

/**
 * Decides whether a failed attempt may be retried.
 */
public interface RetryPredicate {

    boolean test(Object failure);

    /** The name the retry loop asks by; an implementation only has to give {@link #test}. */
    default boolean shouldRetry(Exception failure) {
        return test(failure);
    }
}
