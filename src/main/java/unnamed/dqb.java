package unnamed;

/** A protocol enum constant of the second name set; a() is its wire number. */
public interface dqb {
    int a();
}
