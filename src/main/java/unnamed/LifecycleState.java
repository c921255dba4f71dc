/*
 * isAtLeast compares declaration order, so RESUMED.isAtLeast(STARTED) is true and
 * CREATED.isAtLeast(STARTED) is false.
 */
package unnamed;

/** States of a lifecycle, in order: an owner is active from STARTED on. */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public boolean isAtLeast(LifecycleState state) {
        return compareTo(state) >= 0;
    }
}
