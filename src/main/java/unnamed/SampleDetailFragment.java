/*
 * Shows one sample app's details for a device and lets the user run or stop it. The app, the
 * device and the running flag come from arguments or saved state. onScreenViewCreated fills the
 * header, categories, links and image, and wires the listener classes that read this fragment's
 * public fields. AppStateObserver toggles progress on connection changes and asks for the status.
 * onPayloadReceived turns foreground, start and stop replies into setRunning calls, which keep
 * isRunning and the button in step.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.things.companion.app.widget.GenericListItem;
import com.google.android.things.companion.app.widget.ImageViewerActivity;
import com.google.android.things.companion.app.widget.RunStopButton;
import com.google.android.things.companion.app.widget.WizardPageLayout;

import java.util.logging.Level;

/**
 * A fragment for exploring application details.
 */
public final class SampleDetailFragment extends ConnectedFragment {

  private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  private ImageView iconView;
  private TextView titleView;

  /**
   * Public so that AppStateObserver can show and hide progress on it.
   */
  public WizardPageLayout wizardLayout;
  public RunStopButton runStopButton;

  /**
   * After a successful parse this is never null, because a missing model becomes the default
   * instance. The share and docs listeners read its URLs.
   */
  public ApplicationModel applicationModel;
  private RecyclerView categoriesView;

  private ViewGroup imageContainer;
  private ImageView imageView;
  private Button openImageButton;

  private ViewGroup linksContainer;
  private GenericListItem shareItem;
  private GenericListItem openUrlItem;

  /**
   * Parsed from KEY_APPLICATION. Run, stop, share and the docs event all use it.
   */
  public AppInfo application;
  /**
   * Changed only through setRunning. It decides whether RunStopClickListener sends a start or a
   * stop request.
   */
  public boolean isRunning;

  private DeviceEntity device;

  public SampleDetailFragment() {}

  @Override
  public void onCreateScreen(Bundle savedInstanceState) {
    super.onCreateScreen(savedInstanceState);

    // Saved state takes precedence over the arguments. Both use the same keys, which
    // onSaveScreenState() and the code that creates this fragment write.
    Bundle args = savedInstanceState;
    if (savedInstanceState == null) {
      args = arguments;
    }

    try {
      // A parse failure is only logged, and the two fields keep the values they had before.
      application = ProtoMessage.parseFrom(AppInfo.DEFAULT_INSTANCE, args.getByteArray("KEY_APPLICATION"));
      applicationModel = application.applicationModel == null
          ? ApplicationModel.DEFAULT_INSTANCE
          : application.applicationModel;
    } catch (InvalidProtocolBufferException e) {
      logger.at(Level.SEVERE).withCause(e)
          .withInjectedLogSite("com/google/android/things/companion/app/playground/SampleAppDetailFragment",
              "onCreate", 109, "SampleAppDetailFragment.java")
          .log("Failed to parse ApplicationModel from arguments");
    }

    device = args.getParcelable("KEY_DEVICE_ENTITY");
    // Defaults to false when the key is absent, as in the fresh arguments that SampleDetailPage
    // builds.
    isRunning = args.getBoolean("KEY_IS_RUNNING", false);
  }

