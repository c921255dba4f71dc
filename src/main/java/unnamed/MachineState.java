/*
 * Holds one state's outgoing transitions keyed by event, which a StateMachine looks up to find
 * where an event leads and what runs. on(...) creates and registers a transition, and to(...) and
 * perform(...) then fill it in by chaining. Until they are called, its target and action are null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A named state of a {@link StateMachine}, with the transitions that leave it: for each event the
 * state the machine goes to and the action it runs there. States compare by identity.
 *
 * @param <D> the machine's data, which an action gets unless its transition takes the payload
 */
public class MachineState<D> {
    private final String name;
    /**
     * One transition per event: registering an event again replaces the old one, so states kept in
     * static fields do not run the actions of a machine built before.
     */
    final Map<MachineEvent, Transition<D>> transitions = new HashMap<>();

    public MachineState(String name) {
        this.name = name;
    }

    /** The transition for the event; its action gets the machine's data. */
    public Transition<D> on(MachineEvent event) {
        Transition<D> transition = new Transition<>(false);
        // put replaces any transition this state already had for the event, so the last on call
        // for an event wins.
        transitions.put(event, transition);
        return transition;
    }

    /** The transition for the event; its action gets the payload sent with the event. */
    public <P> Transition<D> on(MachineEvent event, Class<P> payloadType) {
        // Shares the map with the other overload, so for one event the two overloads replace each
        // other.
        Transition<D> transition = new Transition<>(true);
        transitions.put(event, transition);
        return transition;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Where an event leads from a state, and what runs on the way. */
    public static final class Transition<D> {
        /**
         * Fixed at creation; true only for transitions made by the payload overload of on.
         */
        final boolean takesPayload;
        /**
         * Both stay null until to and perform are called on this transition.
         */
        MachineState<D> target;
        TransitionAction action;

        Transition(boolean takesPayload) {
            this.takesPayload = takesPayload;
        }

        public Transition<D> to(MachineState<D> target) {
            this.target = target;
            return this;
        }

        public Transition<D> perform(TransitionAction action) {
            this.action = action;
            return this;
        }
    }
}
