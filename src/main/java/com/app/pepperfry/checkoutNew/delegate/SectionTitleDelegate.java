/*
 * Renders payment-option items that carry a section title as a single text row. The check method
 * accepts an item only when its sectionTitle is non-empty. The creation method inflates the
 * section-title layout into a SectionTitleViewHolder, and the bind method copies the title into
 * that view's tvSectionTitle.
 */
package com.app.pepperfry.checkoutNew.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

public final class SectionTitleDelegate extends com.hannesdorfmann.adapterdelegates4.b {


    @Override 
    public final boolean d(Object obj, List list) {
        PaymentOption2 paymentOption2 = (PaymentOption2) obj;
        ch.qos.logback.core.pattern.util.b.m(paymentOption2, "item");
        ch.qos.logback.core.pattern.util.b.m(list, "items");
        // Returns true for any item whose sectionTitle passes isNotEmptyString, whatever its
        // payment type or sub-options.
        return FormatExtensionsKt.isNotEmptyString(paymentOption2.sectionTitle);
    }

    /**
     * Casts the holder to SectionTitleViewHolder, which only c creates here, and writes
     * sectionTitle into tvSectionTitle without changing any other view.
     */
    @Override 
    public final void f(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
        PaymentOption2 paymentOption2 = (PaymentOption2) obj;
        SectionTitleViewHolder sectionTitleViewHolder = (SectionTitleViewHolder) viewHolder;
        ch.qos.logback.core.pattern.util.b.m(paymentOption2, "item");
        ch.qos.logback.core.pattern.util.b.m(sectionTitleViewHolder, "holder");
        ch.qos.logback.core.pattern.util.b.m(list, "payloads");
        ((PfTextView) sectionTitleViewHolder.itemView.findViewById(ViewIds.tvSectionTitle)).setText(paymentOption2.sectionTitle);
    }

    @Override 
    public final RecyclerView.ViewHolder c(ViewGroup viewGroup) {
        ch.qos.logback.core.pattern.util.b.m(viewGroup, "parent");
        // The holder keeps no references to child views, so the title view is looked up again on
        // every bind.
        return new SectionTitleViewHolder(ViewExtensionsKt.inflateView(viewGroup, R.layout.item_payment_option_section_title, false));
    }

    /**
     * This is an inner (non-static) class, so each holder keeps a reference to the delegate that
     * created it.
     */
    public final class SectionTitleViewHolder extends RecyclerView.ViewHolder {
        public SectionTitleViewHolder(View view) {
            super(view);
            ch.qos.logback.core.pattern.util.b.m(SectionTitleDelegate.this, "this$0");
        }
    }


}
