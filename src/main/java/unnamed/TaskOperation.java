/*
 * Adds to BaseOperation a ListenerHolder that is fixed at construction and public, so code that
 * runs the operation can read it.
 */
package unnamed;

/** An operation that registers the listener in its holder (RegisterListenerMethod). */
public abstract class TaskOperation<TResult> extends BaseOperation<TResult> {
    public final ListenerHolder<?> listenerHolder;

    protected TaskOperation(ListenerHolder<?> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }
}
