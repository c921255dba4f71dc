/*
 * Keeps one listener and hands it to each notifier on the calling thread. The notifier decides
 * which listener method an event turns into.
 */
package unnamed;

/** Holds a listener so that events reach it through {@link Notifier}s. */
public final class ListenerHolder<L> {
    /** Turns one event into a call on the listener. */
    public interface Notifier<L> {
        void notifyListener(L listener);
    }

    private final L listener;

    public ListenerHolder(L listener) {
        this.listener = listener;
    }

    public void notifyListener(Notifier<? super L> notifier) {
        notifier.notifyListener(listener);
    }
}
