/*
 * Exposes the one Lifecycle that LiveValue binds observers to and watches.
 */
package unnamed;

/** Something with a lifecycle (a screen, a transport) that observers can be bound to. */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
