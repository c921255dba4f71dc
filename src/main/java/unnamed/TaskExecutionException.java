package unnamed;

/**
 * Thrown by {@link Task#getResult()} when the task failed; wraps the failure as its cause.
 */
public final class TaskExecutionException extends RuntimeException {
    /**
     * When TaskImpl.getResult throws this, the cause is never null, because setException rejects
     * null.
     */
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
