/*
 * Shows the first-setup-complete dialog over an otherwise empty screen, reported under the screen
 * name first_device_setup_complete.
 */
package com.google.android.things.companion.app.setup;

import android.os.Bundle;

import unnamed.FirstSetupCompleteDialogFragment;
import unnamed.ToolkitScreenActivity;

public class FirstDeviceSetupCompleteActivity extends ToolkitScreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog is shown only on a fresh start. After recreation the fragment manager
        // restores it, and showing it again would stack a second copy.
        if (savedInstanceState == null) {
            FirstSetupCompleteDialogFragment dialog = new FirstSetupCompleteDialogFragment();
            dialog.show(getSupportFragmentManager(), "FirstDeviceSetupCompleteDialog");
        }
    }

    @Override
    public final String getScreenName() {
        return "first_device_setup_complete";
    }

}
