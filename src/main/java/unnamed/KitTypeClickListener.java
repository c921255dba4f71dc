/*
 * Forwards a click on a kit row to the fragment that owns the holder, passing the kit that the
 * holder shows.
 */
package unnamed;

import android.view.View;

/* package */ final
class KitTypeClickListener implements View.OnClickListener {
  private final KitTypeViewHolder holder;

  @Override
  public final void onClick(View view) {
    // Reads the holder's bound kit at click time, not when the listener was created.
    holder.owner.onKitSelected(holder.kitTypeInfo);
  }

  KitTypeClickListener(KitTypeViewHolder holder) {
    this.holder = holder;
  }
}
