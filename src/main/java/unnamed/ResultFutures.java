/*
 * Builds futures that are complete from the start: a SettableFuture is made and set before any
 * caller can see it.
 */
package unnamed;

/**
 * Factories for {@link ListenableResultFuture}s.
 */
public final class ResultFutures {
    private ResultFutures() {
    }

    /** Returns a future that is already done with {@code value}. */
    public static <V> ListenableResultFuture<V> immediateFuture(V value) {
        SettableFuture<V> future = new SettableFuture<>();
        future.set(value);
        return future;
    }
}
