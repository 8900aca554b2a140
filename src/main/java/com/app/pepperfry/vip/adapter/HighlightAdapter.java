/*
 * Shows brand highlight images from an ArrayList of Highlights that is held by reference, so the
 * item count follows that list's current size. Binding skips an item whose image is blank.
 * Otherwise it may first set the image view's aspect ratio from the item's tse value, then loads
 * the image from a base URL chosen by position.
 */
package com.app.pepperfry.vip.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import com.app.pepperfry.R;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.databinding.HighlightItemBinding;
import com.app.pepperfry.home.widgets.RatioImageView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.models.getProductDetails.Highlights;

import java.util.ArrayList;
import java.util.List;

public final class HighlightAdapter extends RecyclerView.Adapter {
    public final ArrayList<Highlights> highlights;

    public HighlightAdapter(ArrayList<Highlights> highlights) {
        super();
        this.highlights = highlights;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        // The inflated view serves as the ConstraintLayout root and is passed twice to the
        // binding.
        View v = d0.b(parent, R.layout.brand_highligts_item, parent, false);
        ConstraintLayout layout = (ConstraintLayout)v;
        int imageId = R.id.ivBrandImage;
        RatioImageView ivBrandImage = (RatioImageView) androidx.viewbinding.ViewBindings.findChildViewById(v, imageId);
        // Only ivBrandImage is required, so a layout without it fails here, with that view's
        // resource name in the message.
        if (ivBrandImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(imageId)));
        } else {
            HighlightItemBinding binding = new HighlightItemBinding(layout, layout, ivBrandImage);
            HighlightViewHolder holder = new HighlightViewHolder(binding);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HighlightAdapter.HighlightViewHolder highlightHolder = (HighlightAdapter.HighlightViewHolder)holder;
        ch.qos.logback.core.pattern.util.b.m(highlightHolder, "holder");
        Object item = this.highlights.get(position);
        ch.qos.logback.core.pattern.util.b.l(item, "highlights[position]");
        Highlights highlight = (Highlights)item;
        HighlightItemBinding binding = highlightHolder.binding;
        if (!FormatExtensionsKt.isBlankString(highlight.getImage())) {
            if (FormatExtensionsKt.isNotEmptyString(highlight.getTseValue())) {
                // the value has the form "<width>x<height>"
                List sizes = kotlin.text.StringsKt.split(highlight.getTseValue(), new String[]{"x"}, false, 0);
                // The ratio is applied only when there are exactly two parts: "400x300" gives
                // "400:300", while "400x300x2" (three parts) or "400X300" (one part, since the
                // split is case-sensitive) leaves the constraints unchanged.
                if (FormatExtensionsKt.isNotEmptyList(sizes) && sizes.size() == 2) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    // The set is copied from the current root, changed only for the image's id and
                    // applied back, so every other constraint stays as it was.
                    constraintSet.clone((ConstraintLayout)binding.b);
                    int imageId = ((RatioImageView)binding.c).getId();
                    String ratio = (String) sizes.get(0) + ":" + (String) sizes.get(1);
                    constraintSet.getConstraint(imageId).layout.dimensionRatio = ratio;
                    constraintSet.applyTo((ConstraintLayout)binding.b);
                }
            }

            // The URL comes from b.u, given the base URL for this position and the image path.
            ViewExtensionsKt.loadImage((RatioImageView)binding.c, ch.qos.logback.core.pattern.util.b.u(ImageUrls.getBaseUrl(highlightHolder.getBindingAdapterPosition()), highlight.getImage()), false);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list as it is now; changes to the list show only after the adapter is
        // notified.
        return this.highlights.size();
    }

    /**
     * view holder class
     */
    public final class HighlightViewHolder extends RecyclerView.ViewHolder {
        public final HighlightItemBinding binding;

        public HighlightViewHolder(HighlightItemBinding binding) {
            super((ConstraintLayout)binding.a);
            this.binding = binding;
        }
    }
}
