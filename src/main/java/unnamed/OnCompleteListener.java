package unnamed;

/**
 * Listener called when the {@link Task} this is attached to is completed (whether successfully or
 * not).
 */
public interface OnCompleteListener<TResult> {
  /**
   * Called when the Task this is attached to is completed.
   *
   * @param task The completed Task. Never null.
   */
  void onComplete(Task<TResult> task);
}
