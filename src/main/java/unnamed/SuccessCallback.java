package unnamed;

/**
 * An action a state machine runs when it takes a transition; it gets the event's payload.
 */
public interface SuccessCallback<T> {

    void onSuccess(T data);
}
