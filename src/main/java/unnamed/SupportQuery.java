package unnamed;

/** A query that knows its SQL and binds its own arguments. */
public interface SupportQuery {

    /** The SQL text. */
    String getSql();

    /** Binds the arguments into the program that runs the SQL. */
    void bindTo(SupportProgram program);
}
