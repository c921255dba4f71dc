package unnamed;

/** {@link RecyclerAdapter} under the name some adapters extend. */
public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder> extends RecyclerAdapter<VH> {
}
