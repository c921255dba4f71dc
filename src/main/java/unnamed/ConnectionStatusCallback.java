package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Turns connection results and disconnect notices from the connection manager into state machine
 * events, reading and updating the shared setup state.
 */
final class ConnectionStatusCallback implements ConnectionCallback {

  private final DeviceSetupStateMachine machine;

  ConnectionStatusCallback(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onConnectionResult(Status status, DiscoveredDevice target) {
    // Cleared before any check, so even an ignored result lets a later connectToTarget call issue
    // a new connect.
    machine.target = null;
    final MachineState<SetupState> connectingToDevice = machine.connectingToDeviceState;
    final MachineState<SetupState> connectingByName = machine.connectingByNameState;
    boolean stateMatch = connectingToDevice.equals(machine.getCurrentState())
        || connectingByName.equals(machine.getCurrentState());
    // Ignore results outside a connecting state or for another device.
    if (!stateMatch || !target.equals(machine.data.device)) {
      return;
    }
    if (status.isSuccess()) {
      machine.handleEvent(SetupEvent.CONNECTION_SUCCESSFUL, machine.data);
    } else {
      // A failed status carries no exception, so any stale error is cleared before the event is
      // sent.
      machine.data.error = null;
      machine.handleEvent(SetupEvent.CONNECTION_FAILED, machine.data);
    }
  }

  @Override
  public void onDisconnected(DiscoveredDevice target) {
    machine.data.error = null;
    machine.handleEvent(SetupEvent.DISCONNECTED, machine.data);
  }
}
