package unnamed;

// Shows or hides the error state on each received value; also maps wire numbers to PeripheralType.
public class DiscoveredDeviceCallback
implements Observer,
ProtoEnumMap {
    public StatusView statusView;

    DiscoveredDeviceCallback() {
    }

    @Override
    public final ProtoEnum findByNumber(int n) {
        return PeripheralType.forNumber(n);
    }

    @Override
    public void onChanged(Object object) {
        if (object != null) {
            statusView.showError();
        } else {
            statusView.hideError();
        }
    }

    public DiscoveredDeviceCallback(StatusView statusView) {
        this.statusView = statusView;
    }
}
