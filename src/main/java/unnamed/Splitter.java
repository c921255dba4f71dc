/*
 * Immutable settings holder with no logic; every field is fixed at construction.
 */
package unnamed;

/**
 * The settings a {@link SplittingIterator} splits by: what to trim from each piece, whether to
 * drop empty pieces, and how many pieces at most.
 */
public final class Splitter {
    public final CharMatcher trimmer;
    public final boolean omitEmptyStrings;
    public final int limit;

    public Splitter(CharMatcher trimmer, boolean omitEmptyStrings, int limit) {
        this.trimmer = trimmer;
        this.omitEmptyStrings = omitEmptyStrings;
        this.limit = limit;
    }
}
