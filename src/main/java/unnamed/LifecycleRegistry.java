/*
 * Keeps the state in a field and the listeners in a copy-on-write list, so setCurrentState
 * iterates a snapshot. States may move in any direction or repeat, and every set notifies all
 * listeners.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A lifecycle whose owner moves it from state to state; listeners may leave while told. */
public class LifecycleRegistry extends Lifecycle {
    private final CopyOnWriteArrayList<Observer<LifecycleState>> observers = new CopyOnWriteArrayList<>();
    private LifecycleState state = LifecycleState.INITIALIZED;

    /** The owner drives this lifecycle itself; nothing here needs to call back to it. */
    public LifecycleRegistry(LifecycleOwner owner) {
    }

    /** Moves to the given state and tells every listener. */
    public void setCurrentState(LifecycleState newState) {
        state = newState;
        for (Observer<LifecycleState> observer : observers) {
            // A listener removed during this loop still receives this change, because the loop
            // walks the earlier snapshot.
            observer.onChanged(newState);
        }
    }

    @Override
    public LifecycleState getCurrentState() {
        return state;
    }

    @Override
    public void addObserver(Observer<LifecycleState> observer) {
        // The list allows duplicates, so a listener added twice hears each change twice.
        observers.add(observer);
        // The listener is told after it is in the list, so a state set from inside this call
        // reaches it too.
        observer.onChanged(state);
    }

    @Override
    public void removeObserver(Observer<LifecycleState> observer) {
        observers.remove(observer);
    }
}
