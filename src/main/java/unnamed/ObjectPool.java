/*
 * A fixed-size stack of reusable objects. push and pushAll add at the top, pop removes the last
 * one added, and size is the count of slots in use, from 0 up to items.length.
 */
package unnamed;

class ObjectPool<T> {
    public final Object[] items;
    public int size;

    // The pool always holds up to 256 items; the requested size is not used.
    ObjectPool(int capacity) {
        this.items = new Object[256];
    }

    public T pop() {
        T item;
        if (this.size > 0) {
            // Decrements size first, then nulls the slot just taken, so the pool keeps no
            // reference to an object it has handed out. An empty pool returns null.
            item = (T)this.items[--this.size];
            this.items[this.size] = null;
        } else {
            item = null;
        }
        return item;
    }

    public boolean push(T item) {
        if (this.size < this.items.length) {
            this.items[this.size] = item;
            ++this.size;
            return true;
        }
        // A full pool rejects the item and returns false, leaving size unchanged.
        return false;
    }

    public void pushAll(T[] array, int count) {
        // Clamps count to the array's length, so a count larger than the array cannot index past
        // its end.
        if (count > array.length) {
            count = array.length;
        }
        for (int i = 0; i < count; ++i) {
            final T item = array[i];
            // Once the pool is full, the remaining items are dropped without any signal. For
            // example, with size 250, pushing 10 items stores 6 and skips 4.
            if (this.size < this.items.length) {
                this.items[this.size] = item;
                ++this.size;
            }
        }
    }
}
