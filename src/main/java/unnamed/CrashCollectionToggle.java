/*
 * Interface for reading and switching whether crash reports are collected.
 */
package unnamed;

/** Turns the collection of crash reports on or off, and tells whether it is on. */
public interface CrashCollectionToggle {
    boolean isCrashCollectionEnabled();

    void setCrashCollectionEnabled(boolean enable);
}
