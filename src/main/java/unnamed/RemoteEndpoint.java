/*
 * Identity of a remote endpoint, with equality and hashing based only on its id.
 */
package unnamed;

import java.util.Objects;

/**
 * The other end of a setup connection, known by its endpoint id. Equal ids are one endpoint, as
 * maps keyed by it need.
 */
public final class RemoteEndpoint {
    public final String id;

    public RemoteEndpoint(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals makes two endpoints with null ids equal to each other.
        return other instanceof RemoteEndpoint && Objects.equals(id, ((RemoteEndpoint) other).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals.
        return Objects.hashCode(id);
    }
}
