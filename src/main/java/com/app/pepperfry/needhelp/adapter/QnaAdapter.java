/*
 * Shows a list of question-and-answer rows whose answers expand and collapse. The whole list can
 * be hidden without clearing it: getItemCount reports zero while visible is false. Each bind draws
 * the question, a plus or minus icon and the answer card from the item's expanded flag. It
 * attaches click listeners, built from the item and the holder, to the icon and to the question
 * text. Each holder is created with this adapter as its FaqPresenter, and onItemToggled rebinds
 * one row.
 */
package com.app.pepperfry.needhelp.adapter;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.fragment.cart_fragments.CartClickListener;
import com.app.pepperfry.checkoutNew.delegate.ActionClickListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.needhelp.contract.FaqPresenter;
import com.app.pepperfry.needhelp.model.QnaItem;

import java.util.List;

public final class QnaAdapter extends RecyclerView.Adapter implements FaqPresenter {

    public final List<QnaItem> items;

    /**
     * Read by getItemCount, so a change appears once the RecyclerView asks for the item count
     * again.
     */
    public boolean visible;

    public QnaAdapter(List<QnaItem> items, boolean visible) {
        this.items = items;
        this.visible = visible;
    }

    @Override
    public final int getItemCount() {
        int visible;
        if (this.visible) {
            visible = this.items.size();
        } else {
            visible = 0;
        }
        return visible;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder viewHolder = (QnaViewHolder) holder;
        // Items are read straight from the list given to the constructor, so position must be
        // within its current size.
        QnaItem item = this.items.get(position);
        View itemView = viewHolder.itemView;
        int tvQue = ViewIds.tvQue;
        PfTextView pfTextView = (PfTextView) itemView.findViewById(tvQue);
        ViewExtensionsKt.setTextValue(pfTextView, item.getQuestion());
        int ivPlus = ViewIds.ivPlus;
        ((AppCompatImageView) itemView.findViewById(ivPlus)).setImageResource(item.isExpanded() ? R.drawable.ic_qna_minus : R.drawable.ic_qna_plus);
        ViewExtensionsKt.setVisibleOrGone((CardView) itemView.findViewById(ViewIds.ansCard), item.isExpanded());
        int tvAns = ViewIds.tvAns;
        pfTextView = (PfTextView) itemView.findViewById(tvAns);
        ViewExtensionsKt.setTextValue(pfTextView, item.getAnswer());
        pfTextView = (PfTextView) itemView.findViewById(tvAns);
        // LinkMovementMethod makes links inside the answer text respond to taps.
        android.text.method.MovementMethod instance = LinkMovementMethod.getInstance();
        pfTextView.setMovementMethod(instance);
        // Both listeners are built with the item, this holder and the value 1, and are set again
        // on every bind so a recycled row never keeps an older item's listener.
        ActionClickListener qnaExpandClickListener = new ActionClickListener(item, viewHolder, 1);
        ((AppCompatImageView) itemView.findViewById(ivPlus)).setOnClickListener(qnaExpandClickListener);
        CartClickListener cartClickListener = new CartClickListener(item, viewHolder, 1);
        ((PfTextView) itemView.findViewById(tvQue)).setOnClickListener(cartClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        QnaViewHolder viewHolder = new QnaViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.item_qna, false), this);
        return viewHolder;
    }

    @Override
    public final void onItemToggled(int position) {
        // Rebinding only this position redraws the icon and answer card from the item's current
        // expanded flag.
        notifyItemChanged(position);
    }

    public static final class QnaViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        /**
         * The presenter each holder is built with; onCreateViewHolder always passes the adapter
         * itself.
         */
        public final FaqPresenter clickListener;

        public QnaViewHolder(View itemView, FaqPresenter click) {
            super(itemView);
            this.clickListener = click;
        }
    }
}
