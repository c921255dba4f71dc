/*
 * Hex encoding of a ByteString's bytes, the inverse of HexCodec.decode.
 */
package unnamed;

/** Text forms of id bytes. */
public final class Encodings {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private Encodings() {
    }

    /** Lower-case hex, two digits a byte. */
    public static String encode(ByteString bytes) {
        byte[] data = bytes.toByteArray();
        char[] text = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask undoes sign extension: byte -1 shifts to -1, & 0xF gives 15, so it prints
            // "ff"; 0x0A prints "0a".
            text[2 * i] = HEX_DIGITS[(data[i] >> 4) & 0xF];
            text[2 * i + 1] = HEX_DIGITS[data[i] & 0xF];
        }
        return new String(text);
    }
}
