/*
 * Overrides LiveValue's setters for the holder to call; postValue asks TaskExecutor which thread
 * it is on before choosing a path.
 */
package unnamed;

/** A LiveValue that its holder sets. */
public class MutableLiveValue<T> extends LiveValue<T> {

    /** Sets the value now; main thread only. */
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    /**
     * Sets the value from any thread. On the main thread it is set at once, so a read right after
     * sees it.
     */
    @Override
    public void postValue(T value) {
        if (TaskExecutor.getInstance().isMainThread()) {
            setValue(value);
        } else {
            // Off the main thread, LiveValue's own postValue does the hand-off.
            super.postValue(value);
        }
    }
}
