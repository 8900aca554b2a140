/*
 * Fills VipProductFragment's review list when the observed LiveData emits a value. The update
 * needs the fragment's reviews list to be non-empty and longer than the stored position; it then
 * attaches the seller adapter to the QnA layout's RecyclerView and submits the reviews, capped at
 * three.
 */
package com.app.pepperfry.vip.fragment;

import androidx.lifecycle.Observer;

import com.app.pepperfry.databinding.CustomerQnaLayoutBinding;
import com.app.pepperfry.databinding.CustomerReviewBinding;
import com.app.pepperfry.kbase.extensions.CollectionExtensions;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

/**
 * Observer that fills the review list, showing at most three reviews
 * @see VipProductFragment
 */
public final class ReviewAdapterObserver implements Observer {
    public final VipProductFragment fragment;
    public final Integer position;

    public ReviewAdapterObserver(VipProductFragment fragment, Integer position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onChanged(Object o) {
        VipProductFragment fragment = this.fragment;
        Integer pos = this.position;
        Boolean bool = (Boolean) o;
        int DEFAULT_VALUE = VipProductFragment.DEFAULT_VALUE;
        ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
        // pos is unboxed in the size comparison, so a null position throws a NullPointerException
        // once the earlier checks pass; customerReviewBinding must also be set.
        if (bool != null && ch.qos.logback.core.pattern.util.b.f(bool, Boolean.TRUE) && CollectionExtensions.isNotEmptyList(fragment.reviews) && fragment.reviews.size() > pos ) {
            CustomerReviewBinding binding = fragment.customerReviewBinding;
            if (binding == null) {
                ch.qos.logback.core.pattern.util.b.w("customerReviewBinding");
                throw null;
            }
            ((CustomerQnaLayoutBinding) binding.qnaLayout).recyclerView.setAdapter(fragment.getSellerAdapter());
            // With five reviews take returns the first three; with two reviews the list is
            // submitted as it is, so at most three rows are shown either way.
            if (fragment.reviews.size() >= 3) {
                ListAdapter adapter = fragment.getSellerAdapter();
                List list = kotlin.collections.CollectionsKt.take(fragment.reviews, 3);
                adapter.submitList(list);
            } else {
                ((ListAdapter) fragment.getSellerAdapter()).submitList(fragment.reviews);
            }
        }
    }
}
