/*
 * Checks StateMachine's transition rules on two states with String data. A transition is
 * registered with on(event).to(target).perform(action), and handleEvent moves the machine to the
 * target before the action runs. Each test registers its own transitions and records in seen what
 * the actions observe.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Transitions of the state machine that both device setup and remote update run on. */
public class StateMachineTest {
    private enum Event implements MachineEvent { GO, BACK, UNKNOWN }

    private final MachineState<String> idle = new MachineState<>("idle");
    private final MachineState<String> busy = new MachineState<>("busy");
    /**
     * Starts in idle with "data" as the machine data, which an action registered without a payload
     * type receives.
     */
    private final StateMachine<String> machine = new StateMachine<>(idle, "data");
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void actionSeesNewStateAndMaySendTheNextEvent() {
        // The action sees busy as the current state and sends BACK while GO is still being
        // handled.
        idle.on(Event.GO).to(busy).perform(value -> {
            seen.add(machine.getCurrentState());
            seen.add(value);
            machine.handleEvent(Event.BACK, "payload");
        });
        // Registering with String.class makes the action receive the event's payload instead of
        // the machine data.
        busy.on(Event.BACK, String.class).to(idle).perform(seen::add);

        // GO was registered without a payload type, so its action gets "data", not this argument.
        machine.handleEvent(Event.GO, "ignored");

        // GO hands over the data, BACK (sent from inside GO's action) its payload.
        assertEquals(List.of(busy, "data", "payload"), seen);
        assertSame(idle, machine.getCurrentState());
    }

    @Test
    public void unknownEventIsIgnoredAndRegisteringAgainReplaces() {
        idle.on(Event.GO).to(busy).perform(seen::add);
        // A second registration of GO on idle replaces the first one, including its target.
        idle.on(Event.GO).to(idle).perform(value -> seen.add("second"));

        // UNKNOWN has no transition, so nothing changes and nothing is thrown.
        machine.handleEvent(Event.UNKNOWN);
        machine.handleEvent(Event.GO);

        assertEquals(List.of("second"), seen);
        assertSame(idle, machine.getCurrentState());
    }
}
