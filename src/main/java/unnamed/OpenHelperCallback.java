/*
 * Base class for database lifecycle callbacks. The target schema version is fixed at construction,
 * and subclasses supply the create, upgrade, downgrade and open steps on a SupportDatabase. A
 * static helper removes a database's files.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

/**
 * What the open helper calls as it creates, migrates and opens a database of a given version; it
 * also deletes the files of a corrupt database.
 */
public abstract class OpenHelperCallback {
    public final int version;

    public OpenHelperCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SupportDatabase db);

    public abstract void onUpgrade(SupportDatabase db, int oldVersion, int newVersion);

    public abstract void onDowngrade(SupportDatabase db, int oldVersion, int newVersion);

    public abstract void onOpen(SupportDatabase db);

    /** Deletes a database file and its journal; an in-memory database has none. */
    static void deleteDatabaseFile(String fileName) {
        // Null, blank and in-memory names are skipped. The in-memory check ignores case, so
        // ":MEMORY:" is skipped too.
        if (fileName == null || fileName.trim().isEmpty()
                || fileName.equalsIgnoreCase(":memory:")) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + fileName);
        try {
            // deleteDatabase removes the main file together with its journal and other side files.
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
            // A file that cannot be deleted is reported; the open that follows will fail on it.
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }
}
