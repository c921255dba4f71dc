/*
 * Empty protocol message with one shared default instance, registered by class when the class
 * loads. dynamicMethod builds a fresh instance on request and leaves every other operation to
 * commonMethod.
 */
package unnamed;

/** Asks the provisionee to scan for Wi-Fi networks; it carries no fields. */
public final class ScanRequestMessage extends ProtoMessage<ScanRequestMessage, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public static final ScanRequestMessage DEFAULT_INSTANCE = new ScanRequestMessage();

    static {
        defaultInstanceMap.put(ScanRequestMessage.class, DEFAULT_INSTANCE);
    }

    private ScanRequestMessage() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new ScanRequestMessage() : commonMethod(method);
    }
}
