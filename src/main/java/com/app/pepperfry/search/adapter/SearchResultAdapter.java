package com.app.pepperfry.search.adapter;

import android.view.LayoutInflater;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.search.models.MatchModel;

/**
 * Adapter to list search results
 */
public final class SearchResultAdapter extends ListAdapter {
    /** The row's model; public for the fragment, which reads the tapped row. */
    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Receives the adapter position of the clicked row, not the item itself, so the caller looks
     * up the item.
     */
    public final OnItemClickListener listener;

    public SearchResultAdapter(final OnItemClickListener listener) {
        // The diff callback keys rows by their MatchModel value, so a new suggestion list only
        // rebinds or moves rows whose value changed.
        super(new SearchResultDiffCallback());
        b.m(listener, "listener");
        this.listener = listener;
    }

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(ViewHolder, int)
     */
    @Override
    public final SearchResultViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        b.m(parent, "parent");
        // Each row is inflated against parent but not attached to it, because RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_list_hint, parent, false);
        return new SearchResultViewHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param viewHolder The ViewHolder which should be updated to represent the contents of the
     *                   item at the given position in the data set.
     * @param position   The position of the item within the adapter's data set.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        SearchResultViewHolder holder = (SearchResultViewHolder) viewHolder;
        b.m(holder, "holder");
        try {
            MatchModel item = (MatchModel) getItem(position);
            // A null item leaves the recycled row's views untouched.
            if (item != null) {
                PfTextView pfTextView = holder.titleView;
                // Falls back to an empty title when spanString is null, so a recycled row never
                // keeps the previous suggestion's title.
                CharSequence str = "";
                if (pfTextView != null) {
                    CharSequence charSequence = item.spanString;
                    if (charSequence != null) {
                        str = charSequence;
                    }
                    pfTextView.setText(str);
                }
                // The count label is getOptions(), a space, then the options string; with 12
                // options and an options string of "options" it reads "12 options".
                StringBuilder sb = new StringBuilder();
                sb.append(item.getOptions());
                sb.append(' ');
                String str2 = null;
                View view = holder.optionsView;
                if (view != null) {
                    // The options string is read through the options view's own context, so the
                    // label follows that view's locale and resources.
                    Context context = view.getContext();
                    if (context != null) {
                        Resources resources = context.getResources();
                        if (resources != null) {
                            str2 = resources.getString(R.string.options);
                        }
                    }
                }
                sb.append(str2);
                String sb2 = sb.toString();
                TextView textView = holder.optionsView;
                if (textView != null) {
                    textView.setText(sb2);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Click listener for the search result items.
     */
    public interface OnItemClickListener {
        /**
         * pos comes from getBindingAdapterPosition() at click time, so it is
         * RecyclerView.NO_POSITION (-1) if the row was removed before the click was handled.
         */
        void onItemClick(int pos);
    }

    /**
     * Required to calculate the difference between two lists
     */
    public static final class SearchResultDiffCallback extends DiffUtil.ItemCallback {
        /**
         * Called by the DiffUtil to decide whether two objects represent the same Item.
         * <p>
         * For example, if your items have unique ids, this method should check their id equality.
         * <p>
         * Note: <code>null</code> items in the list are assumed to be the same as another
         * <code>null</code> item.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list.
         * @return True if the two items represent the same object or false if they are different.
         */
        @Override
        public final boolean areItemsTheSame(final Object oldItem, final Object newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            // Row identity is the suggestion value, so a suggestion whose other fields changed is
            // rebound in place rather than removed and reinserted.
            return b.f(((MatchModel) oldItem).getValue(), ((MatchModel) newItem).getValue());

        }

        /**
         * Called by the DiffUtil when it wants to check whether two items have the same data.
         * DiffUtil uses this information to detect if the contents of an item has changed.
         * <p>
         * DiffUtil uses this method to check equality instead of {@link Object#equals(Object)}
         * so that you can change its behavior depending on your UI.
         * For example, if you are using DiffUtil with a
         * {@link RecyclerView.Adapter RecyclerView.Adapter}, you should
         * return whether the items' visual representations are the same.
         * <p>
         * This method is called only if {@link #areItemsTheSame(Object, Object)} returns
         * <code>true</code> for these items.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list which replaces the old one.
         * @return True if the contents of the items are the same or false if they are different.
         */
        @Override
        public final boolean areContentsTheSame(final Object oldItem, final Object newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            // Content is compared on the whole items rather than on one field, so every field
            // counts when deciding whether to rebind.
            return b.f(oldItem, newItem);
        }
    }

    /**
     * Holder class for rendered views
     */
    public final class SearchResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final PfTextView titleView;
        public final PfTextView optionsView;

        /**
         * Initializes view
         *
         * @param itemView - rendered view
         */
        public SearchResultViewHolder(final View itemView) {
            super(itemView);
            b.m(SearchResultAdapter.this, "this$0");
            // Either view may be missing from the layout, which is why onBindViewHolder checks
            // each for null before use.
            titleView = (PfTextView) itemView.findViewById(ViewIds.tvSearchResult);
            optionsView = (PfTextView) itemView.findViewById(ViewIds.tvOptions);
            // The holder handles clicks on the whole row, not only on the text views.
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(final View view) {
            // The position is read when the click happens, not cached at bind time, so it follows
            // later inserts and removals.
            listener.onItemClick(getBindingAdapterPosition());
        }
    }
}
