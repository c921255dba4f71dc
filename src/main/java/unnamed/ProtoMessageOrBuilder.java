package unnamed;

/** Marks a protocol message or a builder of one. */
public interface ProtoMessageOrBuilder {
}
