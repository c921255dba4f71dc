package unnamed;

/** A protocol message as the frame helpers take it, whatever its class. */
public interface ProtoMessageLite {
}
