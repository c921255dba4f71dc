/*
 * Defines the contract that the registry implements. Observers receive LifecycleState values
 * through onChanged, starting with the current one when they are added.
 */
package unnamed;

/** A lifecycle: its current state, and listeners told of each change of it. */
public abstract class Lifecycle {

    public abstract LifecycleState getCurrentState();

    /** Adds a listener; it is told the current state at once. */
    public abstract void addObserver(Observer<LifecycleState> observer);

    public abstract void removeObserver(Observer<LifecycleState> observer);
}
