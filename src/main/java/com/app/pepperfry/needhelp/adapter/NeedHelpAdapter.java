/*
 * Shows help options as tiles in a ListAdapter, each with an icon loaded from a URL, a heading, a
 * subheading and a bordered background. The border starts from the border_color_grey drawable.
 * When an option names a border colour, the first layer of that drawable is mutated and restroked
 * in that colour. Each tile's tap goes to a CartDelegateClickListener built from this adapter and
 * the option. NeedHelpDiffCallback compares submitted lists, matching options by heading and
 * subheading.
 */
package com.app.pepperfry.needhelp.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.fragment.cart_fragments.CartDelegateClickListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.needhelp.contract.NeedHelpCallbacks;
import com.app.pepperfry.needhelp.model.HelpOption;
import com.app.pepperfry.tooltip.DimensionUtils;

public final class NeedHelpAdapter extends ListAdapter {
    public final NeedHelpCallbacks contract;

    public final class NeedHelpViewHolder extends RecyclerView.ViewHolder {
        /**
         * ZERO_VALUE selects the first layer of the border drawable.
         */
        public static final int ZERO_VALUE = 0;
        public static final int viewType = 0;

        public NeedHelpViewHolder(View itemView) {
            super(itemView);
            b.m(NeedHelpAdapter.this, "this$0");
        }
    }

    public NeedHelpAdapter(NeedHelpCallbacks contract) {
        // A newly submitted list is diffed against the current one with NeedHelpDiffCallback.
        super(new NeedHelpDiffCallback());
        this.contract = contract;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        b.m(parent, "parent");
        return new NeedHelpViewHolder(ViewExtensionsKt.inflate(parent, R.layout.need_help_tile, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        b.m(holder, "holder");
        // getItem reads the currently submitted list; the element must be a HelpOption or the cast
        // fails.
        Object item = getItem(position);
        b.l(item, "getItem(position)");
        HelpOption helpOption = (HelpOption) item;
        View view = holder.itemView;
        ViewExtensionsKt.loadImage((AppCompatImageView) view.findViewById(ViewIds.ivIcon), helpOption.getIconUrl(), false);
        PfTextView pfTextView = (PfTextView) view.findViewById(ViewIds.tvHeading);
        b.l(pfTextView, "tvHeading");
        ViewExtensionsKt.showText(pfTextView, helpOption.getHeading());
        PfTextView pfTextView2 = (PfTextView) view.findViewById(ViewIds.tvSubHeading);
        b.l(pfTextView2, "tvSubHeading");
        ViewExtensionsKt.showText(pfTextView2, helpOption.getSubHeading());
        LinearLayout linearLayout = (LinearLayout) view.findViewById(ViewIds.tile);
        String colorHex = helpOption.getBorderColor();
        // The drawable is fetched again on each bind, so a row whose option has no colour gets the
        // plain grey border even if it previously showed a coloured one.
        Drawable background = AppCompatResources.getDrawable(holder.itemView.getContext(), R.drawable.border_color_grey);
        // When the drawable is not a LayerDrawable, its first layer is not a GradientDrawable, or
        // no colour is given, the grey drawable is used unchanged.
        if (background instanceof LayerDrawable) {
            Drawable drawable = ((LayerDrawable) background).getDrawable(NeedHelpViewHolder.ZERO_VALUE);
            // Tint the tile border only when the item supplies a colour
            if (drawable instanceof GradientDrawable && FormatExtensionsKt.isNotNullOrEmpty(colorHex)) {
                // mutate() gives this tile its own drawable state, so the new stroke does not
                // spread to other drawables loaded from border_color_grey.
                GradientDrawable gradientDrawable = (GradientDrawable) drawable.mutate();
                // The stroke is 1dp converted to pixels and truncated to int. Color.parseColor
                // accepts forms such as #RRGGBB and throws IllegalArgumentException on a string it
                // cannot parse.
                gradientDrawable.setStroke((int) DimensionUtils.dpToPx(1.0f), Color.parseColor(colorHex));
                // When restroked, the tile's background becomes this single layer instead of the
                // whole layered drawable.
                background = gradientDrawable;
            }
        }
        linearLayout.setBackground(background);
        // The new listener replaces the one left by the row's previous option, so a tap refers to
        // the option now bound.
        holder.itemView.setOnClickListener(new CartDelegateClickListener(this, helpOption, 3));
    }

    /**
     * Options are the same item when both heading and subheading match under b.f; their contents
     * are compared as whole objects.
     */
    public static final class NeedHelpDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            HelpOption helpOption = (HelpOption) oldItem;
            HelpOption helpOption2 = (HelpOption) newItem;
            b.m(helpOption, "oldItem");
            b.m(helpOption2, "newItem");
            // Options with equal headings but different subheadings count as different entries, so
            // DiffUtil reports such a change as a removal and an insertion rather than an in-place
            // update.
            return b.f(helpOption.getHeading(), helpOption2.getHeading()) && b.f(helpOption.getSubHeading(), helpOption2.getSubHeading());
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            HelpOption helpOption = (HelpOption) oldItem;
            HelpOption helpOption2 = (HelpOption) newItem;
            b.m(helpOption, "oldItem");
            b.m(helpOption2, "newItem");
            return b.f(helpOption, helpOption2);
        }
    }
}
