package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A lifecycle whose owner moves it from state to state; listeners may leave while told. */
public class am extends ad {
    private final CopyOnWriteArrayList<az<af>> observers = new CopyOnWriteArrayList<>();
    private af state = af.INITIALIZED;

    /** The owner drives this lifecycle itself; nothing here needs to call back to it. */
    public am(al owner) {
    }

    /** Moves to the given state and tells every listener. */
    public void a(af newState) {
        state = newState;
        for (az<af> observer : observers) {
            observer.a(newState);
        }
    }

    @Override
    public af getCurrentState() {
        return state;
    }

    @Override
    public void addObserver(az<af> observer) {
        observers.add(observer);
        observer.a(state);
    }

    @Override
    public void removeObserver(az<af> observer) {
        observers.remove(observer);
    }
}
