/*
 * Checks the Task implementation's completion rules. A TaskCompletionSource completes its task
 * only once. continueWithTask chains a task that takes on the outcome of the task the continuation
 * returns. Listeners run on the executor they were given or, without one, are posted to the main
 * looper. DIRECT runs callbacks inline, so their effects can be asserted right after completion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Task chain as ConnectionManager builds it: source, continueWithTask, listeners. */
@RunWith(RobolectricTestRunner.class)
public class TaskImplTest {
    /**
     * Runs each callback on the calling thread at the moment it is dispatched.
     */
    private static final Executor DIRECT = Runnable::run;

    @Test
    public void continuationPassesResultOnToCompleteListenerOnMainThread() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        List<String> seen = new ArrayList<>();
        // The continuation hands the finished task back, as ConnectionManager.startDiscovery does.
        Task<String> chained = source.task.continueWithTask(DIRECT, t -> t);
        // No executor is given, so this listener is posted to the main looper.
        chained.addOnCompleteListener(t -> seen.add(t.getResult()));

        source.setResult("done");

        // Listeners without an executor run on the main looper, not inline.
        assertTrue(seen.isEmpty());
        // Running the looper delivers the posted listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("done"), seen);
        assertTrue(chained.isSuccessful());
    }

    @Test
    public void failureReachesFailureListenerOnlyAndGetResultThrows() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        IllegalStateException error = new IllegalStateException("boom");
        List<Exception> failures = new ArrayList<>();
        List<Object> successes = new ArrayList<>();
        Task<Void> chained = source.task.continueWithTask(DIRECT, t -> t);
        chained.addOnSuccessListener(DIRECT, successes::add);
        chained.addOnFailureListener(DIRECT, failures::add);

        // The failure passes through unchanged, because the continuation returns the same task.
        source.setException(error);

        assertFalse(chained.isSuccessful());
        assertSame(error, chained.getException());
        assertEquals(List.of(error), failures);
        assertTrue(successes.isEmpty());
        try {
            // On a failed task, getResult throws TaskExecutionException with the original
            // exception as its cause.
            chained.getResult();
            fail();
        } catch (TaskExecutionException e) {
            assertSame(error, e.getCause());
        }
    }

    @Test
    public void continuationReturningNullFailsTheChain() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // The continuation returns null instead of a task.
        Task<Void> chained = source.task.continueWithTask(DIRECT, t -> null);

        source.setResult(null);

        assertTrue(chained.isComplete());
        // The chain completes with a NullPointerException instead of hanging unfinished.
        assertTrue(chained.getException() instanceof NullPointerException);
    }

    @Test
    public void listenerAddedAfterCompletionStillRuns() {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        source.setResult(7);
        List<Integer> seen = new ArrayList<>();

        // A listener added after completion still runs at once through DIRECT.
        source.task.addOnSuccessListener(DIRECT, seen::add);

        assertEquals(List.of(7), seen);
    }

    @Test
    public void secondCompletionIsRejected() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);

        try {
            // setException on an already completed source throws, while trySetException returns
            // false instead.
            source.setException(new RuntimeException());
            fail();
        } catch (IllegalStateException expected) {
            // The first outcome stands.
        }
        assertFalse(source.trySetException(new RuntimeException()));
        // The task keeps its success result and holds no exception.
        assertNull(source.task.getException());
    }
}
