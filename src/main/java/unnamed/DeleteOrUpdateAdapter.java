/*
 * Deletes or updates entities by reusing one cached compiled statement. A subclass binds an
 * entity's values, and handle or handleAll acquires the statement, executes it and releases it in
 * a finally block, even when binding or execution throws.
 */
package unnamed;

/**
 * Deletes or updates rows of one entity type through a cached statement that selects the row by
 * its key.
 *
 * @param <T> The type of the entities.
 */
public abstract class DeleteOrUpdateAdapter<T> extends CachedStatement {

    public DeleteOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /** Binds the entity's values, key included, on the statement. */
    public abstract void bind(SqlStatement statement, T entity);

    /** Runs the statement for one entity and returns the number of rows it changed. */
    public final int handle(T entity) {
        SqlStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }

    /** Runs the statement for each entity in turn and returns the rows changed in all. */
    public final int handleAll(T[] entities) {
        SqlStatement statement = acquire();
        try {
            // Each bind overwrites the previous entity's values on the same statement. Example:
            // for three entities where one has no matching row, the result is 1 + 1 + 0 = 2; an
            // empty array gives 0.
            int changed = 0;
            for (T entity : entities) {
                bind(statement, entity);
                changed += statement.executeUpdateDelete();
            }
            return changed;
        } finally {
            release(statement);
        }
    }
}
