package unnamed;

import java.io.Closeable;

/**
 * Each value is written under an index; close the writer when done.
 */
public interface PayloadWriter extends Closeable {
  void writeInt(int index);

  void writeDouble(int index, double value);

  void writeLong(int index, long value);

  void writeString(int index, String value);

  void writeBytes(int index, byte[] value);
}
