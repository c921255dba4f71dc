/*
 * Statement interface adding three ways to run once arguments are bound.
 */
package unnamed;

/** A compiled statement: its arguments are bound through SupportProgram, then it is run. */
public interface SqlStatement extends SupportProgram {

    void execute();

    long executeInsert();

    int executeUpdateDelete();
}
