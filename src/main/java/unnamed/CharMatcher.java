package unnamed;

/**
 * Decides whether a character belongs to a set, e.g. the characters a {@link Splitter} trims.
 */
public abstract class CharMatcher {
    /** Matches nothing: the default trimmer, which trims nothing. */
    public static final CharMatcher NONE = new CharMatcher() {
        @Override
        public boolean matches(char c) {
            return false;
        }
    };

    /** Matches the characters {@link Character#isWhitespace} accepts. */
    public static final CharMatcher WHITESPACE = new CharMatcher() {
        @Override
        public boolean matches(char c) {
            return Character.isWhitespace(c);
        }
    };

    public abstract boolean matches(char c);
}
