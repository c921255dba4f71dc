/*
 * Adapts an OnFailureListener to the task's listener queue and reacts only to unsuccessful tasks.
 * It checks the listener under the shared lock, then posts a FailureNotifier on the executor.
 */
package unnamed;

import java.util.concurrent.Executor;

final class FailureListenerHolder<TResult> implements TaskListener<TResult> {
    public final Object lock = new Object();
    private final Executor executor;
    public OnFailureListener listener;

    public FailureListenerHolder(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Successful completions are ignored.
        if (!task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureNotifier(this, task));
        }
    }

}
