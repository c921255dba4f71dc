/*
 * Walks sources, keyed by source LiveValue, calling plug on each DataSource in onActive and unplug
 * in onInactive; entries added while active are not plugged here.
 */
package unnamed;

import java.util.Map;

/** A LiveValue fed by other LiveValues: it listens to its sources only while it is observed. */
public class MediatorData<T> extends MutableLiveValue<T> {
    public final SafeIterableMap<LiveValue<?>, DataSource<?>> sources = new SafeIterableMap<>();

    @Override
    protected void onActive() {
        for (Map.Entry<LiveValue<?>, DataSource<?>> source : sources) {
            source.getValue().plug();
        }
    }

    @Override
    protected void onInactive() {
        for (Map.Entry<LiveValue<?>, DataSource<?>> source : sources) {
            source.getValue().unplug();
        }
    }
}
