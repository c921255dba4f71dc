/*
 * Adapts an OnSuccessListener to the task's listener queue and reacts only to successful tasks. It
 * checks the listener under the shared lock, then posts a SuccessNotifier on the executor.
 */
package unnamed;

import java.util.concurrent.Executor;

final class SuccessListenerHolder<TResult> implements TaskListener<TResult> {
    public final Object lock = new Object();
    private final Executor executor;
    public OnSuccessListener<? super TResult> listener;

    public SuccessListenerHolder(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Failed completions are ignored.
        if (task.isSuccessful()) {
            synchronized(this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessNotifier(this, task));
        }
    }
}
