package unnamed;

/**
 * Internal callback kept in TaskListenerQueue. Each one is polled out and called at most once.
 */
interface TaskListener<TResult> {
    /**
     * Invoked when the task completes, whether successfully or not.
     */
    void onComplete(Task<TResult> task);
}
