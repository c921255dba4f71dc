/*
 * Hex decoder, the inverse of Encodings.encode: each pair of characters becomes one byte, high
 * digit first.
 */
package unnamed;

/** Turns a hex string such as a product id ("0000000001000100") into its bytes. */
public final class HexCodec {
    private HexCodec() {}

    /** Two digits a byte; throws IllegalArgumentException on an odd length or a non-hex digit. */
    public static byte[] decode(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits: " + hex);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex string: " + hex);
            }
            // "0a" gives 0x0A; "ff" gives 255, which the cast stores as -1; upper-case digits work
            // too, and an empty string gives an empty array.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
