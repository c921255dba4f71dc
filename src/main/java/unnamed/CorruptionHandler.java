package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

/**
 * DatabaseErrorHandler that takes the array of databases to cleanup.
 */
final class CorruptionHandler implements DatabaseErrorHandler {
    private final DatabaseHolder[] databases;
    private final OpenHelperCallback callback;

    /**
     * Keeps the databases whose files are deleted when corruption is reported.
     */
    CorruptionHandler(DatabaseHolder[] databases, OpenHelperCallback callback) {
        this.databases = databases;
        this.callback = callback;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        // The database is taken from slot 0 when corruption is reported, not from dbObj. If the
        // slot is null, nothing is deleted.
        SupportDatabase db = this.databases[0];
        if (db != null) {
            Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.getPath());
            // A closed database cannot list its attached files, so only its own path is removed.
            if (!db.isOpen()) {
                OpenHelperCallback.deleteDatabaseFile(db.getPath());
                return;
            }
            List<Pair<String, String>> attachedDbs = null;
            try {
                try {
                    // Attached paths are listed before close, because they are read from the open
                    // handle.
                    attachedDbs = db.getAttachedDbs();
                } catch (SQLiteException e) {
                    // Listing attached databases may fail on a corrupt file; the main path is deleted instead.
                }
                try {
                    db.close();
                } catch (IOException e) {
                    // Closing is best effort before the files are deleted.
                }
            } finally {
                // The finally deletes files even if close throws an unchecked exception. When
                // listing succeeded, only the listed paths are removed.
                if (attachedDbs != null) {
                    for (Pair<String, String> pair : attachedDbs) {
                        OpenHelperCallback.deleteDatabaseFile(pair.second);
                    }
                } else {
                    OpenHelperCallback.deleteDatabaseFile(db.getPath());
                }
            }
        }

    }
}
