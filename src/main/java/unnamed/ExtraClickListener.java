package unnamed;

import android.view.View;

/* package */ final
class ExtraClickListener implements View.OnClickListener {
  private final ExtraViewHolder holder;

  @Override
  public final void onClick(View view) {
    // A click on an extra row does nothing.
  }

  /**
   * Keeps the holder of the row whose clicks this listener receives.
   */
  ExtraClickListener(ExtraViewHolder holder) {
    this.holder = holder;
  }
}
