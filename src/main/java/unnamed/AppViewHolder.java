/*
 * Holds the views of one app row and sends both kinds of tap to the AppListListener: the run-stop
 * button reports a toggle and the rest of the row a click, each with the adapter position, which
 * counts header rows.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.things.companion.app.widget.RunStopButton;

/**
 *  View holder which represents an App.
 */
final class AppViewHolder extends RecyclerViewHolder implements View.OnClickListener {
    public TextView nameView;
    public TextView descriptionView;
    public RunStopButton runStopButton;
    /**
     * Set by AppListAdapter on each bind, then sent as the state before the toggle.
     */
    public boolean checked = false;
    private final AppListListener listener;

    AppViewHolder(View itemView, AppListListener listener) {
        super(itemView);
        this.listener = listener;
        nameView = itemView.findViewById(R.id.label);
        descriptionView = itemView.findViewById(R.id.description);
        runStopButton = itemView.findViewById(R.id.run_stop_button);
        runStopButton.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(runStopButton)) {
            listener.onAppToggled(getAdapterPosition(), checked);
        } else {
            listener.onAppClicked(getAdapterPosition());
        }
    }
}
