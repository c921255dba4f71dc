/*
 * Keeps the still-unmet condition names in a set and runs the action the first time the set
 * becomes empty; a flag keeps it from running twice.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs an action once, as soon as every one of its named conditions has been marked done. Marking
 * a condition again, or after the action ran, does nothing.
 */
public final class ConditionTrigger {
    private final Runnable action;
    private final Set<String> pending;
    private boolean done;

    public ConditionTrigger(Runnable action, String... conditions) {
        this.action = action;
        // Duplicate names collapse into one. With no names at all the set starts empty, and the
        // action runs on the first markDone call, whatever name it gets.
        this.pending = new HashSet<>(Arrays.asList(conditions));
    }

    public void markDone(String condition) {
        pending.remove(condition);
        if (pending.isEmpty() && !done) {
            // The flag is set before the action runs, so a markDone made from inside the action
            // cannot run it again.
            done = true;
            action.run();
        }
    }
}
