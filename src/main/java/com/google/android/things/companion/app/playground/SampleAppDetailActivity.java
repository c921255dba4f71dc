/*
 * Shows one sample application's details for a device. onCreate takes a bundle, decodes the app
 * from protobuf bytes under KEY_APPLICATION and reads the device under KEY_DEVICE_ENTITY.
 * createInitialPage wraps both in the detail page, and onSaveInstanceState re-encodes them under
 * the same keys so recreation follows the same path.
 */
package com.google.android.things.companion.app.playground;

import android.os.Bundle;

import java.util.logging.Level;

import unnamed.AppInfo;
import unnamed.DeviceEntity;
import unnamed.BaseWelcomeActivity;
import unnamed.SampleDetailPage;
import unnamed.WizardPageFactory;
import unnamed.GoogleLogger;
import unnamed.ProtoMessage;
import unnamed.InvalidProtocolBufferException;

/**
 * Activity that shows details about a sample application.
 */
public class SampleAppDetailActivity extends BaseWelcomeActivity {

    private static final GoogleLogger log = GoogleLogger.forEnclosingClass();

    private AppInfo applicationModel;
    private DeviceEntity deviceEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // On first launch the values arrive inside the intent's KEY_BUNDLE extra; after recreation
        // they sit directly in the saved state. Both use the same keys, so one code path reads
        // either.
        Bundle args = savedInstanceState == null ? getIntent().getBundleExtra("KEY_BUNDLE") :
                savedInstanceState;
        try {
            // Unpack bundle into required fields
            byte[] applicationBytes = args.getByteArray("KEY_APPLICATION");
            // If the bytes fail to parse, the error is only logged and applicationModel stays
            // unset.
            applicationModel = ProtoMessage.parseFrom(AppInfo.DEFAULT_INSTANCE, applicationBytes);
        } catch (InvalidProtocolBufferException e) {
            log.at(Level.SEVERE)
                    .withCause(e)
                    .withInjectedLogSite("com/google/android/things/companion/app/playground/SampleAppDetailActivity", "onCreate",
                            50, "SampleAppDetailActivity.java")
                    .log("Failed to parse ApplicationModel from arguments");
        }
        deviceEntity = args.getParcelable("KEY_DEVICE_ENTITY");

        // Both fields are assigned before this call, so they are already set whenever the base
        // class asks createInitialPage for the detail page.
        super.onCreate(savedInstanceState);

        // Configure Toolbar
        getDelegate()
                .getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Stores the app as protobuf bytes, the form onCreate parses back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Package required fields into a bundle
        outState.putByteArray("KEY_APPLICATION", applicationModel.toByteArray());
        outState.putParcelable("KEY_DEVICE_ENTITY", deviceEntity);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final String getScreenName() {
        return "playground_sample_activity";
    }

    @Override
    protected final WizardPageFactory createInitialPage() {
        // Return the Fragment to show actual sample data
        return new SampleDetailPage(applicationModel, deviceEntity);
    }
}
