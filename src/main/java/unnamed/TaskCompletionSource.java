package unnamed;

/**
 * Produces a {@code Task} and lets the caller complete it. This can be used to interface with
 * callback-based APIs to produce {@code Task}s
 *
 * @param <TResult> The type of the result of the inner {@code Task}
 */
public final class TaskCompletionSource<TResult> {
    /**
     * Created together with the source and exposed directly. Completing it through this source or
     * through the TaskImpl setters has the same effect.
     */
    public final TaskImpl<TResult> task = new TaskImpl<>();

    /**
     * Sets the result of the task. Fails if the task was previously completed.
     *
     * @param result The result to use.
     */
    public final void setResult(TResult result) {
        // Throws if the task already completed. Listeners are drained on this calling thread once
        // the task's lock is released.
        this.task.setResult(result);
    }

    /**
     * Sets the exception of the task. Fails if the task was previously completed.
     *
     * @param exception The exception to use.
     */
    public final void setException(Exception exception) {
        this.task.setException(exception);
    }

    /**
     * Sets the exception of the task, unless the task has previously been completed.
     *
     * @param exception The exception to use.
     * @return False if the task was previously completed, otherwise true.
     */
    public final boolean trySetException(Exception exception) {
        // Unlike setException, this returns false instead of throwing when the task is already
        // complete. A null exception still throws.
        return task.trySetException(exception);
    }
}
