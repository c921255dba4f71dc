/*
 * Lazily splits a character sequence into strings, leaving subclasses to locate separators through
 * separatorStart and separatorEnd. hasNext computes at most one piece ahead and caches it until
 * next hands it out, so repeated hasNext calls do not advance. findNextSplit walks offset past
 * each separator, trims each piece with the trimmer and can skip empty pieces. Once the remaining
 * limit reaches 1, it returns the rest of the input as the final piece.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over the split elements of a character sequence.  Does not support
 * {@code remove()}.
 */
abstract class SplittingIterator<T> implements Iterator<T> {
    protected SplittingIterator() {
    }

    abstract int separatorStart(int start);

    abstract int separatorEnd(int separatorPosition);

    private T nextValue;
    /**
     * Starting as NOT_READY makes the first hasNext compute a value.
     */
    public IteratorState state = IteratorState.NOT_READY;
    public int offset;
    public CharMatcher trimmer;
    public boolean omitEmptyStrings;
    public int limit;
    public CharSequence toSplit;

    /**
     * Returns the element that should be returned from {@link #next}.
     */
    protected T computeNext() {
        return (T) findNextSplit();
    }

    @Override
    public final boolean hasNext() {
        boolean readyOrNotReady;
        Checks.checkState(state != IteratorState.FAILED);
        switch (state.ordinal()) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                // Marked FAILED while computing, so an exception from computeNext leaves the
                // iterator unusable and the checkState above rejects every later call.
                state = IteratorState.FAILED;
                this.nextValue = computeNext();
                // findNextSplit sets DONE when input runs out; any other outcome means nextValue
                // holds a piece.
                if (state != IteratorState.DONE) {
                    state = IteratorState.READY;
                    readyOrNotReady = true;
                } else {
                    readyOrNotReady = false;
                }
                return readyOrNotReady;
        }
    }

    @Override
    public final T next() {
        if (hasNext()) {
            // Resetting to NOT_READY makes the following hasNext compute a fresh piece, and
            // clearing nextValue drops the handed-out reference.
            state = IteratorState.NOT_READY;
            T result = nextValue;
            nextValue = null;
            return result;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * limit is copied into a per-iterator counter that findNextSplit decrements as pieces are
     * returned.
     */
    protected SplittingIterator(Splitter splitter, CharSequence toSplit) {
        this.offset = 0;
        this.trimmer = splitter.trimmer;
        this.omitEmptyStrings = splitter.omitEmptyStrings;
        this.limit = splitter.limit;
        this.toSplit = toSplit;
    }

    protected String findNextSplit() {
        int start = offset;
        // An offset of -1 marks that the whole input has been consumed.
        while (offset != -1) {
            int separatorStart = separatorStart(offset);
            // With no further separator, the piece runs to the end of the input and this is the
            // last pass.
            if (separatorStart == -1) {
                separatorStart = toSplit.length();
                offset = -1;
            } else {
                offset = separatorEnd(separatorStart);
            }
            // A separator that ends where the piece started consumed nothing, so offset steps one
            // character to avoid looping forever, while start stays put so the piece widens.
            if (offset == start) {
                offset++;
                if (offset > toSplit.length()) {
                    offset = -1;
                }
            } else {
                while (start < separatorStart && trimmer.matches(toSplit.charAt(start))) {
                    start++;
                }
                while (separatorStart > start && trimmer.matches(toSplit.charAt(separatorStart - 1))) {
                    separatorStart--;
                }
                // Here the whole piece was empty, as in the middle of "a,,b" split on commas, so
                // scanning resumes after the separator instead of returning it.
                if (omitEmptyStrings && start == separatorStart) {
                    start = offset;
                } else {
                    // With limit 2, "a,b,c" split on commas gives "a" and then "b,c". The last
                    // piece keeps its separators and only has its trailing trim redone.
                    if (limit == 1) {
                        separatorStart = toSplit.length();
                        offset = -1;
                        while (separatorStart > start && trimmer.matches(toSplit.charAt(separatorStart - 1))) {
                            separatorStart--;
                        }
                    } else {
                        limit--;
                    }
                    return toSplit.subSequence(start, separatorStart).toString();
                }
            }
        }
        // A null value is never handed out, because hasNext sees DONE and returns false.
        state = IteratorState.DONE;
        return null;
    }
}
