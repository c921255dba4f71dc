// Stand-in for com.google.common.flogger.GoogleLogger (Flogger), writing to android.util.Log.
package com.google.common.flogger;

import android.util.Log;

import java.util.Locale;
import java.util.logging.Level;

/**
 * The part of Flogger's GoogleLogger the app calls: {@code forEnclosingClass().at(level).log(..)}.
 */
public final class GoogleLogger {
    private final String tag;

    private GoogleLogger(String tag) {
        this.tag = tag;
    }

    public static GoogleLogger forEnclosingClass() {
        // Frame 0 is this method, frame 1 the class initialiser that calls it.
        String name = new Throwable().getStackTrace()[1].getClassName();
        return new GoogleLogger(name.substring(name.lastIndexOf('.') + 1));
    }

    public Api at(Level level) {
        int value = level.intValue();
        int priority = value >= Level.SEVERE.intValue() ? Log.ERROR
                : value >= Level.WARNING.intValue() ? Log.WARN
                : value >= Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
        // Flogger returns a no-op api for a disabled level; here every level gets an Api that
        // prints.
        return new Api(tag, priority);
    }

    /** One log statement at a fixed level. */
    public static final class Api {
        private final String tag;
        private final int priority;

        Api(String tag, int priority) {
            this.tag = tag;
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, tag, message);
        }

        public void log(String format, Object arg) {
            Log.println(priority, tag, String.format(Locale.ROOT, format, arg));
        }
    }
}
