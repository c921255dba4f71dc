/*
 * A proto message for one app: package name, label, sample flag, description and detail model. The
 * strings start empty. getDescription returns the shared default when no description is set, not
 * null, so callers can read its text without a null check.
 */
package unnamed;

/** An app on the board, or a sample app from the bundled metadata. */
public final class AppInfo extends ProtoMessage<AppInfo, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public String packageName = "";
    public String label = "";
    public boolean isSample;
    public AppDescription description;
    /**
     * applicationModel has no getter here and can be null.
     */
    public ApplicationModel applicationModel;

    public static final AppInfo DEFAULT_INSTANCE = new AppInfo();

    static {
        defaultInstanceMap.put(AppInfo.class, DEFAULT_INSTANCE);
    }

    private AppInfo() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new AppInfo() : commonMethod(method);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }

    /** Only sample apps open a detail screen, so only their rows take clicks. */
    public boolean getClickable() {
        return isSample;
    }

    public AppDescription getDescription() {
        return description == null ? AppDescription.DEFAULT_INSTANCE : description;
    }
}
