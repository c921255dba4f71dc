/*
 * The present case of Optional: isPresent is always true, get returns the stored value, and or
 * ignores its argument.
 */
package unnamed;

/**
 * An {@link Optional} that holds a value.
 */
public final class PresentOptional<T> extends Optional<T> {
    private final T reference;

    public PresentOptional(T reference) {
        this.reference = Checks.checkNotNull(reference);
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T get() {
        return reference;
    }

    @Override
    public Optional<T> or(Optional<? extends T> secondChoice) {
        Checks.checkNotNull(secondChoice);
        // secondChoice is still passed to Checks.checkNotNull before this is returned.
        return this;
    }
}
