package unnamed;

import android.view.View;

import com.google.android.things.companion.kitapi.data.PeripheralTestInfo;

/**
 *  A click listener which handles a peripheral test selection
 */
final class PeripheralButtonClickListener implements View.OnClickListener {
    /**
     * Forwards action-button clicks the same way as the row listener, with the test bound at the
     * last bind.
     */
    private final PeripheralTestViewHolder holder;
    private final PeripheralTestInfo testInfo;

    @Override
    public void onClick(View v) {
        holder.listener.onTestSelected(testInfo);
    }

    PeripheralButtonClickListener(PeripheralTestViewHolder holder, PeripheralTestInfo testInfo) {
        this.holder = holder;
        this.testInfo = testInfo;
    }
}
