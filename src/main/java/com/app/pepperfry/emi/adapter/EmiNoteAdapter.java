/*
 * Lists EMI notes as HTML-rendered rows, the first styled as a title. getItemViewType gives
 * position 0 its own view type, onBindViewHolder applies the title styling to that row only, and
 * every row has its bullet symbol hidden before the note text is set. EmiNoteDiff hands b.f the
 * whole note strings for both the identity and the content checks.
 */
package com.app.pepperfry.emi.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.util.TypefaceUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import android.view.LayoutInflater;

public final class EmiNoteAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        b.m(parent, "parent");
        // Inflated against parent with attachToRoot false, so the row gets the parent's layout
        // params, but RecyclerView, not the inflater, adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emi_note_items, parent, false);
        return new EmiNoteViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: notes [A, B, C] give types 1, 0, 0, so only the holder created for A is pooled
        // as type 1.
        return position == 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // The cast holds because onCreateViewHolder only returns EmiNoteViewHolder.
        EmiNoteViewHolder emiNoteViewHolder = (EmiNoteViewHolder) holder;
        b.m(emiNoteViewHolder, "holder");
        String note = getItem(position);
        b.l(note, "getItem(position)");

        View itemView = emiNoteViewHolder.itemView;
        ViewExtensionsKt.hide(itemView.<PfTextView>findViewById(ViewIds.tvBulletSymbol));

        // The first note is styled as a title.
        if (emiNoteViewHolder.getBindingAdapterPosition() == 0) {
            b.l(itemView.<PfTextView>findViewById(ViewIds.tvEmiNote), "tvEmiNote");
            ViewExtensionsKt.setTextAppearanceCompat(itemView.<PfTextView>findViewById(ViewIds.tvEmiNote), itemView.getContext(), R.style.Text_Title);
            // The typeface and the color are set after the text appearance, because an appearance
            // can carry its own typeface and color, and applying it later would replace them.
            int tvEmiNote = ViewIds.tvEmiNote;
            PfTextView pfTextView = itemView.findViewById(tvEmiNote);
            pfTextView.setTypeface(TypefaceUtils.getTypeface(itemView.getContext(), 9));
            b.l(itemView.<PfTextView>findViewById(ViewIds.tvEmiNote), "tvEmiNote");
            ViewExtensionsKt.setTextColorRes(itemView.<PfTextView>findViewById(ViewIds.tvEmiNote), R.color.color_emi_notes);
        }
        // Only the row at position 0 gets title styling. The title row has its own view type, so
        // a holder styled as the title is never rebound at another position.
        itemView.<PfTextView>findViewById(ViewIds.tvEmiNote).setText(androidx.core.text.HtmlCompat.fromHtml(note, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public final class EmiNoteViewHolder extends RecyclerView.ViewHolder {

        public EmiNoteViewHolder(View view) {
            super(view);
        }
    }

    public static final class EmiNoteDiff extends DiffUtil.ItemCallback {

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            String oldEmiNote = (String) oldItem;
            String newEmiNote = (String) newItem;
            b.m(oldEmiNote, "oldItem");
            b.m(newEmiNote, "newItem");
            return b.f(oldEmiNote, newEmiNote);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            String oldEmiNote = (String) oldItem;
            String newEmiNote = (String) newItem;
            b.m(oldEmiNote, "oldItem");
            b.m(newEmiNote, "newItem");
            return b.f(oldEmiNote, newEmiNote);
        }
    }

    /**
     * EmiNoteDiff drives ListAdapter's diffing whenever submitList is called with a new list.
     */
    public EmiNoteAdapter() {
        super(new EmiNoteDiff());
    }
}
