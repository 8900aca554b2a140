package androidx.recyclerview.widget;

/** Minified name of androidx.recyclerview.widget.ListAdapter. */
public abstract class o<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    protected o(DiffUtil.ItemCallback<T> diffCallback) { super(diffCallback); }
    protected o(AsyncDifferConfig<T> config) { super(config); }
}
