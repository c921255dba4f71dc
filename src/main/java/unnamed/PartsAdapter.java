/*
 * Binds each KitInstructionInfo in the list to a PartViewHolder row and turns row clicks into
 * wizard navigation. Rows for instructions that have steps get click listeners that call
 * onPartSelected; rows without steps get none and hide their details. onPartSelected records the
 * part as visited in the parent fragment, shows its assembly page, refreshes the rows and starts
 * the assembly timer on the first selection.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.things.companion.kitapi.data.KitInstructionInfo;
import com.google.android.things.companion.kitapi.data.KitInstructionStepInfo;

import java.util.List;

/**
 * Adapter populating the display list for parts available in the currently selected kit.
 */
final class PartsAdapter extends RecyclerAdapter<RecyclerViewHolder> implements PartSelectionListener {
  private final PartsSelectionFragment parentFragment;
  public final List<KitInstructionInfo> instructions;

  @Override
  public final int getItemCount() {
    // A null list is treated as empty.
    return this.instructions == null ? 0 : this.instructions.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // The layout id doubles as the view type, because onCreateViewHolder inflates viewType
    // directly.
    return R.layout.item_part;
  }

  @Override
  public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new PartViewHolder(inflater.inflate(viewType, parent, false), this);
  }

  @Override
  public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
    KitInstructionInfo instructionInfo = this.instructions.get(position);
    PartViewHolder partViewHolder = (PartViewHolder) holder;
    // Visited state is kept by title, so two parts with the same title share it.
    boolean visited = this.parentFragment.visitedInfos.contains(instructionInfo.getTitle());

    // Title view
    String title = instructionInfo.getTitle();
    partViewHolder.titleView.setText(title);
    int textColorRes = visited
        ? R.color.action_button_enabled
        : R.color.action_button_disabled;
    partViewHolder.titleView.setTextColor(partViewHolder.resources.getColor(textColorRes));
    // Subtitle view
    partViewHolder.subtitleView.setText(instructionInfo.getSubtitle());

    List<KitInstructionStepInfo> instructionStepInfos = instructionInfo.getSteps();
    // Listeners are cleared in the else branch because a recycled holder may still carry them from
    // a part that had steps.
    if (instructionStepInfos != null && instructionStepInfos.size() > 0) {
      partViewHolder.itemView.setOnClickListener(new PartItemClickListener(partViewHolder, instructionInfo));
      partViewHolder.detailsButton.setOnClickListener(
          new PartItemClickListener(partViewHolder, instructionInfo));
      partViewHolder.detailsLayout.setVisibility(View.VISIBLE);
    } else {
      partViewHolder.itemView.setOnClickListener(null);
      partViewHolder.detailsButton.setOnClickListener(null);
      partViewHolder.detailsLayout.setVisibility(View.GONE);
    }

    // Image view
    String image = instructionInfo.getImage();
    ImageLoader.load(partViewHolder.imageView, image);

    Resources resources = partViewHolder.titleView.getResources();
    partViewHolder.detailsButton.setContentDescription(resources.getString(R.string
        .a11y_describe_details_button, title));
    partViewHolder.secondaryImageView.setContentDescription(resources.getString(R.string
        .a11y_describe_secondary_image, title));
    // The secondary image is always hidden; only its content description is set.
    partViewHolder.secondaryImageView.setVisibility(View.GONE);
  }

  @Override
  public final void onPartSelected(KitInstructionInfo instructionInfo) {
    PartAssemblyPage assemblyPage = new PartAssemblyPage(this.parentFragment.kitInfo, instructionInfo);

    // Visited state is kept by title, and the notifyChanged call after showPage rebinds the rows
    // so this part's title turns to the enabled colour.
    this.parentFragment.visitedInfos.add(instructionInfo.getTitle());
    this.parentFragment.navigator.showPage(assemblyPage);
    // Notify that the data set changed.
    observable.notifyChanged();
    // A startTime of 0 means assembly has not started, so only the first selection sets the time
    // that onNextPressed later measures from.
    if (this.parentFragment.startTime == 0L) {
      this.parentFragment.startTime = System.currentTimeMillis();
    }
  }

  public PartsAdapter(PartsSelectionFragment parentFragment, List instructions) {
    this.parentFragment = parentFragment;
    this.instructions = instructions;
  }
}
