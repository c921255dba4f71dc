/*
 * Bundles a table observer with parallel arrays of table ids, names and version numbers; the
 * arrays are stored by reference, not copied. For an observer of exactly one table, it also builds
 * a read-only set holding that table's name.
 */
package unnamed;

import android.util.ArraySet;

import java.util.Collections;
import java.util.Set;

/**
 * Holds a TableObserver with its table ids, names and versions.
 */
public final class ObserverWrapper {

  public final TableObserver observer;
  public final int[] tableIds;
  public final String[] tableNames;
  public final long[] versions;

  public ObserverWrapper(TableObserver observer, int[] tableIds, String[] tableNames,
      long[] versions) {
    this.observer = observer;
    this.tableIds = tableIds;
    this.tableNames = tableNames;
    this.versions = versions;
    // A single name is also kept as an unmodifiable set.
    if (tableIds.length == 1) {
      Set<String> nameSet = new ArraySet<String>();
      nameSet.add(this.tableNames[0]);
      this.singleTableSet = Collections.unmodifiableSet(nameSet);
    } else {
      this.singleTableSet = null;
    }
  }

  public final Set<String> singleTableSet;
}
