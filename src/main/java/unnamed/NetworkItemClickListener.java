package unnamed;

import android.view.View;

final class NetworkItemClickListener implements View.OnClickListener {
  private final NetworkViewHolder holder;

  NetworkItemClickListener(NetworkViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    if (this.holder.listener != null) {
      // The holder's adapter position is used as the click position. Without a listener the click
      // is dropped.
      this.holder.listener.onItemClick(this.holder.getAdapterPosition());
    }
  }
}
