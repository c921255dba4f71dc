/*
 * Test page that runs the Rainbow HAT test on the connected device and shows its state. It has
 * three display states: idle while waiting for a device, running while a test is active, and
 * stopped when a test can be started. Only the stopped state enables the start button.
 * RainbowHatStartClickListener sends the start request and posts RainbowHatTimeoutRunnable on
 * handler to send the stop. The device's replies arrive in onPayloadReceived, which moves the page
 * between running and stopped.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.things.companion.app.widget.WizardPageLayout;
import com.google.common.flogger.GoogleLogger;

import java.util.logging.Level;

/**
 * Fragment which allows a user to test a RainbowHat peripheral.
 */
public final class RainbowHatTestFragment extends ConnectedFragment implements StatusView {
    private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

    /**
     * Runs the scheduled stop request. onDestroy clears it, so a pending stop is not sent after
     * the page is destroyed.
     */
    public final Handler handler = new Handler();

    private DeviceEntity deviceEntity;
    private Button actionButton;
    private WizardPageLayout pageLayout;
    private ImageView statusImage;

    @Override
    public String getScreenName() {
        return "rainbow_hat_test";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The key must match the one RainbowHatTestPage writes. It is read before super.onCreate,
        // so getDevice already returns the device during that call.
        deviceEntity = getArguments().getParcelable("DEVICE_ENTITY");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rainbow_hat_test, container, false /* attachToRoot */);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        actionButton = view.findViewById(R.id.action_button);
        actionButton.setOnClickListener(new RainbowHatStartClickListener(this));

        pageLayout = view.findViewById(R.id.page_layout);
        pageLayout.setTitle(0);

        statusImage = view.findViewById(R.id.rainbow_hat_test_image);

        // Starts idle, with the start button disabled and progress showing, before device
        // observation begins.
        showIdleState();
        observeDevices(this, new DiscoveredDeviceCallback(this));
    }

    @Override
    public void configurePage(WizardPageBuilder builder) {
        builder.getToolbar().setTitle(R.string.title_rainbow_hat_test);
        builder.getToolbar().setCloseVisible(true);
        builder.setSkippable(false);
        builder.setHeaderTitle(0);
        builder.setAppBarVisible(true);
        builder.setHeaderTitle(R.string.rainbow_hat_test_message);
        builder.setNextStyle(R.color.primary_button_dark);
    }

    @Override
    public boolean onNextPressed() {
        navigator.complete();
        return true;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected DeviceEntity getDevice() {
        return deviceEntity;
    }

    @Override
    public void onPayloadReceived(DiscoveredDevice sender, DeviceFrame frame) {
        // Handles only frames whose envelope carries a rainbow test message; all other frames are
        // ignored.
        if (frame.hasEnvelope() && frame.getEnvelope().hasRainbowTest()) {
            RainbowTestMessage message = frame.getEnvelope().getRainbowTest();
            RainbowTestMessageType messageType = RainbowTestMessageType.forNumber(message.getType());
            // An unknown type number makes forNumber return null, which is treated as UNRECOGNIZED
            // and falls to the default branch, so the message is ignored.
            switch (messageType == null ? RainbowTestMessageType.UNRECOGNIZED : messageType) {
                case START_TEST_RESPONSE:
                    StartRainbowTestResponse startResponse = message.getStartResponse();
                    String startError = startResponse.getError();
                    // An empty error string means the start worked. Any error is logged, and the
                    // page goes to stopped so the user can start again.
                    if (startError.length() == 0) {
                        showRunningState();
                    } else {
                        logger.at(Level.SEVERE)
                                .log("StartTestResponse returned error %s", startError);
                        showStoppedState();
                    }
                    break;
                case STOP_TEST_RESPONSE:
                    StopRainbowTestResponse stopResponse = message.getStopResponse();
                    String stopError = stopResponse.getError();
                    // A failed stop is only logged; the page keeps its current state, which may
                    // still be running.
                    if (stopError.length() == 0) {
                        showStoppedState();
                    } else {
                        logger.at(Level.SEVERE)
                                .log("StopTestResponse returned error %s", stopError);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void showIdleState() {
        ImageLoader.with(this)
                .load(R.drawable.peripheral_test_waiting_image)
                .apply(ImageOptions.transform(Transformations.DEFAULT))
                .into(statusImage);
        statusImage.setContentDescription(getString(R.string.peripheral_test_off_state));
        // Idle and running both disable the button and show progress; they differ only in the
        // image and its description.
        actionButton.setEnabled(false);
        pageLayout.showProgress();
    }

    void showRunningState() {
        // Loads the running animation with a cross-fade, so the switch from the waiting image is
        // animated.
        ImageLoader.with(this)
                .as(AnimationDrawable.class)
                .transition(DrawableTransition.withCrossFade())
                .load(R.drawable.peripheral_test_running_animation)
                .apply(ImageOptions.transform(Transformations.DEFAULT))
                .into(statusImage);
        statusImage.setContentDescription(getString(R.string.peripheral_test_on_state));
        actionButton.setEnabled(false);
        pageLayout.showProgress();
    }

    public void showStoppedState() {
        ImageLoader.with(this)
                .load(R.drawable.peripheral_test_waiting_image)
                .apply(ImageOptions.transform(Transformations.DEFAULT))
                .into(statusImage);
        statusImage.setContentDescription(getString(R.string.peripheral_test_off_state));
        // The only state that enables the start button and hides progress.
        actionButton.setEnabled(true);
        pageLayout.hideProgress();
    }

    /** Stopped: a device is connected, or a start or stop request failed. */
    @Override
    public void showError() {
        showStoppedState();
    }

    /** Idle: waiting for a device. */
    @Override
    public void hideError() {
        showIdleState();
    }
}
