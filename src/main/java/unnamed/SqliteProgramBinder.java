/*
 * Adapts an Android SQLiteProgram to the SupportProgram interface. Each method passes its
 * arguments unchanged to the wrapped program, so argument checks and errors are those of
 * SQLiteProgram, and close closes that program.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

/**
 * Forwards SupportProgram calls to SQLiteProgram binds. Indexes follow SQLite's bind numbering,
 * which starts at 1.
 */
class SqliteProgramBinder implements SupportProgram {
  private final SQLiteProgram program;

  SqliteProgramBinder(SQLiteProgram program) {
    this.program = program;
  }

  @Override
  public final void bindNull(int index) {
    program.bindNull(index);
  }

  @Override
  public final void bindLong(int index, long value) {
    program.bindLong(index, value);
  }

  @Override
  public final void bindDouble(int index, double value) {
    program.bindDouble(index, value);
  }

  @Override
  public final void bindString(int index, String value) {
    program.bindString(index, value);
  }

  @Override
  public final void bindBlob(int index, byte[] value) {
    program.bindBlob(index, value);
  }

  @Override
  public void close() {
    program.close();
  }
}
