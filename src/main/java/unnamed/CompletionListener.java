/*
 * Callback with no arguments, fired once a piece of work has finished.
 */
package unnamed;

public interface CompletionListener {
    void onComplete();
}
