package unnamed;

/** Observer of a value that changes over time. */
public interface az<T> {
    void a(T t);
}
