/*
 * Shows the remote device's update progress and lets the user drive it. Arguments or saved state
 * give the device name, entity and kit info; once the activity exists, an activity-scoped
 * RemoteUpdateViewModel is obtained and three LiveData streams are observed. uiState goes to
 * onUpdateStateChanged, which redraws text, progress and buttons and may schedule an auto-dismiss,
 * while pendingDeviceId and deviceDetails feed DeviceIdObserver and KitInfoObserver, which write
 * deviceEntity and kitInfo back on this fragment. The next button forwards the state's primary
 * event; back and close open a cancel dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.things.companion.app.update.RemoteUpdateViewModel;
import com.google.android.things.companion.app.widget.WizardPageLayout;
import com.google.android.things.companion.kitapi.data.KitInfo;

import java.util.concurrent.TimeUnit;

/** Wizard page to display progress and prompt the user of the remote device's update state. */
public final class RemoteUpdateFragment extends WizardPage {
  /**
   * Delay before an auto-dismissing state ends the page: 2 seconds, that is 2000 ms.
   */
  private static final long AUTO_DISMISS_MS = TimeUnit.SECONDS.toMillis(2);

  public static final GoogleLogger LOGGER = GoogleLogger.forEnclosingClass();

  public DeviceEntity deviceEntity;

  public  String deviceName;
  public KitInfo kitInfo;

    public CompletionListener completionListener;
    public RemoteUpdateViewModel updateViewModel;
    /**
     * Last state from uiState, null until the first one arrives; configurePage falls back to
     * defaults while it is null.
     */
    private UpdateUiModel updateState;

