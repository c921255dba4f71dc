/*
 * A plain holder; config stays null until a caller sets it.
 */
package unnamed;

/** A device as a retry label names it: its configuration (name and id). */
public final class DeviceRecord {
    public DeviceConfig config;
}
