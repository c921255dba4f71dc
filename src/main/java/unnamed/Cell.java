package unnamed;

/** One value of a CellTableHolder table; nothing reads its contents. */
public final class Cell {
}
