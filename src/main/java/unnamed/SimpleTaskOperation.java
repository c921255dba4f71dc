/*
 * Abstract operation base that only stores its ListenerKey for subclasses.
 */
package unnamed;

/** An operation that unregisters the listener named by its key (UnregisterListenerMethod). */
public abstract class SimpleTaskOperation<TResult> extends BaseOperation<TResult> {
    public final ListenerKey key;

    protected SimpleTaskOperation(ListenerKey key) {
        this.key = key;
    }
}
