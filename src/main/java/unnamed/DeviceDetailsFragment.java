/*
 * Shows the details screen for one stored device. A DeviceDetails controller is built from the
 * DEVICE_ENTITY argument, and frames from the connection arrive in onPayloadReceived, which sets
 * the test flags, foregroundApp and the shared view model's details. refreshDetails and
 * refreshAppRow redraw the views from the controller, connectedDevice, the show flags and
 * foregroundApp, so any code that changes these should call one of them afterwards. Both refresh
 * methods use views bound in onViewCreated. Click listeners in this package call back into
 * finishWithDevice, openTestPage, controller and mainExecutor to start tests, rename, remove or
 * return the device.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.things.companion.app.devicedetails.DeviceDetailsViewModel;
import com.google.android.things.companion.app.peripheral.PeripheralTestingActivity;
import com.google.android.things.companion.app.widget.GenericListItem;

import java.net.InetAddress;
import java.util.concurrent.Executor;

public final class DeviceDetailsFragment extends ConnectedFragment {
  public static final GoogleLogger LOGGER = GoogleLogger.forEnclosingClass();

  /**
   * Wraps the stored device: its fields fill the title and network rows, and updateAsync saves
   * changes such as a new name or sample app support.
   */
  public DeviceDetails controller;
  public DeviceDetailsViewModel detailsViewModel;
  /**
   * While this is null, the spinner is shown and the info button is hidden, both on view creation
   * and in refreshDetails.
   */
  public DiscoveredDevice connectedDevice;

  /**
   * In this file these flags become true only when a frame with protocol version below 3 arrives,
   * so test rows start hidden.
   */
  public boolean showCameraTest;
  public boolean showRainbowTest;
  public boolean showDisplayTest;
  private GenericListItem titleItem;
  private GenericListItem networkItem;
  private ViewGroup addressContainer;
  private View infoButton;
  private ProgressBar progressBar;
  private TextView statusText;

  private LinearLayout appStatusLayout;
  private View appRow;
  private TextView appNameText;
  private Button appStopButton;
  /**
   * Null when there is no reported app, or when the reported package is empty or starts with
   * com.android.iotlauncher; this decides whether the app row or the setup row is shown.
   */
  public AppInfo foregroundApp;

  private GenericListItem appSetupItem;
  private GenericListItem cameraTestItem;
  private GenericListItem rainbowTestItem;
  private GenericListItem displayTestItem;
  private GenericListItem kitAddItem;

  /**
   * Async callbacks are posted through this executor so that they run on the main thread and can
   * touch views.
   */
  public final Executor mainExecutor = new MainThreadExecutor(Looper.getMainLooper());

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Required so that onCreateOptionsMenu is called and the rename and remove actions appear.
    setHasOptionsMenu(true);
    // refreshDetails is handed over so that the controller can ask this screen to redraw.
    controller = new DeviceDetails(
        (DeviceEntity) this.arguments.getParcelable("DEVICE_ENTITY"), this::refreshDetails);
    // Obtained for the host activity rather than for this fragment.
    detailsViewModel = ViewModel.of(getActivity()).get(DeviceDetailsViewModel.class);

    this.detailsViewModel.observeDevice(this, new DeviceInfoCallback(this));

    observeDevices(this, new ConnectedDeviceObserver(this));

    // Detail messages that onPayloadReceived stores in the view model reach the screen through
    // this observer.
    this.detailsViewModel.details.observe(this, new DeviceDetailsMessageObserver(this));
  }

  @Override
  protected final DeviceEntity getDevice() {
    // Answers from the view model's current value, not from the controller built from the
    // argument.
    return detailsViewModel.device.getValue();
  }

  @Override
  public final void onPayloadReceived(DiscoveredDevice device, DeviceFrame frame) {
    // Frames without an envelope are ignored entirely.
    if (frame.envelope != null) {
      int protocolVersion = frame.envelope.version;
      // Below version 3 the frame is not parsed further and all three test rows are shown; from
      // version 3 on, the device and app messages are read.
      if (protocolVersion < 3) {
        showCameraTest = true;
        showDisplayTest = true;
        showRainbowTest = true;
        refreshDetails();
      } else {
        // From version 5 on, sample apps are marked as supported once and saved; the flag check
        // prevents a save for every later frame, and SampleAppsUpdateCallback runs on the main
        // thread.
        if (protocolVersion >= 5 && !controller.supportsSampleApps) {
          controller.supportsSampleApps = true;
          Checks.addCallback(
              controller.updateAsync(), new SampleAppsUpdateCallback(this), mainExecutor);
        }

        // Missing submessages are replaced by default instances, so the type checks below never
        // see null.
        DeviceMessage deviceMessage =
            frame.envelope.deviceMessage == null
                ? DeviceMessage.DEFAULT_INSTANCE
                : frame.envelope.deviceMessage;
        DeviceMessageType deviceMessageType = DeviceMessageType.forNumber(deviceMessage.type);
        if (deviceMessageType == DeviceMessageType.GET_DEVICE_DETAILS_RESPONSE) {
          DeviceDetailsMessage message =
              deviceMessage.details == null
                  ? DeviceDetailsMessage.DEFAULT_INSTANCE
                  : deviceMessage.details;
          // Setting the value notifies DeviceDetailsMessageObserver, which was registered in
          // onCreate.
          detailsViewModel.details.setValue(message);
        }

        AppMessage appMessage =
            frame.envelope.appMessage == null
                ? AppMessage.DEFAULT_INSTANCE
                : frame.envelope.appMessage;
        // App responses are checked on their own, whatever device message the same envelope
        // carries.
        if (AppMessageType.GET_FOREGROUND_APP_RESPONSE.equals(
            AppMessageType.forNumber(appMessage.type))) {
          GetForegroundAppResponse response =
              appMessage.foregroundApp == null
                  ? GetForegroundAppResponse.DEFAULT_INSTANCE
                  : appMessage.foregroundApp;
          AppInfo appInfo = response.app == null ? AppInfo.DEFAULT_INSTANCE : response.app;
          // An empty package or a launcher package counts as no app, which hides the app row and
          // shows the setup row instead.
          if (TextUtils.isEmpty(appInfo.packageName)
              || appInfo.packageName.startsWith("com.android.iotlauncher")) {
            foregroundApp = null;
          } else {
            foregroundApp = appInfo;
          }
          refreshAppRow();
        }

        if (AppMessageType.STOP_APP_RESPONSE.equals(AppMessageType.forNumber(appMessage.type))) {
          StopAppResponse stopResponse =
              appMessage.stopApp == null
                  ? StopAppResponse.DEFAULT_INSTANCE
                  : appMessage.stopApp;
          // Result numbers with no matching state map to UNRECOGNIZED, so the checks and the log
          // event below never get null.
          ServiceState state = ServiceState.forNumber(stopResponse.result);
          if (state == null) {
            state = ServiceState.UNRECOGNIZED;
          }
          // NOT_RUNNING and SUCCESS both mean that no app is running any more, so the row is
          // cleared; for any other state the row stays.
          if (state.equals(ServiceState.NOT_RUNNING) || state.equals(ServiceState.SUCCESS)) {
            foregroundApp = null;
            refreshAppRow();
          }
          // The outcome is logged for every stop response, whether or not the row was cleared.
          NearbySetupUtils.logEvent(
              new PlaygroundAppStopEvent(
                  state,
                  "DEVICE_DETAILS",
                  stopResponse.app == null
                      ? AppInfo.DEFAULT_INSTANCE
                      : stopResponse.app));
        }
      }
    }
  }

  @Override
  public final String getScreenName() {
    return "device_details";
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_device_details_status, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    infoButton = view.findViewById(R.id.action_info);
    progressBar = view.findViewById(R.id.progress_bar);
    statusText = view.findViewById(R.id.status_text);

    // The spinner stays until connectedDevice is set, and refreshDetails keeps the same rule.
    progressBar.setVisibility(connectedDevice == null ? View.VISIBLE : View.INVISIBLE);
    // Tapping info opens the remote update page for this controller.
    infoButton.setOnClickListener(new DeviceInfoClickListener(this));

    titleItem = view.findViewById(R.id.title_item);
    networkItem = view.findViewById(R.id.network_item);
    addressContainer = view.findViewById(R.id.address_container);
    appStatusLayout = view.findViewById(R.id.app_status_layout);
    appRow = view.findViewById(R.id.app_row);
    appNameText = view.findViewById(R.id.app_name_text);
    appStopButton = view.findViewById(R.id.app_stop_button);
    appSetupItem = view.findViewById(R.id.app_setup_item);
    cameraTestItem = view.findViewById(R.id.camera_test_item);
    rainbowTestItem = view.findViewById(R.id.rainbow_test_item);
    displayTestItem = view.findViewById(R.id.display_test_item);
    kitAddItem = view.findViewById(R.id.kit_add_item);
    // Both the setup row and the running app row hand the device back to the calling activity.
    appSetupItem.setOnClickListener(new ReturnResultClickListener(this));
    appRow.setOnClickListener(new ReturnResultClickListener(this));
    cameraTestItem.setOnClickListener(new CameraTestClickListener(this));
    rainbowTestItem.setOnClickListener(new RainbowHatTestClickListener(this));
    displayTestItem.setOnClickListener(new DisplayTestClickListener(this));
    kitAddItem.setOnClickListener(new KitAddClickListener(this));

    // Draws the initial state; the test rows stay hidden until a frame sets their flags.
    refreshDetails();
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.actions_device_details, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  final void finishWithDevice() {
    DeviceEntity device = getDevice();
    // Result code 102 with the KEY_DEVICE_ENTITY extra returns the view model's current device
    // before the activity closes.
    getActivity().setResult(102, new Intent().putExtra("KEY_DEVICE_ENTITY", device));
    getActivity().finish();
  }

  /**
   * Starts PeripheralTestingActivity on the named page, passing the controller, the page name and
   * a request to show a back button; checkNotNull fails fast if either value is null.
   */
  final void openTestPage(String initialPage) {
    Intent intent = new Intent(getContext(), PeripheralTestingActivity.class);
    intent.putExtra("DEVICE_ENTITY", Checks.checkNotNull(controller));
    intent.putExtra("INITIAL_PAGE", Checks.checkNotNull(initialPage));
    intent.putExtra("SHOW_BACK_BUTTON", true);
    startActivity(intent);
  }

  public final void refreshDetails() {
    // GONE rather than INVISIBLE, so hidden test rows take no space in the list.
    cameraTestItem.setVisibility(showCameraTest ? View.VISIBLE : View.GONE);
    rainbowTestItem.setVisibility(showRainbowTest ? View.VISIBLE : View.GONE);
    displayTestItem.setVisibility(showDisplayTest ? View.VISIBLE : View.GONE);

    // The add kit row appears only for the IMX7D kit while at least one of camera, rainbow hat or
    // display is missing; for example, hasCamera true and hasRainbowHat false shows it.
    if (controller.kitId == KitIdResolver.IMX7D_KIT
        && !(controller.hasCamera && controller.hasRainbowHat && controller.hasDisplay)) {
      kitAddItem.setVisibility(View.VISIBLE);
    } else {
      kitAddItem.setVisibility(View.GONE);
    }

    String model = controller.model;
    String manufacturer = controller.manufacturer;
    String os = controller.lastKnownOsVersion;

    // The title needs both values; for example, manufacturer "Acme" and model "One" give "Acme
    // One", and if either is null the unknown string is shown.
    if (model == null || manufacturer == null) {
      titleItem.setTitle(R.string.unknown);
    } else {
      titleItem.setTitle(manufacturer + " " + model);
    }

    // Without an OS version, the subtitle keeps whatever it showed before.
    if (os != null) {
      titleItem.setSubtitle(os);
    }

    // An unknown or connected state shows the stored IP address, while any other state shows the
    // disconnected string.
    if (controller.lastKnownNetworkState == ConnectionState.UNKNOWN_STATE
        || controller.lastKnownNetworkState == ConnectionState.CONNECTED) {
      // A stored address of 0 leaves the subtitle unchanged.
      if (controller.piiEntity.lastKnownIpAddress != 0) {
        // The address is stored as an int and converted to an InetAddress to get its text form.
        InetAddress addr = IpAddressUtils.toAddress(controller.piiEntity.lastKnownIpAddress);
        networkItem.setSubtitle(addr.getHostAddress());
      }
    } else {
      networkItem.subtitleView.setText(R.string.disconnected);
    }

    // The Ethernet branch sets the icon and title but leaves the address container's visibility as
    // it was.
    if (controller.lastKnownNetworkType == NetworkType.ETHERNET) {
      networkItem.setIcon(R.drawable.ic_lan_white_24dp);
      networkItem.setTitle(R.string.ethernet);
    } else {
      String network = controller.piiEntity == null
              ? null : controller.piiEntity.lastKnownWifiNetwork;
      // With no Wi-Fi network name, the whole address container is hidden, and the network title
      // is not updated.
      if (TextUtils.isEmpty(network)) {
        addressContainer.setVisibility(View.GONE);
      } else {
        addressContainer.setVisibility(View.VISIBLE);
        networkItem.setIcon(R.drawable.ic_wifi_white_24dp);
        // Strip the quotes around the SSID.
        if (network.startsWith("\"") && network.endsWith("\"")) {
          // For example, the quoted value "Lab" (five characters including quotes) becomes Lab
          // through substring(1, 4).
          network = network.substring(1, network.length() - 1);
        }

        networkItem.setTitle(network);
      }
    }

    // Keeps the app section consistent with the details just drawn.
    refreshAppRow();

    statusText.setText(controller.toString());

    // Until connectedDevice is set, the info button is hidden and the spinner is shown.
    if (connectedDevice == null) {
      infoButton.setVisibility(View.GONE);
      progressBar.setVisibility(View.VISIBLE);
    } else {
      infoButton.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.INVISIBLE);
    }
  }

  public final void refreshAppRow() {
    // The app section shows only when sample apps are supported; inside it, exactly one of the app
    // row and the setup row is visible, chosen by foregroundApp.
    appStatusLayout.setVisibility(controller.supportsSampleApps ? View.VISIBLE : View.GONE);
    appRow.setVisibility(foregroundApp != null ? View.VISIBLE : View.GONE);
    appSetupItem.setVisibility(foregroundApp == null ? View.VISIBLE : View.GONE);
    if (foregroundApp != null) {
      appNameText.setText(foregroundApp.label);
      // The listener reads foregroundApp when it is clicked, not when it is attached.
      appStopButton.setOnClickListener(new ForegroundAppClickListener(this));
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // The positive button gets a null listener here and is wired in DialogShowListener once the
    // dialog is shown, so that an empty name can keep the dialog open.
    if (item.getItemId() == R.id.action_rename) {
      View dialogView =
          LayoutInflater.from(getActivity())
              .inflate(R.layout.dialog_device_details_rename_device, null);
      final TextInputField nameInput = dialogView.findViewById(R.id.rename_input);
      AppAlertDialog dialog =
          KitSelectionPageFactory
              .buildDialog(getActivity(),
                  getString(R.string.dialog_rename_title),
                  null)
              .setView(dialogView)
              .setPositiveButton(
                  R.string.dialog_rename_action,
                  null)
              .setNegativeButton(R.string.device_details_close, null)
              .create();
      dialog.setOnShowListener(new DialogShowListener(this, dialog, nameInput));
      // Opens the soft keyboard together with the dialog so that the name can be typed at once.
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
      dialog.show();
    } else if (item.getItemId() == R.id.action_remove) {
      (KitSelectionPageFactory
              .buildDialog(getActivity(),
                  null,
                  getString(R.string.dialog_remove_message)))
          .setPositiveButton(R.string.action_remove, new DeviceRemoveClickListener(this))
          .setNegativeButton(R.string.device_details_remove_cancel, null)
          .show();
    }
    // Handled items also fall through to the superclass, and its return value is returned.
    return super.onOptionsItemSelected(item);
  }
}
