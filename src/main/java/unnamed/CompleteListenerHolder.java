/*
 * Adapts an OnCompleteListener to the task's listener queue. On completion it checks the listener
 * under the shared lock, then hands a CompleteNotifier to the executor. The notifier checks the
 * listener again under the same lock before calling it.
 */
package unnamed;

import java.util.concurrent.Executor;

final class CompleteListenerHolder<TResult> implements TaskListener<TResult> {
    public final Object lock = new Object();
    private final Executor executor;
    public OnCompleteListener<TResult> listener;

    public CompleteListenerHolder(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CompleteNotifier(this, task));
    }
}
