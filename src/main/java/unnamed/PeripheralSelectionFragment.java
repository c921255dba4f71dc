/*
 * Wizard page that lists the kit's peripheral tests the device can run and finishes setup when the
 * user leaves it. onCreate reads the device and kit from the arguments, drops tests for hardware
 * the device lacks and builds the PeripheralTestAdapter. The adapter reads visitedTestTitles and
 * adds to it as tests are opened, and that set is saved and restored with the instance state. Back
 * and next each log an event, send an OOBE-complete request and finish the wizard.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.things.companion.kitapi.data.KitInfo;
import com.google.android.things.companion.kitapi.data.PeripheralTestInfo;
import com.google.android.things.companion.kitapi.data.PeripheralTestType;
import com.google.common.flogger.GoogleLogger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * Allows users to select a peripheral for testing.
 */
public final class PeripheralSelectionFragment extends ConnectedFragment {
    private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

    public DeviceEntity deviceEntity;

    private KitInfo kitInfo;
    private List<PeripheralTestInfo> peripheralTests;
    private PeripheralTestAdapter adapter;
    /**
     * Titles of the tests the user has opened. PeripheralTestAdapter uses it to color rows and
     * adds to it when a test is selected.
     */
    public HashSet<String> visitedTestTitles;

    /**
     * The argument keys here must match the ones onCreate reads.
     */
    public static WizardPage newInstance(DeviceEntity deviceEntity, KitInfo kitInfo) {
        Bundle args = new Bundle();
        args.putParcelable("device_entity", deviceEntity);
        args.putParcelable("kit_info", kitInfo);

        PeripheralSelectionFragment fragment = new PeripheralSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException(
                    "Fragment has no arguments! Use newInstance() to provide appropriate values.");
        }

        // Restores the visited titles from a saved state. On a fresh start the set stays null
        // until it is created below.
        if (savedInstanceState != null) {
            visitedTestTitles = (HashSet<String>) savedInstanceState.getSerializable(
                    "visited_peripheral_test_infos");
        }

        deviceEntity = arguments.getParcelable("device_entity");
        kitInfo = arguments.getParcelable("kit_info");
        peripheralTests = kitInfo.getPeripheralTests();

        // Filter peripheral tests based on device capabilities.
        Iterator<PeripheralTestInfo> iterator = peripheralTests.iterator();
        while (iterator.hasNext()) {
            PeripheralTestType type = iterator.next().getType();

            // Only DISPLAY, CAMERA and RAINBOW_HAT tests can be dropped, each when the device
            // lacks that hardware. For example, a CAMERA test on a device with hasCamera false is
            // removed, while tests of any other type are never removed.
            if (((type == PeripheralTestType.DISPLAY) && !deviceEntity.hasDisplay)
                    || ((type == PeripheralTestType.CAMERA) && !deviceEntity.hasCamera)
                    || ((type == PeripheralTestType.RAINBOW_HAT) && !deviceEntity.hasRainbowHat)) {

                // Removal goes through the iterator of peripheralTests, the same list handed to
                // the adapter, so the filtered list is what the page shows.
                iterator.remove();
            }
        }

        if (visitedTestTitles == null) {
            visitedTestTitles = new HashSet<>();
        }
        // Built here rather than in onViewCreated, so the adapter and its list outlive a recreated
        // view.
        this.adapter = new PeripheralTestAdapter(this, this.peripheralTests);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_peripherals_selection, container, false /* attachToRoot */);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView peripheralsList = view.findViewById(R.id.list_peripherals);
        peripheralsList.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("visited_peripheral_test_infos", visitedTestTitles);
    }

    @Override
    public void configurePage(WizardPageBuilder builder) {
        builder.getToolbar()
                .setBackVisible(false)
                .setCloseVisible(false);
        builder.setHeaderTitle(R.string.title_peripheral_selection);
        builder.setSkippable(true);
        navigator.setTitle(R.string.done);
        navigator.setTitleVisible(true);
        // The next button gets the primary style once any test has been opened, or when the list
        // has at most one test. For example, with three tests and none opened it keeps the
        // tested-title color.
        boolean allTested = visitedTestTitles.size() > 0 || adapter.getItemCount() <= 1;
        navigator.setNextStyle(allTested ? R.color.primary_button_dark : R.color.peripheral_test_tested_title_text_color);
    }

    @Override
    public String getScreenName() {
        return "select_peripheral_for_test";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, whatever configurePage chose.
        navigator.setNextStyle(R.color.peripheral_test_tested_title_text_color);
    }

    @Override
    protected DeviceEntity getDevice() {
        return deviceEntity;
    }

    @Override
    public boolean onBackPressed() {
        NearbySetupUtils.logEvent(new PeripheralTestingEvent("PERIPHERAL_TESTING_SKIPPED"));
        sendOobeStatusComplete();
        return true;
    }

    @Override
    public boolean onNextPressed() {
        NearbySetupUtils.logEvent(new PeripheralTestingEvent("PERIPHERAL_TESTING_COMPLETED"));
        sendOobeStatusComplete();
        return true;
    }

    /**
     * Sends the request without waiting for it: a failure is only logged, and the wizard finishes
     * right away either way.
     */
    private void sendOobeStatusComplete() {
        sendMessage(CapabilityFlags.setOobeStatusRequest(true)).addOnCompleteListener(
                task -> {
                    if (!task.isSuccessful()) {
                        logger.at(Level.WARNING).log("Failed to set OOBE complete.");
                    }
                });
        navigator.finish();
    }
}
