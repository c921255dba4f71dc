/*
 * Indexed parameter sink: a caller binds null, double, long, string or byte-array values by
 * position, then closes it.
 */
package unnamed;

import java.io.Closeable;

/**
 * Each value is written under an index; close the writer when done.
 */
public interface SupportProgram extends Closeable {
  void bindNull(int index);

  void bindDouble(int index, double value);

  void bindLong(int index, long value);

  void bindString(int index, String value);

  void bindBlob(int index, byte[] value);
}
