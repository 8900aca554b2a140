/*
 * Lists the FAQ categories of one section. Each row has a heading, an arrow whose direction
 * follows the category's expanded flag, and a nested list of its question-and-answer items. The
 * whole list shows only while the adapter's own expanded flag is true; otherwise it reports zero
 * rows. The adapter passes itself to every holder as its FaqPresenter, whose onItemToggled redraws
 * a single row.
 */
package com.app.pepperfry.needhelp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.fragment.cart_fragments.CartClickListener2;
import com.app.pepperfry.cart.fragment.cart_fragments.ClickRouter;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.needhelp.contract.FaqPresenter;
import com.app.pepperfry.needhelp.model.FaqCategory;
import com.app.pepperfry.needhelp.model.QnaItem;

import java.util.ArrayList;
import java.util.List;

public final class FaqItemAdapter extends RecyclerView.Adapter implements FaqPresenter {
    /**
     * Read by position in onBindViewHolder; this class only reads the list and never changes it.
     */
    public final List<FaqCategory> faqItems;
    /**
     * Set at construction from the parent section's state. When false, getItemCount returns 0 and
     * no category rows are shown, whatever faqItems holds.
     */
    public boolean expanded;

    public static final class FaqItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * ZERO_VALUE is the row count reported while the adapter is collapsed.
         */
        public static final int ZERO_VALUE = 0;
        public static final int VIEW_TYPE = 0;
        /**
         * The owning adapter, held so that a toggle on this row can be reported back through
         * onItemToggled.
         */
        public final FaqPresenter presenter;

        public FaqItemViewHolder(View itemView, FaqPresenter faqPresenter) {
            super(itemView);
            b.m(faqPresenter, "click");
            this.presenter = faqPresenter;
        }
    }

    public FaqItemAdapter(List<FaqCategory> faqItems, boolean expanded) {
        this.faqItems = faqItems;
        this.expanded = expanded;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        b.m(parent, "parent");
        // Each holder wraps an item_faq row and is given this adapter as its presenter.
        return new FaqItemViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_faq, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqItemViewHolder faqItemViewHolder = (FaqItemViewHolder) holder;
        b.m(faqItemViewHolder, "holder");
        // position indexes faqItems directly, which stays in range while getItemCount reports
        // faqItems.size().
        FaqCategory category = this.faqItems.get(position);
        b.m(category, "item");
        // Every lookup goes through itemView.findViewById on each bind. The arrow and heading then
        // get new listeners built from this category and holder, with the numbers 4 and 6,
        // replacing those of the row's previous item.
        View itemView = faqItemViewHolder.itemView;
        int i = ViewIds.tvHeading;
        PfTextView pfTextView = (PfTextView) itemView.findViewById(i);
        b.l(pfTextView, "tvHeading");
        ViewExtensionsKt.showText(pfTextView, category.getHeading());
        ((AppCompatImageView) itemView.findViewById(ViewIds.ivArrow)).setImageResource(category.isExpanded() ? R.drawable.ic_faq_arrow_up : R.drawable.ic_faq_arrow_down);
        ArrayList<QnaItem> qnaItems = category.getQnaList();
        // A new QnaAdapter is made on every bind and receives the category's expanded flag, so the
        // nested list follows the category. A null qna list leaves whatever adapter the recycled
        // row already had.
        if (qnaItems != null) {
            ((RecyclerView) itemView.findViewById(ViewIds.rvQA)).setAdapter(new QnaAdapter(qnaItems, category.isExpanded()));
        }
        ((AppCompatImageView) itemView.findViewById(ViewIds.ivArrow)).setOnClickListener(new CartClickListener2(category, faqItemViewHolder, 4));
        ((PfTextView) itemView.findViewById(i)).setOnClickListener(new ClickRouter(category, faqItemViewHolder, 6));
    }

    @Override
    public void onItemToggled(int position) {
        // Rebinds only the row at position, which re-reads that category's expanded flag, turns
        // the arrow and rebuilds its nested adapter.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // For example, three categories give 3 rows while expanded is true and 0 while it is
        // false.
        return this.expanded ? this.faqItems.size() : FaqItemViewHolder.ZERO_VALUE;
    }
}
