package unnamed;

/** Looks up a constant of the second name set by wire number. */
public interface dqc {
    dqb a(int number);
}
