/*
 * Reacts to device connection changes on the sample detail screen. A null result shows progress
 * and disables the run/stop button. Otherwise it hides progress, re-enables the button and asks
 * for the device status.
 */
package unnamed;

final class AppStateObserver implements Observer {

  private final SampleDetailFragment fragment;

  @Override
  public void onChanged(Object result) {
    if (result == null) {
      fragment.wizardLayout.showProgress();
      fragment.runStopButton.setEnabled(false);
    } else {
      fragment.wizardLayout.hideProgress();
      fragment.runStopButton.setEnabled(true);
      fragment.sendMessage(RequestFactory.buildGetDeviceStatusRequest());
    }
  }

  AppStateObserver(SampleDetailFragment fragment) {
    this.fragment = fragment;
  }
}
