/*
 * Static argument checks under the names its callers use, all but checkRequired(String) handing
 * off to Checks; it also reaches SafeParcelReader's static members through this class's name.
 */
package unnamed;

import android.text.TextUtils;

/**
 * {@link SafeParcelReader} as the Wi-Fi client side names it, plus the argument checks it runs
 * before a request is queued, under the names it calls them by; {@link Checks} does the work.
 */
public final class CommonUtils extends SafeParcelReader {
    /**
     * Only static methods are used, so no instance is ever made.
     */
    private CommonUtils() {}

    public static <T> T checkNotNull(T value, Object message) {
        return Checks.checkNotNull(value, message);
    }

    public static <T> T requireNonNull(T value) {
        return Checks.checkNotNull(value, "null reference");
    }

    /** A required string must be non-empty. */
    public static String checkRequired(String value, Object message) {
        // TextUtils.isEmpty is true for both null and "", so either one throws.
        if (TextUtils.isEmpty(value)) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }

    /** A required int (an enum number) must not be 0, the unset value. */
    public static int checkRequired(int value, Object message) {
        return Checks.checkNotZero(value, message);
    }

    public static void checkArgument(boolean expression, Object message) {
        Checks.checkArgument(expression, message);
    }
}
