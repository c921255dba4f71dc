/*
 * Transition action that passes a SetupState's device and error to the UI's connection-failed
 * callback; it stops no discovery.
 */
package unnamed;

/**
 * Reports a failed connection to a listed device; the machine has returned to idle.
 */
final class ConnectToDeviceFailedListener implements TransitionAction {

  private final DeviceSetupStateMachine machine;

  ConnectToDeviceFailedListener(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onTransition(Object param) {
    // The parameter must be a SetupState, or the cast throws ClassCastException.
    SetupState setupState = (SetupState) param;
    machine.uiCallback.onDeviceConnectionFailed(setupState.device, setupState.error);
  }
}
