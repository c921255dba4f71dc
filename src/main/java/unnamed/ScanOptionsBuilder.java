/*
 * Gives callers one fresh ScanOptions to fill in place through the final field.
 */
package unnamed;

/** Holds a new {@link ScanOptions} for the caller to fill. */
public final class ScanOptionsBuilder {
    public final ScanOptions options = new ScanOptions();
}
