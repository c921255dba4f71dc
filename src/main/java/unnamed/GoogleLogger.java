/*
 * Fluent logging that ends in Android Log: at picks a level and returns a fresh statement object,
 * withCause attaches a throwable, and log formats the text and hands priority, text and cause to
 * the backend, which forEnclosingClass names after the calling class.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.logging.Level;

/**
 * The app's logger: {@code LOGGER.at(Level.WARNING).withCause(e).log("fmt %s", arg)} ends up in
 * {@link Log} under the tag of its backend.
 */
public class GoogleLogger {
    private final NamedLogBackend backend;

    public GoogleLogger(NamedLogBackend backend) {
        this.backend = backend;
    }

    /** Returns a logger tagged with the simple name of the class that calls this. */
    public static GoogleLogger forEnclosingClass() {
        // The first stack frame outside this class is the class whose static field is being set.
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            String name = frame.getClassName();
            if (!name.equals(GoogleLogger.class.getName())) {
                // Keeps the part after the last dot: "unnamed.ImageLoader" becomes "ImageLoader",
                // and a nested "unnamed.Outer$Inner" becomes "Outer$Inner".
                return new GoogleLogger(new NamedLogBackend(name.substring(name.lastIndexOf('.') + 1)));
            }
        }
        // Reached only when the stack trace holds no frame of another class.
        return new GoogleLogger(new NamedLogBackend("GoogleLogger"));
    }

    public LoggingApi at(Level level) {
        // A new Api per call, so a cause set on one statement never reaches the next.
        return new Api(backend, level);
    }

    /** Maps java.util.logging levels onto Android priorities. */
    static int priority(Level level) {
        int value = level.intValue();
        // A level goes to the highest band it reaches: CONFIG (700) is below INFO (800) but at
        // least FINE (500), so it logs as DEBUG; FINER and below log as VERBOSE.
        if (value >= Level.SEVERE.intValue()) {
            return Log.ERROR;
        } else if (value >= Level.WARNING.intValue()) {
            return Log.WARN;
        } else if (value >= Level.INFO.intValue()) {
            return Log.INFO;
        } else if (value >= Level.FINE.intValue()) {
            return Log.DEBUG;
        }
        return Log.VERBOSE;
    }

    /** Formats printf-style, as flogger does; a format that does not fit its arguments still logs. */
    static String format(String format, Object... args) {
        // Without arguments the text is logged as it is, so a stray % in a plain message cannot
        // throw.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.ROOT, format, args);
        } catch (IllegalFormatException e) {
            // A mismatch such as "count %d" with "x" logs "count %d [x]" instead of losing the
            // message.
            return format + " " + Arrays.toString(args);
        }
    }

    /** One log statement in the making. */
    private static final class Api implements LoggingApi {
        private final NamedLogBackend backend;
        private final Level level;
        private Throwable cause;

        Api(NamedLogBackend backend, Level level) {
            this.backend = backend;
            this.level = level;
        }

        @Override
        public LoggingApi withCause(Throwable cause) {
            this.cause = cause;
            return this;
        }

        @Override
        public LoggingApi withInjectedLogSite(String className, String methodName, int line, String fileName) {
            // The tag already names the class and Logcat adds the time, so the site is not printed.
            return this;
        }

        @Override
        public void log(String message) {
            // String.valueOf turns a null message into "null" rather than failing.
            backend.log(priority(level), String.valueOf(message), cause);
        }

        @Override
        public void log(String format, Object... args) {
            backend.log(priority(level), format(String.valueOf(format), args), cause);
        }
    }
}
