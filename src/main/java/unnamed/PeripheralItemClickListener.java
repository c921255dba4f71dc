/*
 * Passes a tap on a peripheral test row, or on its action button, to the holder's selection
 * listener along with the test info bound to that row. PeripheralTestAdapter creates a new one on
 * every bind.
 */
package unnamed;

import android.view.View;

import com.google.android.things.companion.kitapi.data.PeripheralTestInfo;

/**
 * A click listener which handles a peripheral test selection
 */
final class PeripheralItemClickListener implements View.OnClickListener {
    private final PeripheralTestViewHolder holder;
    private final PeripheralTestInfo testInfo;

    @Override
    public void onClick(View v) {
        holder.listener.onTestSelected(testInfo);
    }

    PeripheralItemClickListener(PeripheralTestViewHolder holder, PeripheralTestInfo testInfo) {
        this.holder = holder;
        this.testInfo = testInfo;
    }
}
