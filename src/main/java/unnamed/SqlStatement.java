package unnamed;

/** A compiled statement: its arguments are bound through PayloadWriter, then it is run. */
public interface SqlStatement extends PayloadWriter {

    void execute();

    long executeInsert();

    int executeUpdateDelete();
}
