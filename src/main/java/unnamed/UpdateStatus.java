/*
 * Field-less message built like UpdateOutcome: dynamicMethod answers NEW_MUTABLE_INSTANCE with a
 * new object and defers the rest to commonMethod, and the default instance registers at class
 * load.
 */
package unnamed;

/** The payload of a start-update request; it carries no fields. */
public final class UpdateStatus extends ProtoMessage<UpdateStatus, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public static final UpdateStatus DEFAULT_INSTANCE = new UpdateStatus();

    static {
        defaultInstanceMap.put(UpdateStatus.class, DEFAULT_INSTANCE);
    }

    private UpdateStatus() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new UpdateStatus() : commonMethod(method);
    }
}
