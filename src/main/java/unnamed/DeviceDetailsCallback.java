package unnamed;

import com.google.android.things.companion.app.devicedetails.DeviceDetailsActivity;

// Stores each received device on the activity; also maps wire numbers to OobeMessageType.
public class DeviceDetailsCallback
implements Observer,
ProtoEnumMap {
    public DeviceDetailsActivity activity;

    DeviceDetailsCallback() {
    }

    @Override
    public final ProtoEnum findByNumber(int n) {
        return OobeMessageType.forNumber(n);
    }

    @Override
    public void onChanged(Object object) {
        this.activity.device = (DeviceEntity)object;
    }

    public DeviceDetailsCallback(DeviceDetailsActivity activity) {
        this.activity = activity;
    }
}
