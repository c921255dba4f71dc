/*
 * Empty protocol message with a shared default instance registered by class at load. dynamicMethod
 * builds fresh instances and defers every other operation to commonMethod.
 */
package unnamed;

/** The payload of a stop-update response; it carries no fields. */
public final class StopUpdateResult extends ProtoMessage<StopUpdateResult, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public static final StopUpdateResult DEFAULT_INSTANCE = new StopUpdateResult();

    static {
        defaultInstanceMap.put(StopUpdateResult.class, DEFAULT_INSTANCE);
    }

    private StopUpdateResult() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new StopUpdateResult() : commonMethod(method);
    }
}
