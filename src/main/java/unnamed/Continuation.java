/*
 * Function applied to a finished Task to produce a new value.
 */
package unnamed;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult continueWith(Task<TResult> task);
}
