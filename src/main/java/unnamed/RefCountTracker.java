package unnamed;

import java.util.Arrays;

/**
 * Keeps a reference count per index and reports which indices became active or inactive since the
 * changes were last collected.
 */
public final class RefCountTracker {
  private final long[] counts;
  private final boolean[] lastStates;
  private final int[] changes;
  private boolean changed;
  public boolean dispatched;

  /**
   * Every count starts at zero and every last state at inactive, so the first collection reports
   * only indices retained since construction.
   */
  RefCountTracker(int size) {
    this.counts = new long[size];
    this.lastStates = new boolean[size];
    this.changes = new int[size];
    Arrays.fill(this.counts, 0);
    Arrays.fill(this.lastStates, false);
  }

  /**
   * Increments the reference count of each index. An index whose count was zero marks the tracker
   * as changed.
   *
   * @return whether any index went from zero to one reference
   */
  public boolean retain(int... indices) {
    boolean activated = false;
    synchronized (this) {
      for (int index : indices) {
        long count = counts[index];
        counts[index] = count + 1;
        // Only a 0 to 1 transition marks a change. Further retains only raise the count.
        if (count == 0) {
          changed = true;
          activated = true;
        }
      }
    }
    return activated;
  }

  /**
   * Decrements the reference count of each index. An index whose count was one marks the tracker as
   * changed.
   *
   * @return whether any index went from one to zero references
   */
  boolean release(int... indices) {
    boolean deactivated = false;
    synchronized (this) {
      for (int index : indices) {
        long count = counts[index];
        counts[index] = count - 1;
        // Only a 1 to 0 transition marks a change. Releasing an index at zero drives its count
        // negative without marking anything.
        if (count == 1) {
          changed = true;
          deactivated = true;
        }
      }
    }
    return deactivated;
  }

  /**
   * Returns, per index, 1 if it became active, 2 if it became inactive and 0 if it kept its state
   * since the last collection, and sets {@link #dispatched}.
   *
   * <p>Returns null if nothing changed or if {@link #dispatched} is still set.
   */
  int[] collectChanges() {
    synchronized (this) {
      // While dispatched is set, changed stays true, so pending changes are reported by the first
      // collection after dispatched is cleared.
      if (changed && !dispatched) {
        int length = counts.length;
        for (int i = 0; i < length; i++) {
          boolean isActive = counts[i] > 0;
          // The comparison is against the state at the last collection. A retain followed by a
          // release between collections reports 0.
          if (isActive != lastStates[i]) {
            changes[i] = isActive ? 1 : 2;
          } else {
            changes[i] = 0;
          }
          lastStates[i] = isActive;
        }
        dispatched = true;
        changed = false;
        // This is the internal buffer, so the next collection overwrites it.
        return changes;
      }
      return null;
    }
  }
}
