package unnamed;

/**
 * Enumeration representing the different ways to setup nearby devices.
 *
 * @see NearbySetupTransport
 */
public enum SetupType {
    /** Uses {@link NearbySetupTransport}. */
    SETUP,

    /** Uses {@link NearbyTransport}. */
    CONNECTIONS,

    /** Uses a {@link FakeDeviceTransport} of the setup kind. */
    FAKE_SETUP,

    /** Uses a {@link FakeDeviceTransport} of the connections kind. */
    FAKE_CONNECTIONS
}
