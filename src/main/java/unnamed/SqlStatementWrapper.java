/*
 * Adapts an SQLiteStatement to the SqlStatement interface. Parameter binding is inherited from
 * SqliteProgramBinder, which receives the same statement, and the three execute methods forward to
 * it directly.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

/** Implementation of SqlStatement delegated to an SQLiteStatement. */
final class SqlStatementWrapper extends SqliteProgramBinder implements SqlStatement {

  private final SQLiteStatement statement;

  SqlStatementWrapper(SQLiteStatement statement) {
    super(statement);
    this.statement = statement;
  }

  @Override
  public final void execute() {
    statement.execute();
  }

  @Override
  public final int executeUpdateDelete() {
    // Returns the number of rows the statement affected, as SQLiteStatement defines it.
    return statement.executeUpdateDelete();
  }

  @Override
  public final long executeInsert() {
    // Returns the row ID of the inserted row, or -1 if the insert failed, as SQLiteStatement
    // defines it.
    return statement.executeInsert();
  }
}
