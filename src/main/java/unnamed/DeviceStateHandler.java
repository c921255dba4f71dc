package unnamed;

final class DeviceStateHandler implements TransitionAction {
  private final DeviceSetupStateMachine machine;

  DeviceStateHandler(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public final void onTransition(Object result) {
    // Forwards whatever error the state holds, which may be null.
    SetupState setupState = (SetupState) result;

    this.machine.uiCallback.onWifiScanFailed(setupState.error);
  }
}
