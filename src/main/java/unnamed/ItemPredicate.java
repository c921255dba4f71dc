/*
 * A single test method that a filter calls once for each item.
 */
package unnamed;

/**
 * Accepts or rejects one item, e.g. for {@link Checks#filter}.
 */
public interface ItemPredicate {

    boolean test(Object item);
}
