/*
 * Runnable posted by SuccessListenerHolder that passes the task's result to the listener under the
 * holder's lock. A listener set to null meanwhile is skipped.
 */
package unnamed;

final class SuccessNotifier implements Runnable {
    private SuccessListenerHolder holder;
    private Task task;

    SuccessNotifier(SuccessListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.holder.lock) {
            if (this.holder.listener != null) {
                this.holder.listener.onSuccess(this.task.getResult());
            }
        }
    }
}
