/*
 * Message with two int fields and a nested ProgressDetails, which stays null until set;
 * dynamicMethod handles only NEW_MUTABLE_INSTANCE itself and leaves the rest to commonMethod.
 */
package unnamed;

/** The device's update state, with download details. */
public final class UpdateProgress extends ProtoMessage<UpdateProgress, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public int state;
    public int applyMode;
    public ProgressDetails details;

    public static final UpdateProgress DEFAULT_INSTANCE = new UpdateProgress();

    static {
        defaultInstanceMap.put(UpdateProgress.class, DEFAULT_INSTANCE);
    }

    private UpdateProgress() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new UpdateProgress() : commonMethod(method);
    }
}
