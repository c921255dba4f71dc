package unnamed;

/**
 * The fluent half of {@link GoogleLogger}: one log statement is built up from a level, an optional
 * cause and log site, and ends in a message. Each step is also offered under the short names
 * {@code a(..)} that the older call sites use.
 */
public interface LoggingApi {

    LoggingApi withCause(Throwable cause);

    LoggingApi a(Throwable cause);

    LoggingApi withInjectedLogSite(String className, String methodName, int line, String fileName);

    LoggingApi withLogSite(String className, String methodName, int line, String fileName);

    LoggingApi a(String className, String methodName, int line, String fileName);

    void log(String message);

    void log(String format, Object... args);

    void a(String message);

    void a(String format, Object... args);
}
