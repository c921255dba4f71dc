package unnamed;

import android.util.ArraySet;

import java.util.Collections;
import java.util.Set;

/**
 * Holds parallel id, name and time arrays for a TableObserver.
 */
public final class RecordKeys {

  public final TableObserver entity;
  public final int[] ids;
  public final String[] names;
  public final long[] times;

  public RecordKeys(TableObserver entity, int[] ids, String[] names, long[] times) {
    this.entity = entity;
    this.ids = ids;
    this.names = names;
    this.times = times;
    // A single name is also kept as an unmodifiable set.
    if (ids.length == 1) {
      Set<String> nameSet = new ArraySet<String>();
      nameSet.add(this.names[0]);
      this.nameSet = Collections.unmodifiableSet(nameSet);
    } else {
      this.nameSet = null;
    }
  }

  public final Set<String> nameSet;
}
