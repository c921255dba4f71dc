/*
 * Two independent roles share this object, with no state between them except statusView, which
 * only onComplete uses.
 */
package unnamed;

// Shows the error state when the result is not successful; also maps wire numbers to RainbowTestMessageType.
public class TestFailureListener
implements OnCompleteListener,
ProtoEnumMap {
    public StatusView statusView;

    TestFailureListener() {
    }

    @Override
    public final ProtoEnum findByNumber(int number) {
        return RainbowTestMessageType.forNumber(number);
    }

    @Override
    public void onComplete(Task task) {
        // statusView must be set before a failed task completes; the no-argument constructor
        // leaves it null.
        if (!task.isSuccessful()) {
            this.statusView.showError();
        }
    }

    public TestFailureListener(StatusView statusView) {
        this.statusView = statusView;
    }
}
