package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list behind repeated fields. {@link #b} is the empty list every new message starts with; it
 * is shared, so builders and the codec put a fresh list in its place before adding.
 */
public final class drs<E> extends ArrayList<E> implements dqh<E> {
    public static final drs<Object> b = new drs<>();

    public drs() {
    }

    public drs(Collection<? extends E> elements) {
        super(elements);
    }
}
