/*
 * Query built from raw SQL and an argument array; bindTo maps each argument to a typed bind call
 * on the program.
 */
package unnamed;

/** A query given as SQL text plus its arguments, bound in order from index 1. */
public final class SimpleQuery implements SupportQuery {
    private final String sql;
    private final Object[] args;

    public SimpleQuery(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final String getSql() {
        return sql;
    }

    @Override
    public final void bindTo(SupportProgram program) {
        // A null array binds nothing, so the SQL then has to carry no placeholders.
        if (args == null) {
            return;
        }
        // Positions are 1-based: args {null, 5, "x"} give bindNull(1), bindLong(2, 5) and
        // bindString(3, "x").
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof Number) {
                // The callers pass whole numbers (versions), which SQLite stores as integers.
                program.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                // Any other type is bound by its toString; for example, Boolean.TRUE becomes
                // "true".
                program.bindString(i + 1, arg.toString());
            }
        }
    }
}
