package unnamed;

/** Supplies a fresh value for a field factory. */
public interface dkp {
    Object a();
}
