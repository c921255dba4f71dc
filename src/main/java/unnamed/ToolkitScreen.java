package unnamed;

/**
 * Interface for classes that expose an analytics-loggable name of their
 * "screen".
 */
public interface ToolkitScreen {
  /**
   * A string naming the screen for analytics, or null if none is logged.
   */
  String getScreenName();
}
