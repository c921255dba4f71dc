/*
 * Holds the table names an observer watches and declares onInvalidated for subclasses. The varargs
 * constructor appends the first name after the others: ("A", "B", "C") gives [B, C, A].
 */
package unnamed;

import java.util.Arrays;
import java.util.Set;

public abstract class TableObserver {
    public final String[] tableNames;

    public TableObserver(String firstName, String... otherNames) {
        this.tableNames = Arrays.copyOf(otherNames, otherNames.length + 1);
        this.tableNames[otherNames.length] = firstName;
    }

    public TableObserver(String[] tableNames) {
        this.tableNames = Arrays.copyOf(tableNames, tableNames.length);
    }

    public abstract void onInvalidated(Set<String> tables);
}
