/*
 * Lists the sample apps of one connected device and lets the user run, stop or open them. The
 * device spinner is filled from saved state or from the stored device table. Picking a device
 * loads that kit's samples in the background, starts discovery and arms a 50-second timeout.
 * DeviceStateObserver then sends the device requests, and onPayloadReceived applies the replies:
 * installed apps fill the list and cancel the timeout, while foreground, start and stop replies
 * move the selected app. selectedDevice, deviceList and samples survive recreation through the
 * saved-state bundle.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.things.companion.app.db.AppDatabase;
import com.google.android.things.companion.app.playground.SampleAppDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

/**
 * A fragment for exploring the sample applications available on a selected device.
 */
public final class PlaygroundFragment extends ConnectedFragment
    implements AdapterView.OnItemSelectedListener, AppListListener {

  private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  /**
   * Bundle keys for the three values that onSaveScreenState writes and onScreenViewCreated reads
   * back. KEY_SELECTED_DEVICE is also the argument key that newInstance uses.
   */
  private static final String KEY_SAMPLES_LIST = "KEY_SAMPLES_LIST";
  private static final String KEY_SELECTED_DEVICE = "KEY_SELECTED_DEVICE";
  private static final String KEY_DEVICE_ENTITIES = "KEY_DEVICE_ENTITIES";

  /**
   * 50 seconds, which is 50,000 ms, is how long the screen waits for an installed-apps reply
   * before ShowTimeoutMessageTask shows the timeout text.
   */
  private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(50);

  /**
   * Holds the sample list for one kit id. SamplesLoader assigns it from a background task, and
   * onItemSelected compares its kitId with the chosen device's kit to decide whether to load
   * again.
   */
  public AppList samples;
  public AppListAdapter samplesAdapter;
  private ArrayAdapter<DeviceEntity> deviceArrayAdapter;

  /**
   * The device this screen talks to, and the value getDevice returns. A details reply replaces it
   * with a DeviceDetails built from the previous value.
   */
  private DeviceEntity selectedDevice;
  /**
   * The last device list shown, or null before the first one arrives. While it is null,
   * updateDevices still moves the spinner to selectedDevice, and onScreenViewCreated observes the
   * database.
   */
  private ArrayList<DeviceEntity> deviceList;

  public TextView statusText;
  public ProgressBar progressBar;

  private ViewGroup devicesContainer;
  private ViewGroup emptyContainer;
  private Spinner deviceSpinner;
  private RecyclerView samplesRecyclerView;

  /**
   * Main-looper handler that is only used for the timeout task, so
   * removeCallbacksAndMessages(null) cancels exactly that pending timeout.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  public PlaygroundFragment() {}

  /**
   * Factory method to create a PlaygroundFragment.
   */
  public static PlaygroundFragment newInstance(DeviceEntity selectedDevice) {
    // The device travels as an argument, which the fragment keeps across recreation.
    // onScreenViewCreated reads it back when there is no saved state.
    Bundle args = new Bundle();
    args.putParcelable(KEY_SELECTED_DEVICE, selectedDevice);

    PlaygroundFragment fragment = new PlaygroundFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreateScreen(Bundle savedInstanceState) {
    super.onCreateScreen(savedInstanceState);

    if (getDevice() == null) {
      logger.at(Level.FINE).log("No device given: the spinner selects the first stored one");
    }
  }

  @Override
  public View onCreateScreenView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_playground, container, false);
  }

  @Override
  public void onScreenViewCreated(View view, Bundle savedInstanceState) {
    super.onScreenViewCreated(view, savedInstanceState);

    devicesContainer = view.findViewById(R.id.devices_container);
    emptyContainer = view.findViewById(R.id.empty_container);
    progressBar = view.findViewById(R.id.progress_bar);
    statusText = view.findViewById(R.id.status_text);
    samplesRecyclerView = view.findViewById(R.id.samples_list);
    deviceSpinner = view.findViewById(R.id.spinner_device);
    deviceArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line);
    deviceSpinner.setAdapter(deviceArrayAdapter);
    deviceSpinner.setOnItemSelectedListener(this);
    samplesAdapter = new AppListAdapter(this);

    // A fixed size lets the RecyclerView skip resizing itself when only its items change.
    samplesRecyclerView.mHasFixedSize = true;
    samplesRecyclerView.setAdapter(samplesAdapter);

    // Saved state takes the place of arguments. It restores the samples, the device and the device
    // list.
    if (savedInstanceState != null) {
      byte[] savedSamplesList = savedInstanceState.getByteArray(KEY_SAMPLES_LIST);
      if (savedSamplesList != null) {
        try {
          // If parsing fails, the error is logged and samples stays null, so the next selection in
          // onItemSelected loads the samples again.
          samples = ProtoMessage.parseFrom(AppList.DEFAULT_INSTANCE, savedSamplesList);
          samplesAdapter.setAppList(samples);
        } catch (InvalidProtocolBufferException e) {
          logger.at(Level.SEVERE).withCause(e)
              .withInjectedLogSite("com/google/android/things/companion/app/playground/PlaygroundFragment",
                  "onViewCreated", 141, "PlaygroundFragment.java")
              .log("Unable to parse samples list from saved instance state");
        }
      }

      selectedDevice = savedInstanceState.getParcelable(KEY_SELECTED_DEVICE);
      // The device is restored before updateDevices so that it can move the spinner back to it. If
      // no list was saved, the null list is ignored, deviceList stays null and the database is
      // observed below.
      updateDevices(savedInstanceState.getParcelableArrayList(KEY_DEVICE_ENTITIES));
    } else {
      if (arguments != null) {
        selectedDevice = arguments.getParcelable(KEY_SELECTED_DEVICE);
      }
    }

    // The database is observed only when no list came from saved state. Each emission rebuilds the
    // spinner entries through updateDevices.
    if (deviceList == null) {
      AppDatabase.getInstance().deviceDao().getAll().observe(
          this, this::updateDevices);
    }

    // DeviceStateObserver sends the device requests once a connection arrives and resets the
    // loading state when there is none.
    observeDevices(this, new DeviceStateObserver(this));
  }

  /**
   * Updates the page when a new list of devices is received.
   */
  final void updateDevices(List<DeviceEntity> devices) {
    // A null list changes nothing, not even deviceList.
    if (devices != null) {
      // An empty list shows the empty container in place of the device container. For example, 0
      // devices makes the empty container VISIBLE and the devices container GONE.
      emptyContainer.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
      devicesContainer.setVisibility(devices.isEmpty() ? View.GONE : View.VISIBLE);

      deviceArrayAdapter.clear();
      deviceArrayAdapter.addAll(devices);

      // This runs only for the first list. It selects the entry whose reconnectToken equals the
      // selected device's token, so the chosen device is kept. Later lists leave the spinner
      // position alone, and with no match the spinner keeps its default selection.
      if (deviceList == null && selectedDevice != null) {
        for (int i = 0; i < devices.size(); i++) {
          if (devices.get(i).reconnectToken.equals(selectedDevice.reconnectToken)) {
            deviceSpinner.setSelection(i);
            break;
          }
        }
      }
      // A new ArrayList is built here, and this is what onSaveScreenState stores.
      deviceList = new ArrayList<>(devices);
    }
  }

  /**
   * Shows the sample list and hides the progress bar and status text when {@code loaded} is
   * {@code true}, and the reverse otherwise.
   *
   * @param loaded whether the device has answered with its apps
   */
  final void setLoaded(boolean loaded) {
    progressBar.setVisibility(loaded ? View.GONE : View.VISIBLE);
    statusText.setVisibility(loaded ? View.GONE : View.VISIBLE);
    samplesRecyclerView.setVisibility(loaded ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onSaveScreenState(Bundle outState) {
    // The device and its list are saved only when a device is set. Without one, the database
    // refills the spinner after recreation.
    if (selectedDevice != null) {
      outState.putParcelable(KEY_SELECTED_DEVICE, selectedDevice);
      outState.putParcelableArrayList(KEY_DEVICE_ENTITIES, deviceList);
    }
    if (samples != null) {
      // Samples are stored as serialized bytes, which onScreenViewCreated parses back with
      // AppList.
      outState.putByteArray(KEY_SAMPLES_LIST, samples.toByteArray());
    }

    super.onSaveScreenState(outState);
  }

  @Override
  public void onDestroyView() {
    // The timeout message needs the views that go now.
    handler.removeCallbacksAndMessages(null);
    super.onDestroyView();
  }

  @Override
  protected DeviceEntity getDevice() {
    return selectedDevice;
  }

  @Override
  public String getScreenName() {
    return "playground";
  }

  @Override
  public void onPayloadReceived(DiscoveredDevice sender, DeviceFrame frame) {
    // Each nested message falls back to its default instance when absent, so the type checks below
    // compare default values rather than null.
    Envelope envelope = frame.envelope == null ? Envelope.DEFAULT_INSTANCE : frame.envelope;
    ApiVersion version = ApiVersion.forNumber(envelope.version);
    // Devices on an API version below 5 are not supported.
    if ((version == null ? ApiVersion.UNRECOGNIZED : version).getNumber() < 5) {
      progressBar.setVisibility(View.GONE);
      statusText.setVisibility(View.VISIBLE);
      statusText.setText(R.string.device_not_supported);
      return;
    }

    DeviceMessage deviceMessage =
        envelope.deviceMessage == null ? DeviceMessage.DEFAULT_INSTANCE : envelope.deviceMessage;
    if (DeviceMessageType.GET_DEVICE_DETAILS_RESPONSE.equals(
        DeviceMessageType.forNumber(deviceMessage.type))) {
      // A details reply wraps the current device in a DeviceDetails and fills it from the message.
      // From then on, getDevice and saved state use the detailed object.
      selectedDevice = new DeviceDetails(selectedDevice, null);
      ((DeviceDetails) selectedDevice).updateFromProto(
          deviceMessage.details == null
              ? DeviceDetailsMessage.DEFAULT_INSTANCE
              : deviceMessage.details);
    }

    AppMessage appMessage =
        envelope.appMessage == null ? AppMessage.DEFAULT_INSTANCE : envelope.appMessage;
    // Each branch below tests the same appMessage.type against a different constant, so at most
    // one app branch runs per payload.
    if (AppMessageType.GET_INSTALLED_APPS_RESPONSE.equals(
        AppMessageType.forNumber(appMessage.type))) {
      setLoaded(true);

      // Cancel any timeouts that have been set now that we have applications.
      handler.removeCallbacksAndMessages(null);

      // Update the playground sample selections and available app set the user is able to run.
      GetInstalledAppsResponse installedApps =
          appMessage.installedApps == null
              ? GetInstalledAppsResponse.DEFAULT_INSTANCE
              : appMessage.installedApps;
      samplesAdapter.updateItems(installedApps.apps);
      NearbySetupUtils.logEvent(new PlaygroundLoadEvent(installedApps));
    }

    if (AppMessageType.GET_FOREGROUND_APP_RESPONSE.equals(
        AppMessageType.forNumber(appMessage.type))) {
      GetForegroundAppResponse foregroundApp =
          appMessage.foregroundApp == null
              ? GetForegroundAppResponse.DEFAULT_INSTANCE
              : appMessage.foregroundApp;
      if (foregroundApp.app != null) {
        samplesAdapter.setSelectedApp(
            foregroundApp.app == null ? AppInfo.DEFAULT_INSTANCE : foregroundApp.app);
      }
    }

    if (AppMessageType.START_APP_RESPONSE.equals(AppMessageType.forNumber(appMessage.type))) {
      StartAppResponse startResponse =
          appMessage.startApp == null ? StartAppResponse.DEFAULT_INSTANCE : appMessage.startApp;
      ResultCode result = ResultCode.forNumber(startResponse.result);
      if (result == null) {
        result = ResultCode.UNRECOGNIZED;
      }
      // Both SUCCESS and ALREADY_RUNNING mark the started app as selected. Other codes leave the
      // selection as it is but are still logged below.
      if (ResultCode.SUCCESS.equals(result) || ResultCode.ALREADY_RUNNING.equals(result)) {
        samplesAdapter.setSelectedApp(
            startResponse.app == null ? AppInfo.DEFAULT_INSTANCE : startResponse.app);
      }

      // The event is logged only while the fragment is attached.
      if (isAdded()) {
        NearbySetupUtils.logEvent(
            new PlaygroundAppRunEvent(result, "PLAYGROUND",
                startResponse.app == null ? AppInfo.DEFAULT_INSTANCE : startResponse.app));
      }
    }

    if (AppMessageType.STOP_APP_RESPONSE.equals(AppMessageType.forNumber(appMessage.type))) {
      StopAppResponse stopResponse =
          appMessage.stopApp == null ? StopAppResponse.DEFAULT_INSTANCE : appMessage.stopApp;
      ServiceState result = ServiceState.forNumber(stopResponse.result);
      if (result == null) {
        result = ServiceState.UNRECOGNIZED;
      }
      // SUCCESS or NOT_RUNNING clears the selection by selecting the default AppInfo. Any other
      // state only gets logged.
      if (ServiceState.SUCCESS.equals(result) || ServiceState.NOT_RUNNING.equals(result)) {
        samplesAdapter.setSelectedApp(AppInfo.DEFAULT_INSTANCE);
      }

      if (isAdded()) {
        NearbySetupUtils.logEvent(
            new PlaygroundAppStopEvent(result, "PLAYGROUND",
                stopResponse.app == null ? AppInfo.DEFAULT_INSTANCE : stopResponse.app));
      }
    }
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Updates the currently selected device and loads app samples based on its kit version. This
    // also means that this behavior will be skipped if we've already added app samples for an
    // attached device.
    selectedDevice = deviceArrayAdapter.getItem(position);
    // Samples are reloaded only when this kit id differs from the loaded list's kitId. For
    // example, samples for kit 2 and a device on kit 3 start a background load, and
    // SamplesApplyTask then shows the result on the main looper.
    int kitVersion = selectedDevice.kitId;

    if (samples == null || samples.kitId != kitVersion) {
      // The samples haven't been loaded yet or we've reconnected to a different kit version.
      BackgroundExecutor.submit(new SamplesLoader(this, kitVersion))
          .addListener(new SamplesApplyTask(this), new MainThreadExecutor(Looper.getMainLooper()));
    } else {
      // The kit is unchanged, so the loaded list is reused without starting a new load.
      samplesAdapter.setAppList(samples);
    }

    // Every selection restarts discovery and hides the list until installed apps arrive.
    startDiscovery(true);
    setLoaded(false);

    statusText.setText(R.string.samples_connecting);
    handler.removeCallbacksAndMessages(null);
    // Any earlier timeout was removed just above, so only one is pending. If no installed-apps
    // reply comes within 50 seconds, the task replaces the connecting text.
    handler.postDelayed(new ShowTimeoutMessageTask(this), TIMEOUT_MILLIS);
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {}

  @Override
  public void onAppToggled(int index, boolean shouldRunApp) {
    AppInfo selectedApp = samplesAdapter.getApp(index);
    if (shouldRunApp) {
      sendMessage(RequestFactory.buildStopAppRequest(selectedApp));
    } else {
      sendMessage(RequestFactory.buildStartAppRequest(selectedApp));
    }
  }

  @Override
  public void onAppClicked(int index) {
    AppInfo info = samplesAdapter.getApp(index);

    // Only sample apps open the detail screen. Clicks on other apps do nothing.
    if (info.isSample) {
      final Context context = getContext();

      Intent intent = new Intent(context, SampleAppDetailActivity.class);

      Bundle transitionBundle = new Bundle();
      // The app and the device go into a nested bundle under KEY_BUNDLE, using the same keys as
      // SampleDetailPage. checkNotNull fails at once if either is null.
      transitionBundle.putByteArray("KEY_APPLICATION", Checks.checkNotNull(info).toByteArray());
      transitionBundle.putParcelable("KEY_DEVICE_ENTITY", Checks.checkNotNull(selectedDevice));

      intent.putExtra("KEY_BUNDLE", transitionBundle);
      startActivity(intent);
    }
  }
}
