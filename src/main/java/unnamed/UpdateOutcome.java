/*
 * Field-less message type whose dynamicMethod makes a fresh instance for NEW_MUTABLE_INSTANCE and
 * passes every other request to commonMethod; its default instance is registered when the class
 * loads.
 */
package unnamed;

/** The payload of a stop-update request; it carries no fields. */
public final class UpdateOutcome extends ProtoMessage<UpdateOutcome, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public static final UpdateOutcome DEFAULT_INSTANCE = new UpdateOutcome();

    static {
        defaultInstanceMap.put(UpdateOutcome.class, DEFAULT_INSTANCE);
    }

    private UpdateOutcome() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new UpdateOutcome() : commonMethod(method);
    }
}
