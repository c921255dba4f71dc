package unnamed;

/** One source of a MediatorData: passes each new version of the source's value to an observer. */
public class DataSource<V> implements az<V> {
    public final LiveValue<V> source;
    public final az<? super V> observer;
    private int version = -1;

    public DataSource(LiveValue<V> source, az<? super V> observer) {
        this.source = source;
        this.observer = observer;
    }

    /** Starts listening to the source. */
    public void plug() {
        source.observeForever(this);
    }

    void unplug() {
        source.removeObserver(this);
    }

    @Override
    public void a(V value) {
        // Replugging hands the same version again; the observer hears of it once.
        if (version != source.getVersion()) {
            version = source.getVersion();
            observer.a(value);
        }
    }
}
