/*
 * Two-method callback: the outcome's value goes to onSuccess, its error to onFailure.
 */
package unnamed;

/**
 * Told how a {@link ListenableResultFuture} ended; see {@link Checks#addCallback}.
 */
public interface FutureCallback<V> {

    void onSuccess(V result);

    void onFailure(Throwable t);
}
