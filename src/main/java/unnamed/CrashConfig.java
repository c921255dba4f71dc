package unnamed;

/**
 * Supplies the crash API version; this base class returns V12.
 */
public class CrashConfig {
    public CrashVersion getApiVersion() {
        return CrashVersion.V12;
    }
}
