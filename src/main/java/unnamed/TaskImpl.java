/*
 * Task implementation whose completion flag, result and exception are guarded by one lock.
 * Listeners wait in a TaskListenerQueue. The queue is drained after each completion and after each
 * listener added to an already complete task, so late listeners still run. A task completes once:
 * setResult and setException fail the state check if it is already complete, while the try
 * variants return false instead.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final TaskListenerQueue<TResult> pendingListeners = new TaskListenerQueue<TResult>();
    private boolean completed;
    private TResult result;
    private Exception exception;

    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // setException rejects null, so a failed task has a non-null exception. A null result
            // still counts as success.
            return this.completed && this.exception == null;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (this.lock) {
            // Calling before completion fails the state check instead of returning null.
            Checks.checkState(this.completed, "Task is not yet complete");
            if (this.exception == null) {
                return this.result;
            } else {
                // The cause is the stored exception, which ContinueWithTaskRunnable unwraps.
                throw new TaskExecutionException(this.exception);
            }
        }
    }

    @Override
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        // Without an executor, listeners are posted through the main-thread executor.
        return this.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        // Enqueue first, then check. If completion lands in between, the drain from either side
        // still delivers the listener.
        this.pendingListeners.enqueue(new SuccessListenerHolder(executor, listener));
        this.notifyIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return this.addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        this.pendingListeners.enqueue(new FailureListenerHolder(executor, listener));
        this.notifyIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return this.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        this.pendingListeners.enqueue(new CompleteListenerHolder(executor, listener));
        this.notifyIfComplete();
        return this;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {
        // The returned task is a new one that completes only after the continuation's own task
        // does.
        TaskImpl<TContinuationResult> task = new TaskImpl<TContinuationResult>();
        this.pendingListeners.enqueue(new ContinueWithTaskListener(executor, continuation, task));
        this.notifyIfComplete();
        return task;
    }

    public final void setResult(TResult result) {
        synchronized (this.lock) {
            this.ensureNotComplete();
            this.completed = true;
            this.result = result;
        }
        // Draining outside the lock means listener code, which may query this task, never runs
        // while the lock is held.
        this.pendingListeners.drain(this);
    }

    public final boolean trySetResult(TResult result) {
        synchronized(this.lock) {
            if (this.completed) {
                return false;
            }

            this.completed = true;
            this.result = result;
        }

        this.pendingListeners.drain(this);
        return true;
    }

    public final void setException(Exception exception) {
        // Null is refused up front, because a null exception would make the task read as
        // successful.
        Checks.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            this.ensureNotComplete();
            this.completed = true;
            this.exception = exception;
        }
        this.pendingListeners.drain(this);
    }

    public final boolean trySetException(Exception exception) {
        Checks.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }

            this.completed = true;
            this.exception = exception;
        }

        this.pendingListeners.drain(this);
        return true;
    }

    private final void ensureNotComplete() {
        Checks.checkState(!this.completed, "Task is already complete");
    }

    private final void notifyIfComplete() {
        synchronized (this.lock) {
            // An incomplete task leaves listeners queued for the drain that completion triggers.
            if (!this.completed) {
                return;
            }
        }
        this.pendingListeners.drain(this);
    }
}
