package unnamed;

/** Marks the messages of the second name set; the same thing as ProtoMessageOrBuilder. */
public interface drh extends ProtoMessageOrBuilder {
}
