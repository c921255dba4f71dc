package unnamed;

/** A query that knows its SQL and binds its own arguments. */
public interface SupportQuery {

    /** The SQL text. */
    String a();

    /** Binds the arguments into the program that runs the SQL. */
    void a(PayloadWriter program);
}
