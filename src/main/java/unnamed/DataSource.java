/*
 * Adapter that observes one LiveValue forever and forwards each change to a downstream observer.
 * It remembers the last source version it forwarded, so the same version is never passed on twice.
 */
package unnamed;

/** One source of a MediatorData: passes each new version of the source's value to an observer. */
public class DataSource<V> implements Observer<V> {
    public final LiveValue<V> source;
    public final Observer<? super V> observer;
    /**
     * Starts at -1 and from then on holds the source version last forwarded.
     */
    private int version = -1;

    public DataSource(LiveValue<V> source, Observer<? super V> observer) {
        this.source = source;
        this.observer = observer;
    }

    /** Starts listening to the source. */
    public void plug() {
        // observeForever keeps this attached, whatever any lifecycle does, until unplug removes
        // it.
        source.observeForever(this);
    }

    void unplug() {
        source.removeObserver(this);
    }

    @Override
    public void onChanged(V value) {
        // Replugging hands the same version again; the observer hears of it once.
        if (version != source.getVersion()) {
            version = source.getVersion();
            observer.onChanged(value);
        }
    }
}
