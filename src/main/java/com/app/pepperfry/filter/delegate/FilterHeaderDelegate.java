package com.app.pepperfry.filter.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.adpaters.cart_adapters.NavigationClickListener;
import com.app.pepperfry.clip.models.FilterItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.filter.adapter.FilterAdapter;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

/**
 * Base for collapsible filter sections: a shared header with title, arrow and apply hover, plus a
 * body supplied by the subclass inside layoutContent.
 */
public abstract class FilterHeaderDelegate extends com.hannesdorfmann.adapterdelegates4.b {

    public final FilterAdapter.FilterInteraction interaction;

    public FilterHeaderDelegate(FilterAdapter.FilterInteraction interaction) {
        b.m(interaction, "interaction");
        this.interaction = interaction;
    }

    /**
     * This abstract method must be implemented by subclasses
     * to provide their specific filter content layout.
     *
     * @return The layout resource ID representing the UI of the filter.
     */
    public abstract int getLayoutRes();

    /** Whether this delegate shows the item; the Kotlin delegates answer here instead of in d. */
    public boolean matches(Object item, List<Object> items) {
        return false;
    }

    @Override
    public boolean d(Object item, List items) {
        return matches(item, items);
    }

    /**
     * This abstract method must be implemented by subclasses
     * to bind their specific filter logic to the provided holder & item.
     *
     * @param item   The FilterItem containing the filter data.
     * @param holder The FilterHeaderViewHolder to bind the content to.
     */
    public abstract void bindContent(
            FilterItem item,
            FilterHeaderViewHolder holder);

    @Override
    public final FilterHeaderViewHolder c(ViewGroup parent) {
        b.m(parent, "parent");

        // The header and the body are inflated separately. The body is then nested in the header's
        // layoutContent frame, so the holder's itemView is the header.
        View header = ViewExtensionsKt.inflateView(
                parent,
                R.layout.item_filter_header,
                false);

        View filterContent = ViewExtensionsKt.inflateView(
                parent,
                getLayoutRes(),
                false);

        FrameLayout content = header.findViewById(ViewIds.layoutContent);
        content.addView(filterContent);
        return new FilterHeaderViewHolder(header);
    }

    @Override
    public final void f(
            Object o,
            RecyclerView.ViewHolder viewHolder,
            List payloads) {
        FilterItem item = (FilterItem) o;
        FilterHeaderViewHolder holder = (FilterHeaderViewHolder) viewHolder;
        b.m(item, "item");
        b.m(holder, "holder");
        b.m(payloads, "payloads");

        View itemView = holder.itemView;
        ((PfTextView) itemView.findViewById(ViewIds.tvHeader)).setText(item.getTitle());

        // Every view state is set on each bind, in both directions, because holders are reused
        // across sections.
        View vFilterApplyHover = itemView.findViewById(ViewIds.vFilterApplyHover);
        ViewExtensionsKt.setVisibleOrGone(vFilterApplyHover, item.showApplyHover);

        AppCompatImageView ivArrow = itemView.findViewById(ViewIds.ivArrow);
        // The arrow is turned 180 degrees while the section is expanded and left unrotated
        // otherwise.
        ivArrow.setRotation(item.isExpanded ? 180f : 0f);

        FrameLayout content = itemView.findViewById(ViewIds.layoutContent);
        // A collapsed body is still bound below; it is only hidden.
        ViewExtensionsKt.setVisibleOrGone(content, item.isExpanded);

        ConstraintLayout header = itemView.findViewById(ViewIds.header);
        header.setOnClickListener(
                new NavigationClickListener(
                        item,
                        this, 1));

        // Runs on every bind, after the header is set up, so subclasses rebuild their body each
        // time.
        bindContent(item, holder);
    }

    public static final class FilterHeaderViewHolder
            extends RecyclerView.ViewHolder {

        public FilterHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
