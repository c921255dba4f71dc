/*
 * Stateless key whose byte argument is ignored, so keys differ only by identity.
 */
package unnamed;

/** The key an API's client is found by among the connected clients (Api.ClientKey). */
public final class ClientKey<C extends Client> {
    public ClientKey(byte unused) {
    }
}
