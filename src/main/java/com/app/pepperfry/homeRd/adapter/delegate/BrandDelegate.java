/*
 * Matches home section items of type 9 and shows them as a title above a nested brand list. c
 * inflates the layout through d0.b and looks up its two required child views, throwing at once if
 * either is absent. f writes the section name into binding.c and gives binding.b a new
 * BrandAdapter over the items sorted with OrderComparator, passing on the shared HomeInteraction.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ItemClpBrandDelegateBinding;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.BrandAdapter;
import com.app.pepperfry.homeRd.models.HomeSectionItem;
import com.app.pepperfry.homeRd.models.HomeSectionModel;
import com.hannesdorfmann.adapterdelegates4.b;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class BrandDelegate extends b {

    public final HomeInteraction interaction;

    public BrandDelegate(HomeInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        View view = d0.b(parent, R.layout.item_clp_brand_delegate, parent, false);
        // missingId always holds the ID about to be looked up, so the exception below names the
        // first view that was not found. With no rvBrand it reports rvBrand; with rvBrand present
        // but no tvTitle it reports tvTitle.
        int missingId = R.id.rvBrand;
        RecyclerView rvBrand = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvBrand);
        if (rvBrand != null) {
            missingId = R.id.tvTitle;
            PfTextView tvTitle = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (tvTitle != null) {
                ItemClpBrandDelegateBinding binding =
                        new ItemClpBrandDelegateBinding((ConstraintLayout) view, rvBrand, tvTitle);
                return new BrandViewHolder(binding);
            }
        }
        // This is reached only when a lookup returned null, and the resource name is resolved
        // through the inflated view's resources.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean d(Object o, List list) {
        HomeSectionModel item = (HomeSectionModel) o;
        // Only type 9 matches; a null type yields false.
        return item instanceof HomeSectionItem
                && Objects.equals(((HomeSectionItem) item).getType(), 9);
    }

    @Override
    public final void f(Object o, RecyclerView.ViewHolder viewHolder, List list) {
        HomeSectionItem item = (HomeSectionItem) o;
        BrandViewHolder holder = (BrandViewHolder) viewHolder;

        ItemClpBrandDelegateBinding binding = holder.binding;

        binding.c.setText(item.getName());
        RecyclerView recyclerView = binding.b;
        List brandList = item.getItems();
        // Null items are replaced by an empty list, and sortedWith returns a new list, so the
        // section's own items keep their order.
        recyclerView.setAdapter(new BrandAdapter(interaction, brandList != null ?
                CollectionsKt.sortedWith(brandList, new OrderComparator<>()) : CollectionsKt.emptyList()));
    }

    public final class BrandViewHolder extends RecyclerView.ViewHolder {

        public final ItemClpBrandDelegateBinding binding;

        public BrandViewHolder(ItemClpBrandDelegateBinding binding) {
            super(binding.a);
            this.binding = binding;
        }
    }
}
