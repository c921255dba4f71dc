/*
 * Shows one device's details inside the wizard-style base activity, with the wizard button bar
 * hidden. The device is read from saved state after recreation, or else from the launch intent,
 * both under the key "DEVICE", and is written back on save. It feeds both the initial page and the
 * view model, which reports device changes to a DeviceDetailsCallback. Exiting and completing both
 * finish the activity.
 */
package com.google.android.things.companion.app.devicedetails;

import android.os.Bundle;
import android.view.View;

import com.google.android.things.companion.R;

import unnamed.BaseWelcomeActivity;
import unnamed.CompletionListener;
import unnamed.DeviceDetailsCallback;
import unnamed.DeviceDetailsPageFactory;
import unnamed.DeviceEntity;
import unnamed.WizardPageFactory;
import unnamed.ViewModel;

/** Presents the details of a single device */
public class DeviceDetailsActivity extends BaseWelcomeActivity implements CompletionListener {
  public DeviceEntity device;
  private DeviceDetailsViewModel viewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // Saved state takes precedence, so a recreated activity shows the device it last saved.
      device = savedInstanceState.getParcelable("DEVICE");
    } else {
      device = getIntent().getParcelableExtra("DEVICE");
    }
    // device is assigned before super.onCreate, so createInitialPage already sees it if the base
    // class calls it during creation.
    super.onCreate(savedInstanceState);

    viewModel = ViewModel.of(this).get(DeviceDetailsViewModel.class);
    // The device is pushed into the view model on every creation, including after recreation.
    viewModel.setDevice(device);
    viewModel.observeDevice(this, new DeviceDetailsCallback(this));

    getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    setToolbarTitle(R.string.device_details_title);
    setActionText(R.string.device_details_close);

    // The button bar is hidden; the action text and the up arrow serve as the way out.
    findViewById(R.id.wizard_button_bar).setVisibility(View.GONE);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Same "DEVICE" key that onCreate reads back.
    outState.putParcelable("DEVICE", device);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected final WizardPageFactory createInitialPage() {
    return new DeviceDetailsPageFactory(device);
  }

  // Dismiss and complete both simply close the activity.

  @Override
  public final void onUserExit() {
    finish();
  }

  @Override
  public final void onComplete() {
    finish();
  }
}
