/*
 * Lists FAQ sections. Each row has a title, a nested FaqItemAdapter of the section's categories
 * and, for expandable sections, a plus or minus icon. A section's expanded flag is handed to the
 * nested adapter, which shows its categories only while that flag is true. Non-expandable sections
 * hide the icon and drop the title's click listener. The adapter passes itself to each holder as
 * its FaqPresenter, whose onItemToggled redraws one section row.
 */
package com.app.pepperfry.needhelp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.adpaters.cart_adapters.ClickDispatchListener;
import com.app.pepperfry.checkoutNew.delegate.EmiBankClickListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.needhelp.contract.FaqPresenter;
import com.app.pepperfry.needhelp.model.FaqCategory;
import com.app.pepperfry.needhelp.model.FaqItem;

import java.util.List;

public final class FaqSectionAdapter extends RecyclerView.Adapter implements FaqPresenter {
    public final List<FaqItem> faqsData;
    /**
     * Set true in the constructor. Nothing in this class clears it, so getItemCount reports every
     * section.
     */
    public boolean expanded;

    public static final class FaqSectionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row count reported while expanded is false.
         */
        public static final int ZERO_VALUE = 0;
        public final FaqPresenter presenter;

        public FaqSectionViewHolder(View itemView, FaqPresenter faqPresenter) {
            super(itemView);
            b.m(faqPresenter, "click");
            this.presenter = faqPresenter;
        }
    }

    /**
     * Takes an untyped list that is stored as List<FaqItem>; an element that is not a FaqItem
     * fails with ClassCastException when it is bound.
     */
    public FaqSectionAdapter(List faqsData) {
        b.m(faqsData, "faqsData");
        this.faqsData = faqsData;
        this.expanded = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        b.m(parent, "parent");
        // Each row is an item_section_faq layout, with this adapter passed to its holder as
        // presenter.
        return new FaqSectionViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_section_faq, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqSectionViewHolder faqSectionViewHolder = (FaqSectionViewHolder) holder;
        b.m(faqSectionViewHolder, "holder");
        FaqItem faqItem = this.faqsData.get(position);
        b.m(faqItem, "item");
        View itemView = faqSectionViewHolder.itemView;
        int i = ViewIds.tvFAQTitle;
        PfTextView pfTextView = (PfTextView) itemView.findViewById(i);
        b.l(pfTextView, "tvFAQTitle");
        ViewExtensionsKt.showText(pfTextView, faqItem.getTitle());
        List<FaqCategory> items = faqItem.getItems();
        // The nested adapter is rebuilt on every bind with the section's expanded flag, so a
        // redrawn section shows or hides all its categories at once. A null items list keeps the
        // previous adapter of a recycled row.
        if (items != null) {
            ((RecyclerView) itemView.findViewById(ViewIds.rvItemFAQ)).setAdapter(new FaqItemAdapter(items, faqItem.isExpanded()));
        }
        int ivPlus = ViewIds.ivPlus;
        // The plus icon is visible exactly when the section is expandable.
        ViewExtensionsKt.setVisible((AppCompatImageView) itemView.findViewById(ivPlus), faqItem.isExpandable());
        // Only expandable sections get listeners on the icon and title. The else branch clears the
        // title's listener, so a recycled row that held an expandable section no longer reacts to
        // taps on its title.
        if (faqItem.isExpandable()) {
            ((AppCompatImageView) itemView.findViewById(ivPlus)).setImageResource(faqItem.isExpanded() ? R.drawable.ic_qna_minus_black : R.drawable.ic_qna_plus_black);
            ((AppCompatImageView) itemView.findViewById(ivPlus)).setOnClickListener(new EmiBankClickListener(faqItem, faqSectionViewHolder, 2));
            ((PfTextView) itemView.findViewById(i)).setOnClickListener(new ClickDispatchListener(faqItem, faqSectionViewHolder, 3));
        } else {
            ((PfTextView) itemView.findViewById(i)).setOnClickListener(null);
        }
    }

    @Override
    public void onItemToggled(int position) {
        // Redraws one section, picking up a changed expanded flag for its icon and nested list.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // For example, four sections give 4 rows while expanded is true and 0 otherwise.
        return this.expanded ? this.faqsData.size() : FaqSectionViewHolder.ZERO_VALUE;
    }
}
