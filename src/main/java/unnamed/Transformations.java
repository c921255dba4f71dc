/*
 * Holds one shared, stateless instance; the private constructor permits no other.
 */
package unnamed;

/** Named image transformations; {@link #DEFAULT} leaves the image as decoded. */
public final class Transformations {
    public static final Transformations DEFAULT = new Transformations();

    private Transformations() {
    }
}
