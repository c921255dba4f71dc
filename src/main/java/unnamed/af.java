package unnamed;

/** States of a lifecycle, in order: an owner is active from STARTED on. */
public enum af {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public boolean isAtLeast(af state) {
        return compareTo(state) >= 0;
    }
}
