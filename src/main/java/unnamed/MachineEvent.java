package unnamed;

/**
 * An input of a {@link StateMachine}. Each machine has its events as an enum that implements this.
 */
public interface MachineEvent {
}
