package unnamed;

/** Logger used inside Nearby Setup. */
public final class NearbySetupLogger {

  /**
   * All Nearby Setup logging goes out under the tag "NearbySetup".
   */
  public static final GoogleLogger logger = new GoogleLogger(new NamedLogBackend("NearbySetup"));
}
