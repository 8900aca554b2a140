/*
 * Renders the category list as expandable rows. Each bind fills the icon, heading, subheading and
 * drop-down arrow from a HamburgerItem, and attaches a SubCategoryAdapter when the item has
 * children. A tap on the row goes to CategoryClickListener. That listener either reports the item
 * to the CategoryListener, or flips the item's expanded flag and asks the adapter to rebind that
 * row through the holder's FaqPresenter reference. Sub-item taps come back through the holder and
 * also end at the CategoryListener, while CategoryDiffCallback decides row identity when a new
 * list is submitted.
 */
package com.app.pepperfry.categories.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.categories.listeners.CategoryListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.hamburger.adapter.SubCategoryAdapter;
import com.app.pepperfry.home.hamburger.model.HamburgerItem;
import com.app.pepperfry.home.hamburger.viewholder.ArrowViewHolder;
import com.app.pepperfry.home.hamburger.viewholder.CategoryItemViewHolder;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.needhelp.contract.FaqPresenter;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The adapter is its own FaqPresenter: each holder receives the adapter as its refresh callback,
 * so an expand toggle reaches notifyItemChanged through refreshItem.
 */
public final class CategoryAdapter extends ListAdapter<HamburgerItem, CategoryAdapter.CategoryViewHolder> implements FaqPresenter {
    public final CategoryListener listener;

    public CategoryAdapter(CategoryListener categoryListener) {
        super(new CategoryDiffCallback());
        this.listener = categoryListener;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only hands a
     * holder back to the same position; row 3 never receives a holder inflated for row 5.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        final View view = ViewExtensionsKt.inflateView(parent, R.layout.item_category_redesign, false);
        return new CategoryViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, int position) {
        ch.qos.logback.core.pattern.util.b.m(holder, "holder");

        final HamburgerItem categoryItem = getItem(position);
        ch.qos.logback.core.pattern.util.b.l(categoryItem, "getItem(position)");

        final View itemView = holder.itemView;
        final CategoryAdapter finalAdapter = this;
        ViewExtensionsKt.loadImage((ImageView) itemView.findViewById(ViewIds.iv_cat_icon), categoryItem.getImageUrl(), false);
        ((PfTextView) itemView.findViewById(ViewIds.tvHeading)).setText(categoryItem.getTitle());
        ((PfTextView) itemView.findViewById(ViewIds.tvSubHeading)).setText(categoryItem.getSubtitle());
        int ivDropDown = ViewIds.ivDropDown;
        // The arrow is shown only for expandable items and removed from layout for the rest.
        ViewExtensionsKt.setVisibleOrGone((AppCompatImageView) itemView.findViewById(ivDropDown), categoryItem.isExpandable());
        Unit unit;
        ArrayList<HamburgerItem> subCategories = categoryItem.getSubCategories();
        // A null sub-list clears the RecyclerView's adapter, so rebinding this holder cannot keep
        // showing children from an earlier bind.
        if (subCategories == null) {
            unit = null;
        } else {
            // The holder is passed as both sub-item listeners, and their callbacks report the
            // parent row's adapter position, not the sub-item's.
            SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(subCategories, holder, holder);
            ((RecyclerView) itemView.findViewById(ViewIds.rv_sub_cat)).setAdapter(subCategoryAdapter);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            ((RecyclerView) itemView.findViewById(ViewIds.rv_sub_cat)).setAdapter(null);
        }
        // Expansion state lives only on the item's expanded field; on each bind the sub-list
        // visibility and the arrow angle (180 degrees when open, 0 when closed) are derived from
        // it.
        ViewExtensionsKt.setVisibleOrGone((RecyclerView) itemView.findViewById(ViewIds.rv_sub_cat), categoryItem.expanded);
        if (categoryItem.expanded) {
            ((AppCompatImageView) itemView.findViewById(ivDropDown)).animate().rotation(180.0f).start();
        } else {
            ((AppCompatImageView) itemView.findViewById(ivDropDown)).animate().rotation(0.0f).start();
        }
        ((ConstraintLayout) itemView.findViewById(ViewIds.lay_cat)).setOnClickListener(new CategoryClickListener(finalAdapter, holder, categoryItem));
    }

    /**
     * CategoryClickListener calls this through the holder's clickListener after a toggle, and the
     * rebind it triggers applies the new expanded value.
     */
    @Override
    public void refreshItem(int i) {
        notifyItemChanged(i);
    }

    /**
     * Counts the list last submitted to the ListAdapter; an empty submission gives zero rows.
     */
    @Override
    public int getItemCount() {
        return getCurrentList().size();
    }

    /**
     * Receives sub-item events from SubCategoryAdapter and forwards them to the adapter's
     * CategoryListener.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder implements ArrowViewHolder.ItemSelectListener,
            CategoryItemViewHolder.ClickListener<HamburgerItem> {
        public final FaqPresenter clickListener;

        public CategoryViewHolder(View view, FaqPresenter faqPresenter) {
            super(view);
            ch.qos.logback.core.pattern.util.b.m(faqPresenter, "click");
            this.clickListener = faqPresenter;
        }

        /**
         * Only non-expandable sub-items are forwarded; selecting an expandable one does nothing
         * here.
         */
        @Override
        public void onItemSelected(Object item) {
            HamburgerItem hamburgerItem = (HamburgerItem) item;
            if (!hamburgerItem.isExpandable()) {
                CategoryAdapter.this.listener.onCategoryClick(hamburgerItem, getAbsoluteAdapterPosition());
            }
        }

        /**
         * Forwards every click without checking expandability, with the parent row's position.
         */
        @Override
        public void onItemClick(Object hamburgerItem, int i) {
            CategoryAdapter.this.listener.onCategoryClick((HamburgerItem) hamburgerItem, getAbsoluteAdapterPosition());
        }
    }

    /**
     * Two rows are the same item only when both their ids and their titles match, so a category
     * renamed under the same id is treated as removed and inserted.
     */
    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback<HamburgerItem> {
        @Override
        public boolean areItemsTheSame(HamburgerItem hamburgerItem, HamburgerItem hamburgerItem2) {
            ch.qos.logback.core.pattern.util.b.m(hamburgerItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(hamburgerItem2, "newItem");
            return ch.qos.logback.core.pattern.util.b.f(hamburgerItem.getId(), hamburgerItem2.getId()) && ch.qos.logback.core.pattern.util.b.f(hamburgerItem.getTitle(), hamburgerItem2.getTitle());
        }

        @Override
        public boolean areContentsTheSame(HamburgerItem hamburgerItem, HamburgerItem hamburgerItem2) {
            ch.qos.logback.core.pattern.util.b.m(hamburgerItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(hamburgerItem2, "newItem");
            return ch.qos.logback.core.pattern.util.b.f(hamburgerItem, hamburgerItem2);
        }
    }
}
