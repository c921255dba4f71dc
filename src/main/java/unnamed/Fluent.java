/*
 * Wrapper that keeps one iterable: from passes it through Checks.checkNotNull before wrapping, and
 * get hands back that same object, not a copy.
 */
package unnamed;

/**
 * Wraps an iterable so it can be handed on in steps: {@code Fluent.from(items).get()}.
 */
public final class Fluent<T> {
    private final Iterable<T> items;

    private Fluent(Iterable<T> items) {
        this.items = items;
    }

    public static <T> Fluent<T> from(Iterable<T> items) {
        return new Fluent<>(Checks.checkNotNull(items));
    }

    /** Returns the wrapped iterable. */
    public Iterable<T> get() {
        return items;
    }
}
