package unnamed;

/**
 * Abstracts connection immplementations.
 */
public interface ConnectionTransport extends DeviceTransport {
  /**
   * Called when ConnectionManager replaces this transport; the manager drops its reference right
   * after.
   */
  void release();
}
