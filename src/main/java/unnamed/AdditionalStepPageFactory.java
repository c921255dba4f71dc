/*
 * Supplies the wizard with an additional-step preview page for one kit instruction and tags that
 * page with the instruction's title.
 */
package unnamed;

import com.google.android.things.companion.kitapi.data.KitInstructionInfo;

/**
 * Factory for {@link AdditionalStepPreviewFragment}.
 */
public final class AdditionalStepPageFactory implements WizardPageFactory {

    private final KitInstructionInfo info;

    public AdditionalStepPageFactory(KitInstructionInfo info) {
        this.info = info;
    }

    @Override
    public final String getTag() {
        String title = String.valueOf(info.getTitle());
        // An empty title gives just "AdditionalStepPreview_", and a title "Wire" gives
        // "AdditionalStepPreview_Wire".
        return title.length() != 0 ? "AdditionalStepPreview_".concat(title) : new String("AdditionalStepPreview_");
    }

    @Override
    public final WizardPage createPage() {
        return AdditionalStepPreviewFragment.newInstance(info);
    }
}
