/*
 * Dialog click listener that ends the assembly flow through the held activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.things.companion.app.assembly.AssemblyActivity;

/**
 * OK on the dialog shown instead of device setup when this phone cannot set one up: the assembly
 * flow ends there.
 */
public final class SkipSetupCallback implements DialogInterface.OnClickListener {
    private final AssemblyActivity activity;

    public SkipSetupCallback(AssemblyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runs for whichever button was clicked, since which is not checked.
        activity.onFlowFinished();
    }
}
