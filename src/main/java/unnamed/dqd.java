package unnamed;

/** Tells whether a wire number belongs to an enum. */
public interface dqd {
    boolean a(int number);
}
