/*
 * An ArrayList that also implements ProtoList, with one shared empty instance and a constructor
 * that copies a collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list behind repeated fields. {@link #EMPTY_LIST} is the empty list every new message starts
 * with; it is shared, so builders and the codec put a fresh list in its place before adding.
 */
public final class ProtoArrayList<E> extends ArrayList<E> implements ProtoList<E> {
    public static final ProtoArrayList<Object> EMPTY_LIST = new ProtoArrayList<>();

    public ProtoArrayList() {
    }

    /**
     * Copies the given elements, so later changes to the source do not show here.
     */
    public ProtoArrayList(Collection<? extends E> elements) {
        super(elements);
    }
}
