/*
 * Generic event-driven state machine over MachineState transition tables. It carries one data
 * object that each action receives unless its transition asks for the event payload.
 */
package unnamed;

/**
 * Runs the transitions of {@link MachineState}s: an event sent to the machine looks up the current
 * state's transition for it, moves to the target state, then runs the transition's action. An
 * event the current state has no transition for is ignored.
 *
 * <p>The state changes before the action runs, because actions read the new state and may send
 * further events from inside (sending is synchronous and re-entrant). Meant for the main thread.
 *
 * @param <D> the data the machine carries between its actions
 */
public class StateMachine<D> {
    public MachineState<D> currentState;
    public D data;

    public StateMachine(MachineState<D> initialState, D data) {
        this.currentState = initialState;
        this.data = data;
    }

    public MachineState<D> getCurrentState() {
        return currentState;
    }

    /** Sends an event without a payload. */
    public void handleEvent(MachineEvent event) {
        handleEvent(event, null);
    }

    /** Sends an event; a transition that takes the payload hands it to its action. */
    @SuppressWarnings("unchecked")
    public void handleEvent(MachineEvent event, Object payload) {
        MachineState.Transition<D> transition = currentState.transitions.get(event);
        if (transition == null) {
            return;
        }
        // A null target keeps the current state, so the transition runs only its action.
        if (transition.target != null) {
            currentState = transition.target;
        }
        if (transition.action != null) {
            // The action gets either the payload or the data, never both. For example,
            // handleEvent(event) on a payload-taking transition passes null.
            transition.action.onTransition(transition.takesPayload ? payload : data);
        }
    }
}
