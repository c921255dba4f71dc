/*
 * Both notifications carry no arguments, so the callback learns only that each event happened.
 */
package unnamed;

/**
 * Told when a connection to a device has its result and when it ends. Kept per device by
 * ClientProxy beside the connection callback.
 */
public interface SessionCallback {
    void onConnectionResult();

    void onDisconnected();
}
