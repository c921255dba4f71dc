package unnamed;

import android.view.View;

/* package */ final
class SampleAppClickListener implements View.OnClickListener {
  private final SampleAppViewHolder holder;

  @Override
  public final void onClick(View view) {
    // Reads the holder's bound kit at click time, not when the listener was created.
    holder.owner.onKitSelected(holder.kitTypeInfo);
  }

  SampleAppClickListener(SampleAppViewHolder holder) {
    this.holder = holder;
  }
}