  @Override
  public View onCreateScreenView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_sample_detail, container, false);
  }

  @Override
  public void onScreenViewCreated(View view, Bundle savedInstanceState) {
    super.onScreenViewCreated(view, savedInstanceState);

    wizardLayout = view.findViewById(R.id.wizard_layout);
    iconView = view.findViewById(R.id.image_app_icon);
    runStopButton = view.findViewById(R.id.button_run_stop);
    titleView = view.findViewById(R.id.title_app);
    linksContainer = view.findViewById(R.id.container_links);
    imageContainer = view.findViewById(R.id.app_images_container);
    imageView = view.findViewById(R.id.app_image);
    openImageButton = view.findViewById(R.id.btn_open_image);
    categoriesView = view.findViewById(R.id.recycler);

    shareItem = view.findViewById(R.id.item_share_share);
    openUrlItem = view.findViewById(R.id.item_open_docs);

    // The categories adapter is built from the model, so onCreateScreen must have set
    // applicationModel first.
    categoriesView.setAdapter(new CategoryListAdapter(device, applicationModel.categories));

    runStopButton.setOnClickListener(new RunStopClickListener(this));
    // Applies the restored flag to the button once its click listener is in place.
    setRunning(isRunning);

    Context context = getContext();
    // The model names its icon as a drawable resource, which is looked up by name at run time.
    int iconResource = ResourceUtils.getResourceId(context, "drawable", applicationModel.iconRes);
    ImageLoader.with(this).as(Drawable.class).load(iconResource).apply(ImageOptions.transform(Transformations.DEFAULT)).into(iconView);
    titleView.setText(applicationModel.title);

    navigator.getToolbar().setHomeAsUpEnabled(true);
    navigator.getToolbar().setTitle(application.label);

    // If both URLs are empty, the whole links block is hidden. Otherwise a missing source URL
    // hides share and a missing docs URL hides the docs item. For example, an empty source with a
    // docs URL set leaves only the docs item visible.
    if (applicationModel.sourceUrl.isEmpty() && applicationModel.docsUrl.isEmpty()) {
      linksContainer.setVisibility(View.GONE);
    } else if (applicationModel.sourceUrl.isEmpty()){
      shareItem.setVisibility(View.GONE);
    } else if (applicationModel.docsUrl.isEmpty()) {
      openUrlItem.setVisibility(View.GONE);
    }
    shareItem.setOnClickListener(new ShareClickListener(this));
    openUrlItem.setOnClickListener(new OpenAppUrlClickListener(this));

    final String imageName = applicationModel.imageName;

    // Without an image name, the image block is hidden. Otherwise the image and the button both
    // open the same resource in the viewer.
    if (TextUtils.isEmpty(imageName)) {
      imageContainer.setVisibility(View.GONE);
    } else {
      final int imageResId = ResourceUtils.getResourceId(context, "drawable", imageName);

      imageView.setImageResource(ResourceUtils.getResourceId(context, "drawable", imageName));
      imageView.setOnClickListener(new OpenImageClickListener(context, imageResId));
      openImageButton.setOnClickListener(new OpenImageClickListener(context, imageResId));
      Drawable image =
          CompatUtils.getDrawable(getResources(), R.drawable.ic_data_usage, null);
      openImageButton
          .setCompoundDrawablesRelativeWithIntrinsicBounds(image, null, null, null);
    }

    // Registered last, because AppStateObserver uses runStopButton and wizardLayout, which are
    // found above.
    observeDevices(this, new AppStateObserver(this));
  }

  @Override
  public void onSaveScreenState(Bundle outState) {
    outState.putByteArray("KEY_APPLICATION", application.toByteArray());
    outState.putParcelable("KEY_DEVICE_ENTITY", device);
    // The running flag is saved too, so a recreated screen shows the right button before the
    // device answers.
    outState.putBoolean("KEY_IS_RUNNING", isRunning);
    super.onSaveScreenState(outState);
  }

  @Override
  protected DeviceEntity getDevice() {
    return device;
  }

  @Override
  public String getScreenName() {
    return "playground_sample_detail";
  }

  @Override
  public void onPayloadReceived(DiscoveredDevice discoveredDevice, DeviceFrame frame) {
    Envelope envelope = frame.envelope == null ? Envelope.DEFAULT_INSTANCE : frame.envelope;
    // Only app messages are handled. Other envelopes change nothing.
    if (envelope.appMessage != null) {
      AppMessage appMessage =
          envelope.appMessage == null ? AppMessage.DEFAULT_INSTANCE : envelope.appMessage;

      if (AppMessageType.GET_FOREGROUND_APP_RESPONSE.equals(
          AppMessageType.forNumber(appMessage.type))) {
        GetForegroundAppResponse response =
            appMessage.foregroundApp == null
                ? GetForegroundAppResponse.DEFAULT_INSTANCE
                : appMessage.foregroundApp;
        // A foreground reply without an app changes nothing. Otherwise the flag follows whether
        // the foreground package equals this app's package; for example, another app in front sets
        // it to not running.
        if (response.app != null) {
          if ((response.app == null ? AppInfo.DEFAULT_INSTANCE : response.app).packageName
              .equals(application.packageName)) {
            setRunning(true);
          } else {
            setRunning(false);
          }
        }
      }

      if (AppMessageType.START_APP_RESPONSE.equals(AppMessageType.forNumber(appMessage.type))) {
        StartAppResponse response =
            appMessage.startApp == null ? StartAppResponse.DEFAULT_INSTANCE : appMessage.startApp;
        ResultCode startResult = ResultCode.forNumber(response.result);
        if (startResult == null) {
          startResult = ResultCode.UNRECOGNIZED;
        }
        // SUCCESS or ALREADY_RUNNING sets the flag. Any other code only gets logged.
        if (ResultCode.SUCCESS.equals(startResult)
            || ResultCode.ALREADY_RUNNING.equals(startResult)) {
          setRunning(true);
        }

        NearbySetupUtils.logEvent(
            new PlaygroundAppRunEvent(startResult, "APP_DETAIL",
                response.app == null ? AppInfo.DEFAULT_INSTANCE : response.app));
      }

      if (AppMessageType.STOP_APP_RESPONSE.equals(AppMessageType.forNumber(appMessage.type))) {
        StopAppResponse response =
            appMessage.stopApp == null ? StopAppResponse.DEFAULT_INSTANCE : appMessage.stopApp;
        ServiceState stopResult = ServiceState.forNumber(response.result);
        if (stopResult == null) {
          stopResult = ServiceState.UNRECOGNIZED;
        }
        // SUCCESS or NOT_RUNNING clears the flag. Other states leave it unchanged and are only
        // logged.
        if (ServiceState.SUCCESS.equals(stopResult) || ServiceState.NOT_RUNNING.equals(stopResult)) {
          setRunning(false);
        }

        NearbySetupUtils.logEvent(
            new PlaygroundAppStopEvent(stopResult, "APP_DETAIL",
                response.app == null ? AppInfo.DEFAULT_INSTANCE : response.app));
      }
    }
  }

  /**
   * Keeps the flag and the button in step. The flag decides what a click sends, and it is saved in
   * onSaveScreenState().
   */
  private void setRunning(boolean running) {
    isRunning = running;
    runStopButton.setRunning(running);
  }

  /**
   * Opens the provided image resource in the image viewer.
   *
   * @param context the context to launch the image from
   * @param imageResource the image resource in the application's res directory
   */
  static void openImage(Context context, int imageResource) {
    context.startActivity(ImageViewerActivity.createIntent(context, imageResource));
  }
}
