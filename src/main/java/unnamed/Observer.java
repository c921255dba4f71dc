/*
 * Single-method callback that receives each new value of type T.
 */
package unnamed;

/** Observer of a value that changes over time. */
public interface Observer<T> {
    void onChanged(T t);
}
