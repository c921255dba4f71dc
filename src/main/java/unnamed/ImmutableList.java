/*
 * Backs a read-only list with a private Object array. of copies the caller's varargs array, so
 * later writes to that array do not show in the list. AbstractList supplies every other method,
 * and its mutators throw.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/**
 * A list fixed at creation: it copies its elements, allows no nulls, and refuses every change.
 */
public final class ImmutableList<E> extends AbstractList<E> implements RandomAccess {
    private final Object[] elements;

    private ImmutableList(Object[] elements) {
        for (Object element : elements) {
            Checks.checkNotNull(element);
        }
        this.elements = elements;
    }

    @SafeVarargs
    public static <E> ImmutableList<E> of(E... elements) {
        return new ImmutableList<>(Arrays.copyOf(elements, elements.length, Object[].class));
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // An index out of range throws ArrayIndexOutOfBoundsException from the array.
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
