/*
 * Checks that ConditionTrigger runs its action exactly once, and only after every named condition
 * is marked, with repeated marks neither counting twice nor running it again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** The scan timeout of device setup waits for both the activity and its first page. */
public class ConditionTriggerTest {

    @Test
    public void runsOnceWhenEveryConditionIsDone() {
        AtomicInteger runs = new AtomicInteger();
        ConditionTrigger trigger = new ConditionTrigger(runs::incrementAndGet, "A", "B");

        trigger.markDone("A");
        trigger.markDone("A");
        // Marking A twice does not stand in for B.
        assertEquals(0, runs.get());
        trigger.markDone("B");
        trigger.markDone("B");
        assertEquals(1, runs.get());
    }
}
