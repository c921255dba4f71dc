/*
 * Backs the task returned by continueWithTask. When the source task completes, onComplete posts a
 * ContinueWithTaskRunnable on the executor. That runnable runs the continuation and registers this
 * object as both success and failure listener on the task it returns. The outcome of that inner
 * task then completes resultSource.
 */
package unnamed;

import java.util.concurrent.Executor;

final class ContinueWithTaskListener<TResult, TContinuationResult> implements OnSuccessListener<Object>, OnFailureListener, TaskListener<TResult> {
    private final Executor executor;
    public final Continuation<TResult, Task<TContinuationResult>> continuation;
    public final TaskImpl<TContinuationResult> resultSource;

    public ContinueWithTaskListener(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, TaskImpl<TContinuationResult> resultSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultSource = resultSource;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        executor.execute(new ContinueWithTaskRunnable(this, task));
    }

    // Receives the result of the task returned by the continuation.
    @Override
    @SuppressWarnings("unchecked")
    public final void onSuccess(Object result) {
        resultSource.setResult((TContinuationResult) result);
    }

    @Override
    public final void onFailure(Exception exception) {
        // Also reached directly when the continuation returns null.
        resultSource.setException(exception);
    }
}
