/*
 * Calls the Callable and completes the given TaskImpl with its return value, or with any Exception
 * it throws, so that plain Callable code can back a Task.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {
    private TaskImpl task;
    private Callable callable;

    public CallableRunnable(TaskImpl task, Callable callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.task.setResult(this.callable.call());
        } catch (Exception exception) {
            this.task.setException(exception);
        }
    }
}
