/*
 * Writes log lines through android.util.Log. The tag is fixed when the object is built, and each
 * call supplies a priority, a message and an optional throwable whose stack trace is added to the
 * end of the message.
 */
package unnamed;

import android.util.Log;

/**
 * Writes finished log statements to {@link Log} under one fixed tag.
 */
public final class NamedLogBackend {
    private final String tag;

    public NamedLogBackend(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String message, Throwable cause) {
        // Log.println has no Throwable parameter, so the stack trace goes after the message the
        // same way Log.e(tag, msg, tr) would print it.
        if (cause != null) {
            message = message + '\n' + Log.getStackTraceString(cause);
        }
        Log.println(priority, tag, message);
    }
}
