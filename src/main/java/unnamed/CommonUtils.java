package unnamed;

import android.text.TextUtils;

/**
 * {@link SafeParcelReader} as the Wi-Fi client side names it, plus the argument checks it runs
 * before a request is queued.
 */
public final class CommonUtils extends SafeParcelHelper {
    private CommonUtils() {}

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** A required string must be non-empty. */
    public static String checkRequired(String value, Object message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }

    /** A required int (an enum number) must not be 0, the unset value. */
    public static int checkRequired(int value, Object message) {
        if (value == 0) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
