/*
 * Holds Cell objects in a two-level SparseArray keyed by two ints.
 */
package unnamed;

import android.util.SparseArray;

public final class CellTableHolder {
  public SparseArray<SparseArray<Cell>> lists = new SparseArray<>();
}
