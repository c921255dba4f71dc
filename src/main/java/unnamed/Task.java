package unnamed;

import java.util.concurrent.Executor;

/**
 * Represents the asynchronous result of an operation. Tasks can successfully complete with a result,
 * or fail with an {@link Exception}.
 *
 * @param <TResult> The type of the result of this Task
 */
public abstract class Task<TResult> {

    /**
     * Returns whether this {@code Task} has completed.
     * <p>
     * A {@code Task} is complete if it completed successfully or failed with an exception.
     *
     * @return true if this {@code Task} is complete, otherwise false
     */
    public abstract boolean isComplete();

    /**
     * Returns whether the {@code Task} completed successfully.
     *
     * @return true if this {@code Task} completed successfully, otherwise false
     */
    public abstract boolean isSuccessful();

    /**
     * Gets the result of the {@code Task}, if it has already completed.
     *
     * @return the result, if the {@code Task} completed successfully
     * @throws TaskExecutionException if the {@code Task} completed with an exception
     */
    public abstract TResult getResult();

    /**
     * Gets the exception that caused the {@code Task} to fail.
     *
     * @return the exception that was set by the Task, or {@code null} if the Task has not yet
     * completed or completed successfully.
     */
    public abstract Exception getException();

    /**
     * Adds a listener that is called if the {@code Task} completes successfully.
     * Multiple listeners can be added and all will be notified.
     * <p>
     * This method will add a listener to run on the main looper.
     * <p>
     * If the task has already completed, the listener will be immediately scheduled to run.
     *
     * @param listener The listener to be called when the {@code Task} completes successfully.
     * @return This Task.
     */
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    /**
     * Adds a listener that is called if the {@code Task} completes successfully.
     * Multiple listeners can be added and all will be notified.
     * <p>
     * If the task has already completed, the listener will be immediately scheduled to run.
     *
     * @param executor The executor to use to invoke the listener.
     * @param listener The listener to be called when the {@code Task} completes successfully.
     * @return This Task.
     */
    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    /**
     * Adds a listener that is called if the {@code Task} fails.
     * Multiple listeners can be added and all will be notified.
     * <p>
     * This method will add a listener to run on the main looper.
     * <p>
     * If the task has already completed, the listener will be immediately scheduled to run.
     * <p>
     * The exception associated with the {@code Task} is passed to the listener.
     *
     * @param listener The listener to be called when the {@code Task} fails.
     * @return This Task.
     */
    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    /**
     * Adds a listener that is called if the {@code Task} fails.
     * Multiple listeners can be added and all will be notified.
     * <p>
     * If the task has already completed, the listener will be immediately scheduled to run.
     * <p>
     * The exception associated with the {@code Task} is passed to the listener.
     *
     * @param executor The executor to use to invoke the listener.
     * @param listener The listener to be called when the {@code Task} fails.
     * @return This Task.
     */
    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    /**
     * Adds a listener that is called when the task completes, whether successfully or not.
     * <p>
     * Multiple listeners can be added and all will be notified.
     * <p>
     * The listener will be called on the main looper.
     * <p>
     * If the task has already completed, the listener will be immediately scheduled to run.
     *
     * @param listener The listener to be called when the {@code Task} completes.
     * @return This Task.
     */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // TaskImpl overrides this. Any other subclass that doesn't override it throws here instead
        // of registering the listener, so callers can't count on completion callbacks for every
        // Task.
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * Adds a listener that is called when the task completes, whether successfully or not.
     * <p>
     * Multiple listeners can be added and all will be notified.
     * <p>
     * If the task has already completed, the listener will be immediately scheduled to run.
     *
     * @param executor The executor to use to invoke the listener.
     * @param listener The listener to be called when the {@code Task} completes.
     * @return This Task.
     */
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        // Same as the overload above: only an overriding subclass such as TaskImpl accepts a
        // listener. The default always throws, whatever the executor.
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * Chains a new {@code Task} to this {@code Task}.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {
        // In TaskImpl, the continuation runs on the given executor once this task completes. The
        // returned task then takes on the success or failure of the Task the continuation
        // produced. If the continuation returns null, the returned task fails with
        // NullPointerException.
        throw new UnsupportedOperationException("continueWithTask is not implemented");
    }
}
