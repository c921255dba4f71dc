/*
 * First-in, first-out queue of task listeners, created on the first enqueue. drain removes and
 * calls them one at a time.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

final class TaskListenerQueue<TResult> {
    private Queue<TaskListener<TResult>> listeners;
    private boolean draining;
    private final Object lock = new Object();

    public final void enqueue(TaskListener<TResult> listener) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque<TaskListener<TResult>>();
            }

            this.listeners.add(listener);
        }
    }

    public final void drain(Task<TResult> task) {
        synchronized (this.lock) {
            // The draining flag lets one thread drain at a time. A second caller returns, and the
            // running loop picks up anything it would have delivered.
            if (this.listeners == null || this.draining) {
                return;
            }

            this.draining = true;
        }

        while(true) {
            TaskListener<TResult> listener;

            synchronized (this.lock) {
                listener = this.listeners.poll();
                if (listener == null) {
                    this.draining = false;
                    return;
                }
            }

            // Each listener runs outside the lock, so it can enqueue further listeners without
            // waiting.
            listener.onComplete(task);
        }
    }
}
