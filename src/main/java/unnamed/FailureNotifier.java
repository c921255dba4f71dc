/*
 * Runnable posted by FailureListenerHolder that passes the task's exception to the listener under
 * the holder's lock. A listener set to null meanwhile is skipped.
 */
package unnamed;

final class FailureNotifier implements Runnable {
    private FailureListenerHolder holder;
    private Task task;

    FailureNotifier(FailureListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.holder.lock) {
            if (this.holder.listener != null) {
                this.holder.listener.onFailure(this.task.getException());
            }

        }
    }
}
