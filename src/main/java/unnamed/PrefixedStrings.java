/*
 * Reads and writes strings as one length byte followed by the UTF-8 bytes, and checks names
 * against a byte limit. Example: "abc" is written as the four bytes 3, 'a', 'b', 'c'.
 */
package unnamed;

import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Helper to read/write strings with a one byte prefix specifying their length.
 */
public final class PrefixedStrings {
  /** The maximum number of bytes a valid name may have. */
  private static final int MAX_DEVICE_NAME_BYTES = 48;
  private static final Charset charset = Charset.forName("UTF-8");

  public static boolean isValidName(String name) {
    // Bytes are counted, not characters, so a name with multi-byte UTF-8 characters reaches the
    // limit sooner.
    return !TextUtils.isEmpty(name)
        && name.getBytes(charset).length <= MAX_DEVICE_NAME_BYTES;
  }

  static String readPrefixedString(ByteBuffer buffer) {
    if (!buffer.hasRemaining()) {
      return null;
    }

    // The length byte is signed, so a prefix above 127 reads as negative and returns null; the
    // buffer position has advanced by one by then.
    byte nameLength = buffer.get();
    // A zero length, or fewer bytes left than the prefix claims, returns null without reading the
    // string bytes.
    if (nameLength <= 0 || buffer.remaining() < nameLength) {
      return null;
    }

    byte[] stringBytes = new byte[nameLength];
    buffer.get(stringBytes);

    return new String(stringBytes, charset);
  }


  static byte[] writePrefixedString(String string) {
    byte[] nameBytes = string.getBytes(charset);
    // The length is narrowed to one byte, so it is exact only for names of up to 255 bytes; valid
    // names are at most 48.
    byte nameLength = (byte) nameBytes.length;
    ByteBuffer byteBuffer = ByteBuffer.allocate(1 + nameBytes.length);
    byteBuffer.put(nameLength);
    byteBuffer.put(nameBytes);
    return byteBuffer.array();
  }
}
