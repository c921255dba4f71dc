/*
 * Immutable wrapper around a single display name.
 */
package unnamed;

/** The name this phone shows to a board it connects to. */
public final class ServiceKey {
    public final String name;

    public ServiceKey(String name) {
        this.name = name;
    }
}
