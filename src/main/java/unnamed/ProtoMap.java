package unnamed;

import java.util.HashMap;

/**
 * The hash map a proto field factory hands out for its field's entries; it adds nothing to
 * {@link HashMap}.
 */
public class ProtoMap<K, V> extends HashMap<K, V> {
}
