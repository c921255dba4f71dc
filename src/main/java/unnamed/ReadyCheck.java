package unnamed;

/** Reports whether its owner is ready. */
public interface ReadyCheck {
  /**
   * Returns true if ready.
   */
  boolean isReady();
}
