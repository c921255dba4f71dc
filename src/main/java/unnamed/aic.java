package unnamed;

import android.view.View;

/** {@link RecyclerViewHolder} as the obfuscated holders extend it; d() is getAdapterPosition(). */
public abstract class aic extends RecyclerViewHolder {
    public aic(View itemView) {
        super(itemView);
    }

    public final int d() {
        return getAdapterPosition();
    }
}
