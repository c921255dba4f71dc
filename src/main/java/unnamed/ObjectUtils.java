package unnamed;

/** The key an API's client is found by among the connected clients (Api.ClientKey). */
public final class ObjectUtils<C extends Client> {
    public ObjectUtils(byte unused) {
    }
}
