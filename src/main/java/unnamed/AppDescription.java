/*
 * A proto message holding one text field, empty by default. dynamicMethod makes fresh instances
 * and leaves all other build steps to commonMethod.
 */
package unnamed;

/** The description shown under an app's name. */
public final class AppDescription extends ProtoMessage<AppDescription, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public String text = "";

    public static final AppDescription DEFAULT_INSTANCE = new AppDescription();

    static {
        // Puts the default instance into defaultInstanceMap, keyed by class, when the class loads.
        defaultInstanceMap.put(AppDescription.class, DEFAULT_INSTANCE);
    }

    private AppDescription() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new AppDescription() : commonMethod(method);
    }

    public String getText() {
        return text;
    }
}
