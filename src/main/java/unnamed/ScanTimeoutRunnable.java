package unnamed;

import java.util.concurrent.TimeoutException;

/**
 * Delayed task for a scan by MAC address: if the machine is still in that scanning state, it
 * records a TimeoutException and sends SCAN_TIMEOUT.
 */
final class ScanTimeoutRunnable implements Runnable {

  private final DeviceSetupStateMachine machine;

  ScanTimeoutRunnable(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void run() {
    if (machine.isInState(machine.scanningByNameState, "startDeviceScan")) {
      machine.data.error = new TimeoutException();
      machine.handleEvent(SetupEvent.SCAN_TIMEOUT, machine.data);
    }
  }
}
