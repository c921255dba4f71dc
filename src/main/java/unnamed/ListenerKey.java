package unnamed;

/** The key a registered listener is unregistered by (ListenerHolder.ListenerKey). */
public final class ListenerKey {
}
