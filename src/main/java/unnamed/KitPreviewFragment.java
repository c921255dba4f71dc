/*
 * Shows a preview of one kit type: its name as the title, its overview text and its image, with
 * the Next button labelled as back. onCreate takes the KitTypeInfo from the arguments that
 * KitPreviewFragment's factory fills and fails at once if it is missing. Because of that check,
 * the later lifecycle methods use kitTypeInfo without null checks.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.things.companion.app.widget.WizardPageLayout;
import com.google.android.things.companion.kitapi.data.KitTypeInfo;

/** Fragment that represents the Kit Preview page for a particular kit type. */
public final class KitPreviewFragment extends WizardPage {
  private KitTypeInfo kitTypeInfo;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The arguments are null when the fragment has no setArguments call; kitTypeInfo then stays
    // null and the check below throws.
    if (this.arguments != null) {
      kitTypeInfo = this.arguments.getParcelable("kit_type_info");
    }

    if (kitTypeInfo == null) {
      throw new IllegalArgumentException(
          "Missing required arguments. "
              + "Use KitPreviewFragment.newInstance to create the instance of the Fragment");
    }
  }

  @Override
  public final String getScreenName() {
    // The event name is built from "kit_preview" and the kit name, so each kit gets its own screen
    // name.
    return NearbySetupUtils.buildEventName("kit_preview", new Object[] {kitTypeInfo.getName()});
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_kit_preview, container, false);
  }

  @Override
  public final void onViewCreated(final View view, Bundle savedInstanceState) {
    WizardPageLayout pageLayout = view.findViewById(R.id.page_layout);
    pageLayout.setTitle(kitTypeInfo.getName());
    pageLayout.setMessage(kitTypeInfo.getOverview().getText());

    ImageView kitOverviewImageView = view.findViewById(R.id.image);
    // The format string gets the kit name, so the image description names the kit.
    kitOverviewImageView.setContentDescription(
        String.format(getString(R.string.overview_for_kit_image_description),
            kitTypeInfo.getName()));

    ImageLoader.load(kitOverviewImageView, kitTypeInfo.getOverview().getImage());
  }

  @Override
  public final void configurePage(WizardPageBuilder builder) {
    builder.setImage(0);
    builder.setBackButtonVisible(false);
    // The forward button carries the back label, while the separate back button is hidden.
    builder.setNextButtonText(R.string.common_action_back);
    builder.setNextStyle(R.color.accent);
    builder.setNextButtonVisible(true);
    builder.setNextEnabled(true);
  }

  @Override
  public final boolean onBackPressed() {
    // Does not consume the back action.
    return false;
  }
}
