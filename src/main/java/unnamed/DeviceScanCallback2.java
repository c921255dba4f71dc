package unnamed;

import java.util.ArrayList;

final class DeviceScanCallback2 implements DeviceScanCallback {
    public final DeviceSetupStateMachine machine;

    DeviceScanCallback2(DeviceSetupStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void onDeviceFound(final DiscoveredDevice endpoint) {
        // Found devices are ignored outside the general device scan.
        if (!machine.isInState(machine.scanningDevicesState, "onTargetFound")){
            return;
        }
        if (machine.data.listeners.contains(endpoint)) {
            // Already listed: remove it and add it back after a second.
            machine.data.listeners.remove(endpoint);
            // Until this runs one second later, the device is absent from the list, and no UI
            // update is sent now.
            machine.handler.postDelayed(new DeviceFoundDelayRunnable(this, endpoint), 1000);
        } else {
            machine.data.listeners.add(endpoint);
            machine.uiCallback.onDevicesFound(machine.data.getListeners());
        }
    }

    @Override
    public void onDeviceLost(DiscoveredDevice endpoint) {
        // Losses are ignored outside the general device scan.
        if (!machine.isInState(machine.scanningDevicesState, "onTargetLost")) {
            return;
        }
        machine.data.listeners.remove(endpoint);
        // The UI receives a copy of the list, not the list itself.
        machine.uiCallback.onDevicesFound(new ArrayList<>(machine.data.listeners));
    }
}
