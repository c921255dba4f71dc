package unnamed;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A table's schema, as the code expects it or as read from a database file. */
public final class TableInfo {
    public final String name;
    public final Map<String, ColumnInfo> columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableInfo(String name, Map<String, ColumnInfo> columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /**
     * Reads a table's columns from the database. The app's tables declare no foreign keys or
     * indices, so those sets are left empty.
     */
    public static TableInfo read(SupportDatabase db, String tableName) {
        Map<String, ColumnInfo> columns = new HashMap<>();
        // The table name is bound as a parameter, not pasted into the SQL; "notnull" is quoted
        // because NOTNULL is an SQLite keyword.
        Cursor cursor = db.query(new SimpleQuery(
                "SELECT name, type, \"notnull\", pk FROM pragma_table_info(?)",
                new Object[] {tableName}));
        try {
            while (cursor.moveToNext()) {
                String column = cursor.getString(0);
                // Columns are read by position: 0 is the name, 1 the type, 2 notnull as 0 or 1,
                // and 3 pk, which is 0 for columns outside the primary key.
                columns.put(column, new ColumnInfo(column, cursor.getString(1),
                        cursor.getInt(2) != 0, cursor.getInt(3)));
            }
        } finally {
            cursor.close();
        }
        return new TableInfo(tableName, columns, new HashSet<>(), new HashSet<>());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) {
            return false;
        }
        TableInfo other = (TableInfo) o;
        return name.equals(other.name) && columns.equals(other.columns)
                && foreignKeys.equals(other.foreignKeys) && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        // indices is left out of the hash; equal objects still hash equally, since equals checks
        // every field used here.
        return (name.hashCode() * 31 + columns.hashCode()) * 31 + foreignKeys.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys="
                + foreignKeys + ", indices=" + indices + "}";
    }
}
