/*
 * Message of four fields whose dynamicMethod creates a new instance for NEW_MUTABLE_INSTANCE and
 * delegates the rest to commonMethod.
 */
package unnamed;

/** The device's answer to a start-update request: how the update will be applied. */
public final class UpdateSettings extends ProtoMessage<UpdateSettings, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public boolean autoRestart;
    public String deviceId = "";
    public int mode;
    /**
     * A separate flag, so whether mode was set is read from hasMode, not from mode being 0.
     */
    public boolean hasMode;

    public static final UpdateSettings DEFAULT_INSTANCE = new UpdateSettings();

    static {
        defaultInstanceMap.put(UpdateSettings.class, DEFAULT_INSTANCE);
    }

    private UpdateSettings() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new UpdateSettings() : commonMethod(method);
    }
}
