/*
 * Keeps the setup state machine's found-device list in step with scan results and reports the list
 * to the UI. Results are acted on only while the machine is in its device-scanning state.
 */
package unnamed;

import java.util.ArrayList;

final class DeviceListScanCallback implements DeviceScanCallback {
    /**
     * Public; this callback is passed to DeviceFoundDelayRunnable.
     */
    public final DeviceSetupStateMachine machine;

    DeviceListScanCallback(DeviceSetupStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void onDeviceFound(final DiscoveredDevice device) {
        // Found devices are ignored outside the general device scan.
        if (!machine.isInState(machine.scanningDevicesState, "onTargetFound")){
            return;
        }
        if (machine.data.foundDevices.contains(device)) {
            // Already listed: remove it and add it back after a second.
            machine.data.foundDevices.remove(device);
            // Until this runs one second later, the device is absent from the list, and no UI
            // update is sent now.
            machine.handler.postDelayed(new DeviceFoundDelayRunnable(this, device), 1000);
        } else {
            // A new device is added and the whole list goes to the UI at once. Example: with list
            // {A}, finding B sends {A, B} now; finding A again leaves {B} and sends nothing until
            // the delayed task runs.
            machine.data.foundDevices.add(device);
            machine.uiCallback.onDevicesFound(machine.data.getFoundDevices());
        }
    }

    @Override
    public void onDeviceLost(DiscoveredDevice device) {
        // Losses are ignored outside the general device scan.
        if (!machine.isInState(machine.scanningDevicesState, "onTargetLost")) {
            return;
        }
        machine.data.foundDevices.remove(device);
        // The UI receives a copy of the list, not the list itself.
        machine.uiCallback.onDevicesFound(new ArrayList<>(machine.data.foundDevices));
    }
}
