/*
 * Single-method callback typed by its payload T, so a lambda can implement it.
 */
package unnamed;

/**
 * An action a state machine runs when it takes a transition; it gets the event's payload.
 */
public interface TransitionAction<T> {

    void onTransition(T data);
}
