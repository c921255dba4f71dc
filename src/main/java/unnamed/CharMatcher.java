/*
 * One abstract test per character; subclasses decide which characters match.
 */
package unnamed;

/**
 * Decides whether a character belongs to a set, e.g. the characters a {@link Splitter} trims.
 */
public abstract class CharMatcher {

    public abstract boolean matches(char c);
}
