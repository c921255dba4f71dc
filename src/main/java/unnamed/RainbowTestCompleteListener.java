package unnamed;

// Shows the error state when the result is not successful; also maps wire numbers to RainbowTestMessageType.
public class RainbowTestCompleteListener
implements OnCompleteListener,
dqc {
    public StatusView statusView;

    RainbowTestCompleteListener() {
    }

    @Override
    public final dqb a(int n) {
        return RainbowTestMessageType.forNumber(n);
    }

    @Override
    public void onComplete(Task result) {
        if (!result.isSuccessful()) {
            this.statusView.showError();
        }
    }

    public RainbowTestCompleteListener(StatusView statusView) {
        this.statusView = statusView;
    }
}
