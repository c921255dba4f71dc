/*
 * A message with one boolean field, false until set; the runtime gets new instances from
 * dynamicMethod and everything else from commonMethod.
 */
package unnamed;

/** Tells whether the device accepted the app's authorization code. */
public final class AuthorizationResult extends ProtoMessage<AuthorizationResult, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public boolean authorized;

    public static final AuthorizationResult DEFAULT_INSTANCE = new AuthorizationResult();

    static {
        defaultInstanceMap.put(AuthorizationResult.class, DEFAULT_INSTANCE);
    }

    private AuthorizationResult() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        // Only NEW_MUTABLE_INSTANCE is answered here, because the private constructor can be
        // reached only from inside this class.
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new AuthorizationResult() : commonMethod(method);
    }
}
