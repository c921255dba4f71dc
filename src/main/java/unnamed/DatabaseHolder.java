/*
 * Adapts the framework SQLiteDatabase to the SupportDatabase interface so the rest of the code
 * works against one abstraction. Each method forwards to the wrapped database. compileStatement
 * also wraps the compiled statement, and query binds typed arguments through a cursor factory.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.util.List;

/** SupportDatabase over the framework's SQLiteDatabase; every call goes straight through. */
final class DatabaseHolder implements SupportDatabase {
    /**
     * The one framework database every call goes to; it is set once and never replaced.
     */
    private final SQLiteDatabase database;

    DatabaseHolder(SQLiteDatabase database) {
        this.database = database;
    }

    /** Whether this holder stands for the given framework database (the open helper reuses it). */
    final boolean wraps(SQLiteDatabase sqliteDatabase) {
        // This is a reference comparison, so a different SQLiteDatabase object on the same file
        // still gives false.
        return database == sqliteDatabase;
    }

    @Override
    public final SqlStatement compileStatement(String sql) {
        // Each call compiles a new statement and makes a new wrapper for it; nothing is cached
        // here.
        return new SqlStatementWrapper(database.compileStatement(sql));
    }

    @Override
    public final void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Override
    public final Cursor query(final SupportQuery query) {
        // The framework binds only strings through rawQuery, so the query binds its own typed
        // arguments into the compiled program before the cursor is made.
        return database.rawQueryWithFactory(
                (db, driver, editTable, program) -> {
                    // The empty argument array passed below leaves every argument to bindTo.
                    // bindTo runs after the SQL is compiled and before the cursor is returned.
                    query.bindTo(new SqliteProgramBinder(program));
                    return new SQLiteCursor(driver, editTable, program);
                },
                query.getSql(), new String[0], null);
    }

    @Override
    public final void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public final void endTransaction() {
        database.endTransaction();
    }

    @Override
    public final boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public final boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public final String getPath() {
        return database.getPath();
    }

    @Override
    public final List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public final void close() {
        database.close();
    }
}
