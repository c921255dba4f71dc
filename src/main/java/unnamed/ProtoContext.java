package unnamed;

/** The context the runtime hands to its merged field factories; it carries nothing here. */
public class ProtoContext {
}
