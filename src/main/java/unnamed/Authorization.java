/*
 * A message with one string field that starts empty; dynamicMethod makes new instances and leaves
 * every other request to the shared base handling.
 */
package unnamed;

/** An authorization request; the app's answer carries its stored code. */
public final class Authorization extends ProtoMessage<Authorization, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public String authCode = "";

    public static final Authorization DEFAULT_INSTANCE = new Authorization();

    static {
        // Registered when the class loads, so lookups by class find this default.
        defaultInstanceMap.put(Authorization.class, DEFAULT_INSTANCE);
    }

    private Authorization() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new Authorization() : commonMethod(method);
    }
}
