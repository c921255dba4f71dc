/*
 * Protocol message with version and build string fields, both starting empty rather than null. A
 * static block registers the shared default instance. dynamicMethod returns a fresh instance for
 * NEW_MUTABLE_INSTANCE and passes every other request to commonMethod.
 */
package unnamed;

/** Names one build of the device software. */
public final class PackageId extends ProtoMessage<PackageId, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public String version = "";
    public String build = "";

    public static final PackageId DEFAULT_INSTANCE = new PackageId();

    static {
        defaultInstanceMap.put(PackageId.class, DEFAULT_INSTANCE);
    }

    private PackageId() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new PackageId() : commonMethod(method);
    }
}
