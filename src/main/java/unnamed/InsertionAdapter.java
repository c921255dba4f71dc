package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Insertion adapter provides a preCompiled statement that can insert items of the associated type into
 * the associated db and provides insertion methods based on this statement.
 * <p>
 * Implementations will iterate over the given items separately so if a large array is given via
 * {@link #insertAndGetIds(Object[])}, consider wrapping these calls in a transaction
 * for best performance.
 *
 * @param <T> The type of the input items.
 */
public abstract class InsertionAdapter<T> extends CachedStatement {

    /**
     * Creates an Insertion adapter that will insert into the given db.
     *
     * @param database The db instance in which the inserted items will be placed.
     */
    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Binds the query parameters for the insertion of an item into the given {@link SqlStatement}.
     *
     * @param statement The preCompiled statement to bind values on.
     * @param entity    The item whose values should be bound on the given statement.
     */
    public abstract void bind(SqlStatement statement, T entity);

    /**
     * Inserts the items into the db and returns the inserted row ids.
     *
     * @param entities The items to insert.
     * @return The SQLite row ids of the inserted items.
     */
    public final List<Long> insertAndGetIds(T[] entities) {
        // acquire and release bracket the loop, so the statement goes back to the cache even if an
        // insert throws. Rows inserted before the failure are not undone here.
        SqlStatement statement = acquire();
        try {
            // An empty array still acquires the statement, but it runs no insert and returns an
            // empty list.
            List<Long> ids = new ArrayList<Long>(entities.length);
            int i = 0;
            for (T entity : entities) {
                // One statement is reused, so each entity's values are bound just before its own
                // insert.
                bind(statement, entity);
                long id = statement.executeInsert();
                // ids keep the input order: ids.get(k) is the row id of entities[k].
                ids.add(i++, id);
            }
            return ids;
        } finally {
            release(statement);
        }
    }
}
