/*
 * Delayed task posted by connectToTarget: if the machine is still connecting to a device when it
 * runs, it records a TimeoutException and sends CONNECTION_FAILED.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

final class ConnectionTimeoutRunnable implements Runnable {
  private final DeviceSetupStateMachine machine;

  ConnectionTimeoutRunnable(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void run() {
    if (machine.connectingToDeviceState.equals(machine.currentState)) {
      machine.data.error = new TimeoutException();
      machine.handleEvent(SetupEvent.CONNECTION_FAILED, machine.data);
    }
  }
}
