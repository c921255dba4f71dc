/*
 * Carries a target PackageId, a float progress and a total byte count; dynamicMethod builds a new
 * instance for NEW_MUTABLE_INSTANCE and hands every other method to commonMethod.
 */
package unnamed;

/** How far the download of a package has come. */
public final class ProgressDetails extends ProtoMessage<ProgressDetails, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public PackageId targetPackageId;
    public float progress;
    public long totalBytes;

    public static final ProgressDetails DEFAULT_INSTANCE = new ProgressDetails();

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is already set when it is stored.
        defaultInstanceMap.put(ProgressDetails.class, DEFAULT_INSTANCE);
    }

    private ProgressDetails() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new ProgressDetails() : commonMethod(method);
    }
}
