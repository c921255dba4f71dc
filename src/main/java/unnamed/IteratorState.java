package unnamed;

/**
 * Where a {@link SplittingIterator} stands. The order matters: the iterator switches on ordinals.
 */
enum IteratorState {
    /** A value is computed and not yet returned. */
    READY,
    /** The next value has not been computed. */
    NOT_READY,
    /** There are no more values. */
    DONE,
    /** Computing a value threw. */
    FAILED
}
