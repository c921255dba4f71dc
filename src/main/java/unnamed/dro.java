package unnamed;

/** MessageParser under the second name set. */
public interface dro<T> extends MessageParser<T> {
}
