package unnamed;

import android.view.View;

/** {@link RecyclerViewHolder} under the name some adapters use. */
public abstract class BaseViewHolder extends RecyclerViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
