/*
 * Every call but log returns an API to continue the chain; either log overload ends the statement,
 * the second one filling the format from args.
 */
package unnamed;

/**
 * The fluent half of {@link GoogleLogger}: one log statement is built up from a level, an optional
 * cause and log site, and ends in a message.
 */
public interface LoggingApi {

    LoggingApi withCause(Throwable cause);

    LoggingApi withInjectedLogSite(String className, String methodName, int line, String fileName);

    void log(String message);

    void log(String format, Object... args);
}
