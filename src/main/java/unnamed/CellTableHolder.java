package unnamed;

/**
 * Holds nested sparse maps of Cell values; the outer map starts empty.
 */
public final class CellTableHolder {
  public SparseMap<SparseMap<Cell>> lists = new SparseMap<>();
}
