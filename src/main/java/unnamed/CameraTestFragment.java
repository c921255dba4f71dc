/*
 * Runs a camera test on a connected device. The capture button sends a picture request, and the
 * picture comes back as a stream of device frames that onPayloadReceived puts back together in a
 * byte buffer and shows as a bitmap. A frame with picture info sizes the buffer. Later frames with
 * picture data are copied into it at the running offset bytesReceived, while the page's progress
 * bar tracks how full it is. startCapture and finishCapture switch between a busy state (button
 * disabled, progress shown) and a ready state, and the StatusView callbacks and the last data
 * frame drive those switches.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.things.companion.app.widget.WizardPageLayout;

import java.util.logging.Level;

/**
 * Page that tests the camera peripheral by taking a picture on the device and showing it.
 */
public final class CameraTestFragment extends ConnectedFragment implements StatusView {
  /**
   * Public so that CaptureClickListener can disable the button and reset progress on this page;
   * both are assigned in onViewCreated and are null before the view exists.
   */
  public Button captureButton;
  public WizardPageLayout pageLayout;

  private static final GoogleLogger LOGGER = GoogleLogger.forEnclosingClass();
  /**
   * Read from the arguments in onCreate and returned by getDevice.
   */
  private DeviceEntity deviceEntity;
  private ImageView pictureView;
  /**
   * Buffer for the picture being received. It is null until picture info arrives and is set back
   * to null after a picture is decoded, which is how a data frame with no preceding info is
   * detected.
   */
  private byte[] pictureBytes;
  /**
   * Write offset into pictureBytes and the numerator of the progress ratio; set to zero whenever a
   * new buffer is allocated.
   */
  private int bytesReceived;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The key matches the one CameraTestingPageFactory.createPage uses, so a page made by that
    // factory gets its device here.
    deviceEntity = arguments.getParcelable("DEVICE_ENTITY");
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {


    return inflater.inflate(R.layout.fragment_camera_testing, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    pictureView = view.findViewById(R.id.picture_view);
    captureButton = view.findViewById(R.id.capture_button);
    captureButton.setOnClickListener(new CaptureClickListener(this));
    pageLayout = view.findViewById(R.id.page_layout);
    pageLayout.setMessage(0);
    // The page starts busy so capture can't be tapped yet; showError later calls finishCapture,
    // which enables it.
    startCapture();

    observeDevices(
        this, new DiscoveredDeviceCallback(this));
  }

  @Override
  public final void configurePage(WizardPageBuilder builder) {
    builder.getHeader().setTitle(R.string.camera_testing_title);
    builder.getHeader().setVisible(true);
    builder.setBackButtonVisible(false);
    builder.setImage(0);
    builder.setNextButtonVisible(true);
    builder.setNextButtonText(R.string.finish_action_next);
    builder.setNextStyle(R.color.accent);
  }

  @Override
  public final boolean onBackPressed() {
    // Back leaves the page and consumes the event; the wizard ends with its only page.
    navigator.goBack();
    return true;
  }

  @Override
  protected final DeviceEntity getDevice() {
    return deviceEntity;
  }

  @Override
  public final String getScreenName() {
    return "camera_test";
  }

  /**
   * Only the envelope's camera message is read, and its type decides whether the frame starts a
   * picture or adds data to it.
   */
  @Override
  public final void onPayloadReceived(DiscoveredDevice discoveredDevice,
      DeviceFrame deviceFrame) {
    if ((deviceFrame.envelope != null)) {
      Envelope envelope = deviceFrame.envelope;
      if (envelope == null) {
        envelope = Envelope.DEFAULT_INSTANCE;
      }
      PictureResponse cameraMessage = envelope.camera;
      if (cameraMessage == null) {
        cameraMessage = PictureResponse.DEFAULT_INSTANCE;
      }
      if (cameraMessage != null) {
        // forNumber gives null for a number it doesn't know; that is mapped to UNRECOGNIZED so the
        // switch falls through to the default branch.
        CameraMessageType cameraMessageType =
            CameraMessageType.forNumber(cameraMessage.count);
        if (cameraMessageType == null) {
          cameraMessageType = CameraMessageType.UNRECOGNIZED;
        }
        switch (cameraMessageType.ordinal()) {
          // This branch reads the picture info. For a JPEG of 1 to 2,097,151 bytes it allocates a
          // buffer of exactly that size and restarts the offset; any other format or size leaves
          // the current buffer as it was.
          case 2:
            PictureInfo info = cameraMessage.second;
            if (info == null) {
              info = PictureInfo.DEFAULT_INSTANCE;
            }
            ImageFormat imageFormat = ImageFormat.forNumber(info.count);
            if (imageFormat == null) {
              imageFormat = ImageFormat.UNRECOGNIZED;
            }
            switch (imageFormat) {
              case JPEG_FORMAT:
                // 2 * 1024 * 1024 is 2,097,152, which is excluded. For example, info.size 1500
                // gives new byte[1500], and the bound keeps the long-to-int cast in range.
                if (info.size > 0 && info.size < 2 * 1024 * 1024) {
                  pictureBytes = new byte[(int) info.size];
                  this.bytesReceived = 0;
                }
                break;
              default:
                break;
            }
            break;
          // This branch carries one chunk of picture data and is only used once a buffer exists.
          case 3:
            if (pictureBytes == null) {
              LOGGER
                  .at(Level.WARNING)
                  .withInjectedLogSite(
                      "com/google/android/things/companion/app/peripheral/CameraTestFragment",
                      "onMessageReceived",
                      167,
                      "CameraTestFragment.java")
                  .log("Received picture progress, but haven't received picture response yet");
            } else {
              PictureData data = cameraMessage.third;
              if (data == null) {
                data = PictureData.DEFAULT_INSTANCE;
              }
              ByteString byteString = data.bytes;
              try {
                // Copies the whole chunk to offset bytesReceived. A chunk that runs past the end
                // of the buffer throws IndexOutOfBoundsException, which is logged and leaves the
                // switch without moving the offset or the progress.
                byteString.copyTo(pictureBytes,
                    0, bytesReceived, byteString.size());
                bytesReceived += byteString.size();
              } catch (IndexOutOfBoundsException failError) {
                LOGGER
                    .at(Level.SEVERE)
                    .withCause(failError)
                    .withInjectedLogSite(
                        "com/google/android/things/companion/app/peripheral/CameraTestFragment",
                        "onMessageReceived",
                        178,
                        "CameraTestFragment.java")
                    .log("Ran out of buffer ");
                break;
              }

              // Example: with a 1500-byte buffer, chunks of 600, 600 and 300 give progress 0.4,
              // 0.8 and 1.0. The float cast avoids integer division, which would give 0 until the
              // last chunk.
              float progress = bytesReceived / (float) pictureBytes.length;
              this.pageLayout.setProgress(progress);
              if (bytesReceived >= pictureBytes.length) {
                Bitmap bitmap = BitmapFactory
                    .decodeByteArray(pictureBytes, 0, pictureBytes.length);
                // Clearing the buffer ends this picture, so any further data frame is warned about
                // until new picture info arrives.
                pictureBytes = null;
                NearbySetupUtils.logEvent(new PeripheralTestingEvent("TOOK_A_PICTURE"));
                // decodeByteArray returns null when the bytes are not a decodable image. The
                // previous picture then stays, but finishCapture below still re-enables capture.
                if (bitmap != null) {
                  pictureView.setImageBitmap(bitmap);
                  pictureView.setContentDescription(
                      getString(R.string.captured_image_description));
                }
                finishCapture();
              }
            }
            break;
          default:
            // Ignore any other kind of message.
            break;
        }
      }
    }
  }


  /**
   * Busy state, entered at view creation and from hideError.
   */
  public final void startCapture() {
    captureButton.setEnabled(false);
    pageLayout.showProgress();
  }


  /**
   * Ready state, entered after a full picture and from showError.
   */
  public final void finishCapture() {
    captureButton.setEnabled(true);
    pageLayout.hideProgress();
  }

  /** Ready: a device is connected, or a picture request failed. */
  @Override
  public final void showError() {
    finishCapture();
  }

  /** Waiting for a device. */
  @Override
  public final void hideError() {
    startCapture();
  }
}
