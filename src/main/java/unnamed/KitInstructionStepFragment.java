/*
 * Shows one assembly step. newInstance stores the step as an argument, onCreate reads it back, and
 * onViewCreated fills the heading, the description with clickable links, and the picture from it.
 */
package unnamed;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.things.companion.kitapi.data.KitInstructionStepInfo;

/**
 * Fragment displaying a single kit assembly instruction step, composed of a short heading, some
 * explanatory text and an image.
 */
public final class KitInstructionStepFragment extends BaseScreen implements ToolkitScreen {
  /**
   * Set in onCreate and read in onViewCreated, which calls its getters without a null check.
   */
  private KitInstructionStepInfo stepInfo;

  public static KitInstructionStepFragment newInstance(KitInstructionStepInfo stepInfo) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("kit_instruction_step_info", stepInfo);

    KitInstructionStepFragment fragment = new KitInstructionStepFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (this.arguments == null) {
      throw new IllegalStateException(
          "Fragment has no arguments! Use newInstance() to provide appropriate values.");
    } else {
      this.stepInfo = this.arguments.getParcelable("kit_instruction_step_info");
    }
  }

  @Override
  public String getScreenName() {
    // No name of its own: the hosting instructions page builds a name that includes the step
    // number.
    return null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_instruction_step, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    ImageView pictureView = view.findViewById(R.id.picture);
    TextView headingView = view.findViewById(R.id.heading);
    TextView descriptionView = view.findViewById(R.id.description);
    // The watcher is added before setText, so it also sees the first heading text.
    headingView.addTextChangedListener(new TextChangeWatcher(headingView));
    // LinkMovementMethod makes links in the spanned description clickable.
    descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
    // The heading and the text both go through KitSelectionPageFactory.toSpanned before they are
    // shown.
    headingView.setText(KitSelectionPageFactory.toSpanned(stepInfo.getHeading()));
    descriptionView.setText(KitSelectionPageFactory.toSpanned(stepInfo.getText()));
    ImageLoader.load(pictureView, stepInfo.getImage());
  }
}
