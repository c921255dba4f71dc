package unnamed;

import com.google.android.things.companion.kitapi.data.PeripheralTestInfo;

/**
 * Defines a callback that's notified when a peripheral test is selected.
 */
interface PeripheralTestSelectionListener {
    /**
     * Informs the parent that a peripheral test is selected to be tested.
     * @param peripheralTestInfo the {@link PeripheralTestInfo} of the peripheral test selected
     */
    void onTestSelected(PeripheralTestInfo peripheralTestInfo);
}
