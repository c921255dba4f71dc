/*
 * Hosts a wizard of peripheral test pages for one device. onCreate fills the device, kit info,
 * initial page name and back-button flag from the launching intent on a fresh start, or from saved
 * state after recreation, and onSaveInstanceState writes the same four keys back.
 * createInitialPage picks the first page from those fields, preferring peripheral selection
 * whenever kit info is present and otherwise mapping the page name to a test page.
 */
package com.google.android.things.companion.app.peripheral;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.things.companion.kitapi.data.KitInfo;

import java.util.logging.Level;

import unnamed.BaseWelcomeActivity;
import unnamed.CameraTestingPageFactory;
import unnamed.DeviceEntity;
import unnamed.DisplayTestPageFactory;
import unnamed.PeripheralSelectionPage;
import unnamed.RainbowHatTestPage;
import unnamed.WizardPageFactory;
import unnamed.GoogleLogger;

public class PeripheralTestingActivity extends BaseWelcomeActivity {
    private static final GoogleLogger log = GoogleLogger.forEnclosingClass();
    private DeviceEntity deviceEntity;
    private KitInfo kitInfo;
    private String initialPage;
    private boolean showBackButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A null bundle means a fresh launch, so values come from the intent extras. Otherwise
        // they come from the keys onSaveInstanceState wrote, which use the same names as the
        // extras.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            deviceEntity = intent.getParcelableExtra("DEVICE_ENTITY");
            kitInfo = intent.getParcelableExtra("KIT_INFO");
            initialPage = intent.getStringExtra("INITIAL_PAGE");
            // A missing extra defaults to false, which keeps the up arrow hidden.
            showBackButton = intent.getBooleanExtra("SHOW_BACK_BUTTON", false);
        } else {
            deviceEntity = savedInstanceState.getParcelable("DEVICE_ENTITY");
            initialPage = savedInstanceState.getString("INITIAL_PAGE");
            kitInfo = savedInstanceState.getParcelable("KIT_INFO");
            showBackButton = savedInstanceState.getBoolean("SHOW_BACK_BUTTON", false);
        }

        // Runs only after all four fields are assigned, so any use of them during base-class
        // setup, such as building the initial page, sees the launch or restored values.
        super.onCreate(savedInstanceState);

        // The action bar shows the up arrow only when the caller asked for a back button.
        getDelegate()
                .getSupportActionBar()
                .setDisplayHomeAsUpEnabled(showBackButton);

        // Set FLAG_KEEP_SCREEN_ON to prevent the screen from turning off
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected final WizardPageFactory createInitialPage() {
        // A known kit takes precedence over the requested initial page
        if (kitInfo != null) {
            return new PeripheralSelectionPage(deviceEntity, kitInfo);
        }
        // Switching on a null string throws NullPointerException. Without kit info, the intent or
        // saved state must therefore carry a page name.
        switch (initialPage) {
            case "DisplayTest":
                return new DisplayTestPageFactory(deviceEntity);
            case "CameraTesting":
                return new CameraTestingPageFactory(deviceEntity);
            case "RainbowHatTest":
                return new RainbowHatTestPage(deviceEntity);
            // Any other name is logged as an error and yields no page.
            default:
                log.at(Level.SEVERE)
                        .withInjectedLogSite("com/google/android/things/companion/app/peripheral/PeripheralTestingActivity",
                                "getInitialPage", 94, "PeripheralTestingActivity.java")
                        .log("Unknown initial page");
                return null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys match the ones read in onCreate's saved-state branch; dropping one loses that
        // value when the activity is recreated.
        outState.putParcelable("DEVICE_ENTITY", deviceEntity);
        outState.putString("INITIAL_PAGE", initialPage);
        outState.putParcelable("KIT_INFO", kitInfo);
        outState.putBoolean("SHOW_BACK_BUTTON", showBackButton);
        super.onSaveInstanceState(outState);
    }
}
