package unnamed;

/** A lifecycle: its current state, and listeners told of each change of it. */
public abstract class ad {

    public abstract af getCurrentState();

    /** Adds a listener; it is told the current state at once. */
    public abstract void addObserver(az<af> observer);

    public abstract void removeObserver(az<af> observer);
}
