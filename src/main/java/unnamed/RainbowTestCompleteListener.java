package unnamed;

// Shows the error state when the result is not successful; also maps wire numbers to RainbowTestMessageType.
public class RainbowTestCompleteListener
implements cfs,
dqc {
    public StatusView statusView;

    RainbowTestCompleteListener() {
    }

    @Override
    public final dqb a(int n) {
        return RainbowTestMessageType.forNumber(n);
    }

    @Override
    public void a(cfw result) {
        if (!result.b()) {
            this.statusView.showError();
        }
    }

    public RainbowTestCompleteListener(StatusView statusView) {
        this.statusView = statusView;
    }
}
