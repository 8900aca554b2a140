package com.app.pepperfry.homeRd.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import androidx.viewbinding.ViewBindings;
import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.adpaters.cart_adapters.ActionClickListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ItemClpMetaBinding;
import com.app.pepperfry.home.hamburger.model.HamburgerItem;
import com.app.pepperfry.home.widgets.RatioImageView;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

/**
 * Shows HamburgerItem entries as tiles with an image and a title. Unlike the ranked-item adapters,
 * it loads each item's image URL as given, with no base URL added. It then sets the title text and
 * attaches an ActionClickListener that receives this adapter and the item. View holders are built
 * by inflating item_clp_meta and looking up its two required children.
 */
public final class MetaAdapter extends RecyclerView.Adapter {

    public final HomeInteraction interaction;
    /**
     * Must be non-null; getItemCount returns its size, and bind positions index into it directly.
     */
    public final List<HamburgerItem> items;

    public MetaAdapter(HomeInteraction interaction2, List<HamburgerItem> items2) {
        b.m(interaction2, "interaction");
        this.interaction = interaction2;
        this.items = items2;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MetaViewHolder viewHolder = (MetaViewHolder) holder;
        b.m(viewHolder, "holder");
        HamburgerItem item = this.items.get(position);
        b.m(item, "item");
        ItemClpMetaBinding binding = viewHolder.binding;
        ViewExtensionsKt.loadImage((RatioImageView) binding.ivImage, item.getImageUrl(), 0, 62);
        ((PfTextView) binding.tvTitle).setText(item.getTitle());
        // The click target is the whole tile root, not just the image.
        viewHolder.binding.getRoot().setOnClickListener(new ActionClickListener(this, item, 4));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        b.m(parent, "parent");
        View inflate = d0.b(parent, R.layout.item_clp_meta, parent, false);
        // i2 always holds the ID currently being looked up, so the exception names the first
        // missing child; with ivImage present but tvTitle absent, it names tvTitle.
        int i2 = R.id.ivImage;
        RatioImageView ivImage = (RatioImageView) ViewBindings.findChildViewById(inflate, R.id.ivImage);
        if (ivImage != null) {
            i2 = R.id.tvTitle;
            PfTextView tvTitle = (PfTextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
            if (tvTitle != null) {
                return new MetaViewHolder(new ItemClpMetaBinding((ConstraintLayout) inflate, ivImage, tvTitle, 0));
            }
        }
        // Reached only when a required child is missing; the layout root must also be a
        // ConstraintLayout, or the cast above fails.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public final class MetaViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemClpMetaBinding binding;

        public MetaViewHolder(ItemClpMetaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
