package unnamed;

/** An operation that unregisters the listener named by its key (UnregisterListenerMethod). */
public abstract class SimpleTaskOperation<TResult> extends BaseOperation<TResult> {
    public final OperationHolder key;

    protected SimpleTaskOperation(OperationHolder key) {
        this.key = key;
    }
}
