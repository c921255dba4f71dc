/*
 * Shows one row per peripheral test and acts as the selection listener for those rows. Binding
 * reads the owning fragment's visitedTestTitles to color the titles of tests already opened.
 * onTestSelected picks the test page by type, records the title, shows the page and rebinds every
 * row so the new color appears. The list is the fragment's filtered list itself, stored by
 * reference.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.things.companion.kitapi.data.PeripheralTestInfo;

import java.util.List;

final class PeripheralTestAdapter extends RecyclerAdapter<RecyclerViewHolder>
        implements PeripheralTestSelectionListener {

    private final PeripheralSelectionFragment fragment;
    private final List<PeripheralTestInfo> testInfos;

    public PeripheralTestAdapter(PeripheralSelectionFragment fragment, List<PeripheralTestInfo> testInfos) {
        this.fragment = fragment;
        this.testInfos = testInfos;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return testInfos == null ? 0 : testInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has a single view type, the row layout id itself, which onCreateViewHolder
        // passes straight to inflate.
        return R.layout.list_item_peripheral_housing;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(viewType, parent, false /* attachToRoot */);
        return new PeripheralTestViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        PeripheralTestInfo info = testInfos.get(position);

        PeripheralTestViewHolder peripheralTestViewHolder = (PeripheralTestViewHolder) holder;

        // A test counts as visited by its title, not its object, so two tests with the same title
        // share that state.
        boolean tested = fragment.visitedTestTitles.contains(info.getTitle());
        String title = info.getTitle();

        peripheralTestViewHolder.titleView.setText(title);

        final int titleColorId;
        if (tested) {
            titleColorId = R.color.peripheral_test_tested_title_text_color;
        } else {
            titleColorId = R.color.peripheral_test_title_text_color;
        }
        peripheralTestViewHolder.titleView.setTextColor(
                peripheralTestViewHolder.resources.getColor(titleColorId));

        peripheralTestViewHolder.actionButton.setText(R.string.peripheral_test_start_test);

        // New listeners are set on every bind because holders are recycled and must point at the
        // test now in the row.
        peripheralTestViewHolder.itemView.setOnClickListener(
                new PeripheralItemClickListener(peripheralTestViewHolder, info));
        peripheralTestViewHolder.actionButton.setOnClickListener(
                new PeripheralItemClickListener(peripheralTestViewHolder, info));


        String imageUrl = info.getImage();
        ImageLoader.load(peripheralTestViewHolder.imageView, imageUrl);

        // Configure accessibility information.
        Resources resources = peripheralTestViewHolder.titleView.getResources();
        // The status icon gets a content description but is hidden on every bind.
        ImageView statusIcon = peripheralTestViewHolder.statusIcon;
        peripheralTestViewHolder.actionButton.setContentDescription(resources.getString(R.string.peripheral_test_title_accessibility_label,title));
        statusIcon.setContentDescription(resources.getString(R.string.peripheral_test_description_accessibility_label, title));

        statusIcon.setVisibility(View.GONE);
    }

    @Override
    public void onTestSelected(PeripheralTestInfo info) {
        WizardPageFactory page = null;
        // Only CAMERA, DISPLAY and RAINBOW_HAT lead to a page. Any other type leaves page null, so
        // nothing is recorded or shown.
        switch (info.getType()) {
            case CAMERA:
                NearbySetupUtils.logEvent(new PeripheralTestingEvent("SELECTED_CAMERA_FOR_TESTING"));
                page = new CameraTestingPageFactory(fragment.deviceEntity);
                break;
            case DISPLAY:
                NearbySetupUtils.logEvent(new PeripheralTestingEvent("SELECTED_DISPLAY_FOR_TESTING"));
                page = new DisplayTestPageFactory(fragment.deviceEntity);
                break;
            case RAINBOW_HAT:
                NearbySetupUtils.logEvent(new PeripheralTestingEvent("SELECTED_RAINBOW_HAT_FOR_TESTING"));
                page = new RainbowHatTestPage(fragment.deviceEntity);
                break;
        }

        if (page != null) {
            // The title is recorded before notifyDataSetChanged, which redraws that row in the
            // tested color. The toolbar back button is also turned on for the test page.
            fragment.visitedTestTitles.add(info.getTitle());
            fragment.navigator.showPage(page);
            fragment.navigator.getToolbar().setBackVisible(true);
            notifyDataSetChanged();
        }
    }

}
