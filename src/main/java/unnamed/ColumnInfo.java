/*
 * Immutable description of one table column, with equals and hashCode over every field so two
 * descriptions of the same column can be matched; the declared type is compared ignoring case.
 */
package unnamed;

/** One column of a table as the schema check compares it. */
public final class ColumnInfo {
    public final String name;
    public final String type;
    public final boolean notNull;
    /** Position in the primary key counted from 1; 0 when not part of it. */
    public final int primaryKeyPosition;

    public ColumnInfo(String name, String type, boolean notNull, int primaryKeyPosition) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(o instanceof ColumnInfo)) {
            return false;
        }
        ColumnInfo other = (ColumnInfo) o;
        // SQLite keeps the declared type as written, so its case does not matter.
        return name.equals(other.name) && notNull == other.notNull
                && primaryKeyPosition == other.primaryKeyPosition
                && (type == null ? other.type == null : type.equalsIgnoreCase(other.type));
    }

    @Override
    public int hashCode() {
        // The type is left out of the hash because equals ignores its case; hashing it as written
        // would give equal columns different hashes. For "id", notNull true and key position 1,
        // the hash is "id".hashCode() * 31 + 7 + 1.
        return name.hashCode() * 31 + (notNull ? 1 : 0) * 7 + primaryKeyPosition;
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + "}";
    }
}
