/*
 * Checks analytics event names in three independent steps. Each step returns false and logs a
 * warning labelled with the type on failure. A static helper cuts values that are too long, and
 * reportError logs a rejection. Lengths are counted in Unicode code points, not UTF-16 chars, in
 * both isWithinLength and truncate.
 */
package unnamed;

import java.util.logging.Level;

/**
 * The checks an analytics event name passes before the event is logged: a valid name, one the app
 * may use, and not too long. A failed check is logged here; the caller reports it with
 * {@link #reportError} and drops the event.
 */
public final class MeasurementUtils {
    private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

    /** Non-empty, a letter first, then letters, digits and underscores only. */
    public boolean isValidName(String type, String name) {
        if (name == null || name.isEmpty()) {
            logger.at(Level.WARNING).log("%s name is required", type);
            return false;
        }
        // The name is non-empty here; codePointAt reads a whole surrogate pair, so a letter
        // outside the basic plane is accepted.
        if (!Character.isLetter(name.codePointAt(0))) {
            logger.at(Level.WARNING).log("%s name must start with a letter: %s", type, name);
            return false;
        }
        // Steps one code point at a time: "a_1" passes, while "a-b" fails at the '-'.
        for (int i = 0; i < name.length(); i = name.offsetByCodePoints(i, 1)) {
            int c = name.codePointAt(i);
            if (c != '_' && !Character.isLetterOrDigit(c)) {
                logger.at(Level.WARNING)
                        .log("%s name must be letters, digits or _: %s", type, name);
                return false;
            }
        }
        return true;
    }

    /** Whether the rules let the app use this name. */
    public boolean isAllowed(String type, EventNameRules rules, String name) {
        // rules.permits alone decides; this method only adds the warning.
        if (!rules.permits(name)) {
            logger.at(Level.WARNING).log("%s name is reserved: %s", type, name);
            return false;
        }
        return true;
    }

    public boolean isWithinLength(String type, int maxLength, String name) {
        // Counts code points, so a surrogate pair is one character: with maxLength 3, "abcd" (4)
        // fails and "abc" passes.
        if (name.codePointCount(0, name.length()) > maxLength) {
            logger.at(Level.WARNING)
                    .log("%s name is longer than %d characters: %s", type, maxLength, name);
            return false;
        }
        return true;
    }

    /**
     * A string of at most maxLength characters: a longer one is cut and, with ellipsis, ends in
     * "...", without it becomes null.
     */
    public static String truncate(String value, int maxLength, boolean ellipsis) {
        // null, and any value already within maxLength, comes back unchanged.
        if (value == null || value.codePointCount(0, value.length()) <= maxLength) {
            return value;
        }
        // The cut falls on a code point boundary: truncate("abcdef", 4, true) gives "abcd...", and
        // with false it gives null.
        return ellipsis
                ? value.substring(0, value.offsetByCodePoints(0, maxLength)) + "..."
                : null;
    }

    /** Records a rejected event: the error code, the parameter that names the value, its length. */
    public void reportError(int errorCode, String param, String value, int length) {
        // Only logs; dropping the event is left to the caller.
        logger.at(Level.WARNING).log("Analytics error %d: %s=%s (length %d)",
                errorCode, param, value, length);
    }
}
