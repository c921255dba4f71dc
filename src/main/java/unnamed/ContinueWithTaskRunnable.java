/*
 * Runs the continuation for a completed task and routes its outcome, or its failure, into the
 * owner's result task.
 */
package unnamed;

final class ContinueWithTaskRunnable implements Runnable {
    private ContinueWithTaskListener owner;
    private Task task;

    ContinueWithTaskRunnable(ContinueWithTaskListener owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        Task continuationTask = null;

        try {
            continuationTask = (Task) owner.continuation.continueWith(task);
        } catch (TaskExecutionException taskEx) {
            if (taskEx.getCause() instanceof Exception) {
                owner.resultSource.setException((Exception) taskEx.getCause());
                return;
            }
            owner.resultSource.setException(taskEx);
            return;
        } catch (Exception exception) {
            owner.resultSource.setException(exception);
            return;
        }

        // A null continuation task can carry no listeners, so the result task fails with a
        // NullPointerException.
        if (continuationTask == null) {
            owner.onFailure(new NullPointerException("Continuation returned null"));
        } else {
            // The direct executor forwards the inner task's outcome at once, on whichever thread
            // completes that task.
            continuationTask.addOnSuccessListener(TaskExecutors.DIRECT_EXECUTOR, owner);
            continuationTask.addOnFailureListener(TaskExecutors.DIRECT_EXECUTOR, owner);
        }
    }
}
