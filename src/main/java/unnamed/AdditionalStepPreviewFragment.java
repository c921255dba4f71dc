/*
 * Displays one kit instruction as a wizard page. newInstance parcels the instruction into the
 * fragment arguments, onCreate reads it back into info, and the view, analytics and getInstruction
 * methods then read from info. Because info is only set in onCreate, those methods depend on
 * onCreate having run first. The page hides the header title and progress, shows a skip back
 * button and a highlighted assemble next button, and returns false from both press handlers so the
 * wizard's default handling applies.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.things.companion.app.widget.WizardPageLayout;
import com.google.android.things.companion.kitapi.data.KitInstructionInfo;

/**
 * Shows an additional kit instruction step together with its image.
 */
public final class AdditionalStepPreviewFragment extends WizardPage implements KitInstructionSource {

    /**
     * Bundle key shared by newInstance and onCreate; if it changed in only one of them, onCreate
     * would read nothing back.
     */
    private static final String STEP_ARGUMENT_NAME = "additional_step";
    private KitInstructionInfo info;

    /**
     * Creates a new instance of this fragment using a
     * {@link KitInstructionInfo} object that holds data to display.
     */
    public static AdditionalStepPreviewFragment newInstance(KitInstructionInfo step) {
        Checks.checkNotNull(step);

        Bundle args = new Bundle();
        args.putParcelable(STEP_ARGUMENT_NAME, step);

        AdditionalStepPreviewFragment fragment = new AdditionalStepPreviewFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the instruction from the arguments rather than keeping it only in a field lets
        // it survive the framework re-creating the fragment, because fragment arguments are
        // retained.
        info = this.arguments.getParcelable(STEP_ARGUMENT_NAME);
    }

    @Override
    public final String getScreenName() {
        // The screen name joins SCREEN_NAME with the step's short title through buildEventName, so
        // each step logs under its own name.
        return NearbySetupUtils.buildEventName(SCREEN_NAME, new Object[]{info.getShortTitle()});
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_additional_step_preview, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        WizardPageLayout layout = view.findViewById(R.id.step_preview_layout);
        layout.setTitle(info.getTitle());
        layout.setMessage(info.getSubtitle());

        ImageView imageView = view.findViewById(R.id.step_preview_image);

        // Describe the image by the step's title.
        imageView.setContentDescription(
                getString(R.string.step_preview_image_description, info.getTitle()));

        // Load the step's image into the view.
        ImageLoader.load(imageView, info.getImage());
    }

    @Override
    public final void configurePage(WizardPageBuilder builder) {
        builder.getHeader().setTitleVisible(false);
        builder.getHeader().setProgressVisible(false);
        builder.setBackButtonText(R.string.step_preview_skip);
        builder.setBackButtonVisible(true);
        builder.setNextButtonText(R.string.step_preview_assemble);
        builder.setNextButtonVisible(true);
        builder.setNextButtonHighlighted(true);
    }

    @Override
    public final boolean onNextPressed() {
        // Let default behavior take over.
        return false;
    }

    @Override
    public final boolean onBackPressed() {
        // Let default behavior take over.
        return false;
    }

    @Override
    public final KitInstructionInfo getInstruction() {
        return info;
    }

    /**
     * Name of this screen for analytics.
     */
    private static final String SCREEN_NAME = "additional_step_preview";
}
