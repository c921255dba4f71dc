/*
 * Base of a value that is either present or absent. One shared absent instance serves every type
 * through an unchecked cast. The package-private constructor keeps subclasses inside the package.
 */
package unnamed;

/**
 * A value that may be absent. {@link PresentOptional} holds one; {@link #absent()} holds none.
 */
public abstract class Optional<T> {
    /**
     * Holds no value, so get always throws IllegalStateException. or returns secondChoice after
     * passing it through Checks.checkNotNull.
     */
    private static final Optional<Object> ABSENT = new Optional<Object>() {
        @Override
        public boolean isPresent() {
            return false;
        }

        @Override
        public Object get() {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }

        @Override
        public Optional<Object> or(Optional<?> secondChoice) {
            return (Optional<Object>) Checks.checkNotNull(secondChoice);
        }
    };

    Optional() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> absent() {
        return (Optional<T>) ABSENT;
    }

    public abstract boolean isPresent();

    public abstract T get();

    /** Returns this when a value is present, else {@code secondChoice}. */
    public abstract Optional<T> or(Optional<? extends T> secondChoice);
}