  /**
   * Set once a dismiss is posted and never cleared, so each fragment instance posts at most one.
   */
  private boolean dismissPosted;
  /**
   * Main-looper handler, so the dismiss runnable runs on the UI thread; its queue is emptied in
   * onDestroyScreen.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private WizardPageLayout pageLayout;
  private TextView statusText;

  public static RemoteUpdateFragment newInstance(
      String deviceName, String connectedWifiNetwork, KitInfo kitInfo) {
    Bundle args = new Bundle();
    args.putString("device_name", deviceName);
    args.putParcelable("kit_info", kitInfo);
    args.putString("connected_wifi", connectedWifiNetwork);
    RemoteUpdateFragment fragment = new RemoteUpdateFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * With only device_entity present, onCreateScreen takes the device name from the entity's
   * displayName.
   */
  public static RemoteUpdateFragment newInstanceFromEntity(DeviceEntity deviceEntity) {
    Bundle args = new Bundle();
    args.putParcelable("device_entity", deviceEntity);
    RemoteUpdateFragment fragment = new RemoteUpdateFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final void onAttachScreen(Context context) {
    super.onAttachScreen(context);
    completionListener = KitSelectionPageFactory.findInstance(this, CompletionListener.class);
  }

  @Override
  public final void onCreateScreen(Bundle savedInstanceState) {
    super.onCreateScreen(savedInstanceState);

    // On recreation, the state saved in onSaveScreenState replaces the arguments; both use the
    // same keys.
    Bundle bundle = (savedInstanceState == null) ? arguments : savedInstanceState;
    deviceEntity = bundle.getParcelable("device_entity");
    // With an entity and no name yet, the name comes from the entity; otherwise device_name is
    // read from the bundle, even if that yields null.
    if (deviceEntity != null && deviceName == null) {
      deviceName = deviceEntity.displayName;
    } else {
      deviceName = bundle.getString("device_name");
    }
    kitInfo = bundle.getParcelable("kit_info");
  }

  @Override
  public final View onCreateScreenView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.remote_update, container, false);
  }

  @Override
  public final void onScreenViewCreated(View view, Bundle savedInstanceState) {
    pageLayout = view.findViewById(R.id.wizard_page);
    pageLayout.setMessage(deviceName);
    statusText = view.findViewById(R.id.status_text);
  }

  @Override
  public final void onSaveScreenState(Bundle outState) {
    outState.putString("device_name", deviceName);
    outState.putParcelable("device_entity", deviceEntity);
    outState.putParcelable("kit_info", kitInfo);
    super.onSaveScreenState(outState);
  }

  @Override
  public final void onScreenActivityCreated(Bundle savedInstanceState) {
    super.onScreenActivityCreated(savedInstanceState);

    // The view model is scoped to the activity, so it can outlive this page; its factory receives
    // the device name, which onCreateScreen must already have set.
    updateViewModel =
        ViewModel.of(
            getActivity(), new RemoteUpdateViewModelFactory(getActivity().getApplication(), deviceName))
            .get(RemoteUpdateViewModel.class);
    // Observers are tied to this fragment's lifecycle; the two after this one write deviceEntity
    // and kitInfo back into the fragment.
    updateViewModel.updateManager.uiState.observe(this, this::onUpdateStateChanged);
    updateViewModel.updateManager.pendingDeviceId
        .observe(this, new DeviceIdObserver(this));
    updateViewModel.updateManager.deviceDetails
        .observe(this, new KitInfoObserver(this));
  }

  @Override
  public final void onDestroyScreen() {
    super.onDestroyScreen();
    // A dismiss still pending when the page goes must not complete it afterwards.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public final String getScreenName() {
    return "remote_update";
  }

  /**
   * state must not be null. It is also kept for configurePage and onNextPressed.
   */
  final void onUpdateStateChanged(UpdateUiModel state) {
    updateState = state;

    // Update status text and progress bar. With a known progress value, the progress bar is
    // updated and the percentage is shown in the status text.
    boolean progressVisible = true;
    // A statusMessage of 0 means no message: the text is cleared and the progress bar falls back
    // to showProgress.
    if (updateState.statusMessage != 0) {
      // Example: progress 0.425 gives percent 42 (the cast truncates), passed as the format
      // argument of statusMessage; the bar keeps the determinate value and showProgress is not
      // consulted.
      if (updateState.progress > 0 ) {
        pageLayout.setProgress(updateState.progress);
        int percent = (int) (updateState.progress * 100);
        statusText.setText(getString(updateState.statusMessage, percent));
      } else {
        // Zero or negative progress shows the plain message, and the bar then follows
        // showProgress.
        statusText.setText(updateState.statusMessage);
        progressVisible = false;
      }
    } else {
      statusText.setText(null);
      progressVisible = false;
    }

    if (!progressVisible) {
      if (updateState.showProgress) {
        pageLayout.showProgress();
      } else {
        pageLayout.hideProgress();
      }
    }

    WizardPageBuilder builder = navigator;
    // Skipped when there is no builder yet; configurePage later takes the same texts from
    // updateState.
    if (builder != null) {
      builder.setBackButtonText(updateState.secondaryButtonText);
      builder.setNextButtonText(updateState.primaryButtonText);
    }

    // Posted once: the page ends once, however often such a state is shown again (a close press
    // re-applies it).
    if (updateState.autoDismiss && !dismissPosted) {
      dismissPosted = true;
      // OobeCompletionRunnable runs after AUTO_DISMISS_MS unless onDestroyScreen clears the
      // handler first.
      handler
          .postDelayed(
              new OobeCompletionRunnable(this), AUTO_DISMISS_MS);
    }
  }

  @Override
  public final void configurePage(WizardPageBuilder builder) {
    // Before any state arrives, both button texts are 0 and the primary button advances the wizard
    // itself.
    builder.setBackButtonText((updateState != null) ? updateState.secondaryButtonText : 0);

    builder.setBackButtonVisible(false);
    builder.setExpandable(true);

    builder.setNextButtonText(updateState != null ? updateState.primaryButtonText : 0);
    // When the state carries a primaryButtonEvent, the button does not advance; onNextPressed
    // sends the event to the view model instead.
    builder.setPrimaryButtonAdvances(updateState == null || updateState.primaryButtonEvent == null);

    builder.setNextEnabled(true);
  }

  @Override
  public final boolean onClosePressed() {
    // Re-applying the state restores the button texts and posts the auto-dismiss if it was not yet
    // posted.
    onUpdateStateChanged(updateState);
    showCancelDialog();
    return true;
  }

  /** Displays a dialog to cancel the update. */
  @Override
  public final boolean onBackPressed() {
    showCancelDialog();
    return true;
  }

  private void showCancelDialog() {
    KitSelectionPageFactory.buildDialog(getContext(), R.string.cancel_title, R.string.cancel_setup)
        .setPositiveButton(R.string.cancel_yes, new CancelClickListener(this))
        .setNegativeButton(R.string.button_cancel, null)
        .show();
  }

  @Override
  public final boolean onNextPressed() {
    // Returns false when the state has no event, leaving the press to the caller.
    if (updateState.primaryButtonEvent != null) {
      updateViewModel.startUpdate(updateState.primaryButtonEvent);
      return true;
    }
    return false;
  }
}
