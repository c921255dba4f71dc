package unnamed;

/**
 * Listener called when the {@link Task} this is attached to fails.
 */
public interface OnFailureListener {
    /**
     * Called if the Task this is attached to fails.
     *
     * @param exception The exception passed to {@link TaskCompletionSource#setException(Exception)}
     *                  or thrown by the Task's producer. Never null.
     */
    void onFailure(Exception exception);
}
