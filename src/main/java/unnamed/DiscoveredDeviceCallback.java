package unnamed;

// Shows or hides the error state on each received value; also maps wire numbers to PeripheralType.
public class DiscoveredDeviceCallback
implements az,
dqc {
    public StatusView statusView;

    DiscoveredDeviceCallback() {
    }

    @Override
    public final dqb a(int n) {
        return PeripheralType.forNumber(n);
    }

    @Override
    public void a(Object object) {
        StatusView view = this.statusView;
        if ((DiscoveredDevice)object != null) {
            view.showError();
        } else {
            view.hideError();
        }
    }

    public DiscoveredDeviceCallback(StatusView statusView) {
        this.statusView = statusView;
    }
}
