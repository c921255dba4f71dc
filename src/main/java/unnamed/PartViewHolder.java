/*
 * Holds the views of one part row for PartsAdapter, looked up once for each inflated item. It also
 * holds the row's resources and the selection listener that the row's click handlers call.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PartViewHolder extends RecyclerViewHolder {
  public final Resources resources;
  public final PartSelectionListener listener;
  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView imageView;
  public final ImageView secondaryImageView;
  public final LinearLayout detailsLayout;
  public final Button detailsButton;

  public PartViewHolder(View view, PartSelectionListener listener) {
    super(view);
    this.resources = view.getResources();
    this.listener = listener;
    this.titleView = view.findViewById(R.id.instruction_title);
    this.subtitleView = view.findViewById(R.id.instruction_subtitle);
    this.imageView = view.findViewById(R.id.instruction_image);
    this.secondaryImageView = view.findViewById(R.id.secondary_image);
    this.detailsLayout = view.findViewById(R.id.details_layout);
    this.detailsButton = view.findViewById(R.id.details_button);
    // The watcher is added once, in the constructor, so it stays on the subtitle each time this
    // holder is bound to another part.
    this.subtitleView.addTextChangedListener(new TextChangeWatcher(this.subtitleView));
  }
}
