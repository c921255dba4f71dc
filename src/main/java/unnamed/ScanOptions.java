/*
 * Mutable holder for the product ids a setup scan reports.
 */
package unnamed;

/** What a setup scan looks for: the product ids of the boards to report. */
public final class ScanOptions {
    public ByteCodec[] productIds;
}
