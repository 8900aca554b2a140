package androidx.recyclerview.widget;

/** Minified name of androidx.recyclerview.widget.DiffUtil: e = ItemCallback. */
public final class h {
    private h() {}
    public abstract static class e<T> extends DiffUtil.ItemCallback<T> {}
}
