/*
 * Holds one row of the nearby devices list. Content rows bind the title, status, icon and spinner
 * views and open DeviceDetailsActivity for their device on tap; separator rows keep only their
 * view type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.things.companion.app.devicedetails.DeviceDetailsActivity;

final class DeviceViewHolder extends RecyclerViewHolder implements View.OnClickListener {
  public final NearbyDevicesFragment fragment;
  public final int viewType;
  public final TextView titleText;
  public final TextView statusText;
  public final ImageView iconImage;
  public final ProgressBar progressBar;

  public DeviceViewHolder(NearbyDevicesFragment fragment, View view, int viewType) {
    super(view);
    this.fragment = fragment;
    this.viewType = viewType;
    titleText = view.findViewById(R.id.list_title);
    statusText = view.findViewById(R.id.list_status_text);
    iconImage = view.findViewById(R.id.list_icon);
    progressBar = view.findViewById(R.id.progress_bar);
    // Only content rows take clicks, so a tap never resolves to a separator position.
    if (viewType == DeviceListAdapter.VIEW_TYPE_CONTENT) {
      view.setOnClickListener(this);
    }
  }

  @Override
  public final void onClick(View view) {
    DeviceListAdapter adapter = fragment.deviceAdapter;
    // -1 means that the row is not bound to an adapter position, for example while it is being
    // removed, so the tap is ignored.
    int position = getAdapterPosition();
    if (position != -1) {
      Activity activity = adapter.fragment.getActivity();
      Context context = adapter.fragment.getContext();
      DeviceEntity device = adapter.deviceAt(position);
      Intent intent = new Intent(context, DeviceDetailsActivity.class);
      intent.putExtra("DEVICE", device);
      // Request code 101 lets the host activity recognise the result of the details screen.
      activity.startActivityForResult(intent, 101);
    }
  }
}
