/*
 * Enum of crash API versions, each carrying its numeric level.
 */
package unnamed;

/** Versions of the crash reporting API; a higher level offers everything a lower one does. */
public enum CrashVersion {
    V11(11),
    V12(12);

    /**
     * The level, 11 or 12, is held apart from the ordinal.
     */
    public final int level;

    CrashVersion(int level) {
        this.level = level;
    }
}
