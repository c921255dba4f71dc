package unnamed;

class ObjectPool<T> {
    public final Object[] items;
    public int size;

    // The pool always holds up to 256 items; the requested size is not used.
    ObjectPool(int n) {
        this.items = new Object[256];
    }

    public T pop() {
        T t;
        if (this.size > 0) {
            t = (T)this.items[--this.size];
            this.items[this.size] = null;
        } else {
            t = null;
        }
        return t;
    }

    public boolean push(T o) {
        boolean b;
        if (this.size < this.items.length) {
            this.items[this.size] = o;
            ++this.size;
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    public void pushAll(T[] array, int n) {
        if (n > array.length) {
            n = array.length;
        }
        for (int i = 0; i < n; ++i) {
            final T t = array[i];
            if (this.size < this.items.length) {
                this.items[this.size] = t;
                ++this.size;
            }
        }
    }
}
