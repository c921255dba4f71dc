package unnamed;

/**
 * Listener called when the {@link Task} this is attached to succeeds.
 */
public interface OnSuccessListener<TResult> {

    /**
     * Called when the Task this is attached to succeeds.
     *
     * @param result The result from the producer. For {@code Task<Void>}, this value may be null.
     */
    void onSuccess(TResult result);
}
