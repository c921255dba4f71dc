package unnamed;

// Shows the error state when the result is not successful; also maps wire numbers to RainbowTestMessageType.
public class RainbowTestCompleteListener
implements OnCompleteListener,
ProtoEnumMap {
    public StatusView statusView;

    RainbowTestCompleteListener() {
    }

    @Override
    public final ProtoEnum findByNumber(int n) {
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
