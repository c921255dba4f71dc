/*
 * Wraps a LinkedHashMap, so keys keep the order they were first added in, and putIfAbsent never
 * replaces a value. Each iterator walks an ArrayList snapshot of the entries, so puts and removes
 * during a walk do not disturb it. Entries removed mid-walk are still visited: removing B while at
 * A of A, B, C still yields B.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map in insertion order whose entries can be removed while it is being iterated: iteration
 * walks a copy of the entries taken when it starts.
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    /** Adds the value unless the key is present; returns the value already there, else null. */
    public V putIfAbsent(K key, V value) {
        return map.putIfAbsent(key, value);
    }

    public V remove(K key) {
        return map.remove(key);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new ArrayList<>(map.entrySet()).iterator();
    }
}
