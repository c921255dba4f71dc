package unnamed;

import java.util.Arrays;
import java.util.Set;

public abstract class TableObserver {
    public final String[] tableNames;

    /**
     * The first name goes last: ("A", "B", "C") gives ["B", "C", "A"].
     */
    public TableObserver(String str, String... strArr) {
        this.tableNames = Arrays.copyOf(strArr, strArr.length + 1);
        this.tableNames[strArr.length] = str;
    }

    public TableObserver(String[] strArr) {
        // Copied, so later changes to the caller's array do not alter the observed names.
        this.tableNames = Arrays.copyOf(strArr, strArr.length);
    }

    public abstract void onInvalidated(Set<String> set);
}
