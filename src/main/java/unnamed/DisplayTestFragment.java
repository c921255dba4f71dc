/*
 * Runs a display test on a connected device. The start button sends a start request, and Next or
 * Back sends a stop request and leaves the page. beginLoading, markRunning and markIdle set three
 * states that decide whether the start button is enabled and whether progress shows. Clicks,
 * StatusView callbacks and the device responses in onPayloadReceived move the page between these
 * states. A start response with an error returns the page to idle, and a stop response with an
 * error keeps it running.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.things.companion.app.widget.WizardPageLayout;

import java.util.logging.Level;

/** Page that starts and stops a display test on the device. */
public final class DisplayTestFragment extends ConnectedFragment implements StatusView {
  /**
   * Read in onCreate and returned by getDevice.
   */
  private DeviceEntity deviceEntity;

  private Button startButton;
  private WizardPageLayout pageLayout;

  private static final GoogleLogger LOGGER = GoogleLogger.forEnclosingClass();

  @Override
  public final String getScreenName() {
    return "display_test";
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The key matches the one DisplayTestPageFactory.createPage uses.
    deviceEntity = arguments.getParcelable("DEVICE_ENTITY");
    super.onCreate(savedInstanceState);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_display_testing, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    startButton = view.findViewById(R.id.start_button);
    startButton.setOnClickListener(new StartTestClickListener(this));
    pageLayout = view.findViewById(R.id.page_layout);
    pageLayout.setMessage(0);
    // Starts in the loading state until showError switches the page to idle.
    beginLoading();

    observeDevices(
        this, new DiscoveredDeviceCallback(this));
  }

  @Override
  public final void configurePage(WizardPageBuilder builder) {
    builder.getHeader().setTitle(R.string.display_testing_title);
    builder.getHeader().setVisible(true);
    builder.setBackButtonVisible(false);
    builder.setImage(0);
    builder.setNextButtonVisible(true);
    builder.setNextButtonText(R.string.finish_action_next);
    builder.setNextStyle(R.color.accent);
  }

  /**
   * Next and Back both end the test the same way and consume the press.
   */
  @Override
  public final boolean onNextPressed() {

    stopTest();
    return true;
  }

  @Override
  public final boolean onBackPressed() {
    stopTest();
    return true;
  }

  private final void stopTest() {
    Task<Void> task = sendMessage(DeviceMessages.stopDisplayTest());

    task.addOnCompleteListener(result -> {
      if (result.isSuccessful()) {
        // Nothing to do here since the response will be handled by the
        // onPayloadReceived() callback.
      }
    });

    // The page is left right after sending, without waiting for the stop request to complete;
    // the wizard ends with its only page.
    navigator.goBack();
  }

  @Override
  protected final DeviceEntity getDevice() {
    return deviceEntity;
  }

  @Override
  public final void onPayloadReceived(DiscoveredDevice discoveredDevice,
      DeviceFrame deviceFrame) {
    if (deviceFrame.envelope != null) {
      Envelope envelope = deviceFrame.envelope;
      if (envelope == null) {
        envelope = Envelope.DEFAULT_INSTANCE;
      }
      if (envelope.display != null) {
        DisplayMessage displayMessage = envelope.display;
        if (displayMessage == null) {
          displayMessage = DisplayMessage.DEFAULT_INSTANCE;
        }
        // An unknown number becomes UNRECOGNIZED, which reaches the default branch and is logged.
        DisplayMessageType displayMessageType =
            DisplayMessageType.forNumber(displayMessage.type);
        if (displayMessageType == null) {
          displayMessageType = DisplayMessageType.UNRECOGNIZED;
        }
        switch (displayMessageType.ordinal()) {
          // Start response: an empty error string means the test began, so the page shows running;
          // any error text is logged and the page returns to idle so that start can be pressed
          // again.
          case 2:
            StartDisplayTestResponse startDisplayTestResponse = displayMessage.startResponse;
            if (startDisplayTestResponse == null) {
              startDisplayTestResponse = StartDisplayTestResponse.DEFAULT_INSTANCE;
            }

            if (startDisplayTestResponse.error.length() != 0) {
              LOGGER
                  .at(Level.SEVERE)
                  .withInjectedLogSite(
                      "com/google/android/things/companion/app/peripheral/DisplayTestFragment",
                      "onMessageReceived",
                      159,
                      "DisplayTestFragment.java")
                  .log(
                      "StartTestResponse returned error %s",
                      startDisplayTestResponse.error);

              markIdle();
              break;
            }
            markRunning();
            break;
          // Stop response: success makes the page idle, while an error means the test is still on,
          // so the page stays running.
          case 4:
            StopDisplayTestResponse stopDisplayTestResponse = displayMessage.stopResponse;
            if (stopDisplayTestResponse == null) {
              stopDisplayTestResponse = StopDisplayTestResponse.DEFAULT_INSTANCE;
            }

            if (stopDisplayTestResponse.error.length() != 0) {
              LOGGER
                  .at(Level.SEVERE)
                  .withInjectedLogSite(
                      "com/google/android/things/companion/app/peripheral/DisplayTestFragment",
                      "onMessageReceived",
                      169,
                      "DisplayTestFragment.java")
                  .log(
                      "StartTestResponse returned error %s",
                      stopDisplayTestResponse.error);

              markRunning();
              break;
            }
            markIdle();
            break;
          // Any other type, UNRECOGNIZED included, is logged at warning level and leaves the state
          // unchanged.
          default:
            LOGGER
                .at(Level.WARNING)
                .withInjectedLogSite(
                    "com/google/android/things/companion/app/peripheral/DisplayTestFragment",
                    "onMessageReceived",
                    177,
                    "DisplayTestFragment.java")
                .log("Received DisplayFrame with no type");
            break;
        }
      }
    }
  }


  /**
   * Loading: button disabled and progress shown; used at view creation and from hideError.
   */
  public final void beginLoading() {
    startButton.setEnabled(false);
    pageLayout.showProgress();
  }


  /**
   * Running: package-private so that StartTestClickListener can call it before sending the start
   * request. Keeping the button disabled prevents a second start request.
   */
  final void markRunning() {
    startButton.setEnabled(false);
    pageLayout.hideProgress();
  }


  /**
   * Idle, the only state that enables the start button.
   */
  public final void markIdle() {
    startButton.setEnabled(true);
    pageLayout.hideProgress();
  }

  /** Idle: a device is connected, or the start request failed. */
  @Override
  public final void showError() {
    markIdle();
  }

  /** Loading: waiting for a device. */
  @Override
  public final void hideError() {
    beginLoading();
  }
}
