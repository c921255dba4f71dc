/*
 * Single-field message wrapping one UpdateProgress, which is null until assigned; dynamicMethod
 * builds a new wrapper for NEW_MUTABLE_INSTANCE and hands other requests to commonMethod.
 */
package unnamed;

/** The payload of an update-progress message. */
public final class UpdateProgressWrapper extends ProtoMessage<UpdateProgressWrapper, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public UpdateProgress progress;

    public static final UpdateProgressWrapper DEFAULT_INSTANCE = new UpdateProgressWrapper();

    static {
        // Runs at class load, after DEFAULT_INSTANCE above is built.
        defaultInstanceMap.put(UpdateProgressWrapper.class, DEFAULT_INSTANCE);
    }

    private UpdateProgressWrapper() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new UpdateProgressWrapper() : commonMethod(method);
    }
}
