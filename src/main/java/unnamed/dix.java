package unnamed;

/** Supplies a value on demand. */
public interface dix {
    Object a();
}
