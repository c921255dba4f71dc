package unnamed;

/** A LiveValue that its holder sets. */
public class ay<T> extends LiveValue<T> {

    /** Sets the value now (setValue); main thread only. */
    public void b(T value) {
        setValue(value);
    }

    /**
     * Sets the value from any thread (postValue). On the main thread it is set at once, so a read
     * right after sees it.
     */
    public void a(T value) {
        if (TaskExecutor.getInstance().isMainThread()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
