/*
 * Static precondition helpers that throw NullPointerException, IllegalArgumentException or
 * IllegalStateException, with an optional message. Alongside them sit equality, hashing, iteration
 * and future-callback helpers. The class keeps no state.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * The app's argument and state checks, plus the few object, iterable and future helpers that go
 * with them. Each check returns its argument so it can be used inline.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /** Same as {@link #checkNotNull(Object)}; used where a value is handed straight on. */
    public static <T> T wrap(T reference) {
        return checkNotNull(reference);
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static String checkNotEmpty(String string) {
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so both are
        // rejected.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static int checkNotZero(int value, Object errorMessage) {
        if (value == 0) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return value;
    }

    public static void checkNotMainThread(String errorMessage) {
        // Compares loopers: a thread with no looper gets null from myLooper, which never equals
        // the main looper, so such a thread passes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls count as equal; a null a with a non-null b does not, and equals is never
        // called on null.
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        // Arrays.hashCode over the varargs, so the same values in the same order give the same
        // hash.
        return Arrays.hashCode(values);
    }

    /** Returns the elements of {@code first}, then those of {@code second}, as one list. */
    public static <T> Iterable<T> concat(Iterable<? extends T> first, Iterable<? extends T> second) {
        // Copies eagerly into a new list, so later changes to the inputs do not show in the
        // result.
        List<T> all = new ArrayList<>();
        for (T item : first) {
            all.add(item);
        }
        for (T item : second) {
            all.add(item);
        }
        return all;
    }

    /** Returns the elements of {@code items} that {@code predicate} accepts, in order. */
    public static <T> Iterable<T> filter(Iterable<T> items, ItemPredicate predicate) {
        // Also eager: the predicate runs once per item, in order, during this call.
        List<T> kept = new ArrayList<>();
        for (T item : items) {
            if (predicate.test(item)) {
                kept.add(item);
            }
        }
        return kept;
    }

    public static int count(Iterable<?> items) {
        int count = 0;
        // Walks the iterator and calls next only to advance it; an empty iterable gives 0.
        for (Iterator<?> it = items.iterator(); it.hasNext(); it.next()) {
            count++;
        }
        return count;
    }

    /**
     * Runs {@code callback} on {@code executor} once {@code future} completes: with its value, or
     * with the exception that failed it.
     */
    public static <V> void addCallback(
            final ListenableResultFuture<V> future,
            final FutureCallback<? super V> callback,
            Executor executor) {
        // The listener runs only after completion, so get returns at once instead of blocking the
        // executor.
        future.addListener(() -> {
            V value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                // The cause is unwrapped, so the callback sees the exception the computation threw
                // rather than the ExecutionException.
                callback.onFailure(e.getCause());
                return;
            } catch (CancellationException | InterruptedException e) {
                // Cancellation and interruption are passed on as they are.
                callback.onFailure(e);
                return;
            }
            // Outside the try, so an exception thrown by onSuccess is not turned into onFailure.
            callback.onSuccess(value);
        }, executor);
    }
}
