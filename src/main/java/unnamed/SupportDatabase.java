/*
 * Database interface, closed through Closeable, that exposes statement compiling, raw SQL,
 * queries, transaction control and file and attachment metadata.
 */
package unnamed;

import android.database.Cursor;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

/**
 * An open database as the Room-like runtime sees it. DatabaseHolder puts it over the framework's
 * SQLiteDatabase.
 */
public interface SupportDatabase extends Closeable {

    /** Compiles one statement for repeated use. */
    SqlStatement compileStatement(String sql);

    void execSQL(String sql);

    /** Runs a query whose arguments the query itself binds. */
    Cursor query(SupportQuery query);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    boolean isOpen();

    String getPath();

    List<Pair<String, String>> getAttachedDbs();
}
