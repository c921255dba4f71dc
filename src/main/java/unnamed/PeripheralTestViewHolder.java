/*
 * Looks up the views of one peripheral test row once, hides its subtitle and keeps the row's
 * Resources for color lookups during binding. The listener is the adapter, which
 * PeripheralItemClickListener reaches through this holder when a row or its button is tapped.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for a peripheral test.
 */
final class PeripheralTestViewHolder extends RecyclerViewHolder {

    public final TextView titleView;
    public final Resources resources;

    /**
     * Private and hidden at construction; binding never shows it.
     */
    private final TextView subtitleView;
    public final ImageView imageView;
    public final ImageView statusIcon;
    public final Button actionButton;

    public final PeripheralTestSelectionListener listener;

    public PeripheralTestViewHolder(View itemView, PeripheralTestSelectionListener listener) {
        super(itemView);

        this.resources = itemView.getResources();

        this.listener = listener;

        this.titleView = itemView.findViewById(R.id.title);
        this.subtitleView = itemView.findViewById(R.id.subtitle);
        this.imageView = itemView.findViewById(R.id.peripheral_image);
        this.statusIcon = itemView.findViewById(R.id.peripheral_test_status_icon);
        this.actionButton = itemView.findViewById(R.id.peripheral_test_action_button);

        subtitleView.setVisibility(View.GONE);
    }
}
