/*
 * Runnable posted by CompleteListenerHolder that calls the listener while holding the holder's
 * lock. A listener set to null before the run is skipped.
 */
package unnamed;

final class CompleteNotifier implements Runnable {
    private CompleteListenerHolder holder;
    private Task task;

    CompleteNotifier(CompleteListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.holder.lock) {
            if (this.holder.listener != null) {
                this.holder.listener.onComplete(this.task);
            }
        }
    }
}
