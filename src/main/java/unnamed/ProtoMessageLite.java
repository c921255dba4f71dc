package unnamed;

/** A protocol message as its senders see it: something that turns into wire bytes. */
public interface ProtoMessageLite {
    byte[] toByteArray();
}
