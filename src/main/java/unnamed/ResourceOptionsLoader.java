package unnamed;

/**
 * Options loader that starts empty until loadFromResources fills it.
 */
public final class ResourceOptionsLoader extends FirebaseOptionsLoader {
    public ResourceOptionsLoader() {
        super(null);
    }
}
