/*
 * Shows a list of CatDescentModel entries as breadcrumb items, each a title with an arrow in front
 * of it except the first. As a ListAdapter it takes its items from the submitted list, and
 * BreadcrumbDiffCallback decides which entries match by entity id and whether their contents
 * changed. Each bind attaches a BreadcrumbClickListener that reports taps back through the
 * OnCategoryClickListener given to the constructor.
 */
package com.app.pepperfry.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.models.parse.CatDescentModel;
import com.app.pepperfry.databinding.BreadcrumbItemBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class BreadcrumbAdapter extends ListAdapter {
    /**
     * Receives tap callbacks; BreadcrumbClickListener reads this field directly from the adapter.
     */
    public final BreadcrumbAdapter.OnCategoryClickListener interaction;

    public BreadcrumbAdapter(BreadcrumbAdapter.OnCategoryClickListener interaction) {
        super(new BreadcrumbDiffCallback());
        this.interaction = interaction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        Context context = parent.getContext();
        ch.qos.logback.core.pattern.util.b.l(context, "parent.context");
        View v = LayoutInflater.from(context).inflate(R.layout.item_bread_scrum, parent, false);

        // missingId always holds the id being looked up, so the exception below names the first
        // absent view; if imgArrow is found but tv_title is not, it reports tv_title.
        int missingId = R.id.imgArrow;
        AppCompatImageView imgArrow = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(v, missingId);
        if (imgArrow != null) {
            missingId = R.id.tv_title;
            PfTextView tvTitle = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(v, missingId);
            if (tvTitle != null) {
                BreadcrumbItemBinding binding = new BreadcrumbItemBinding((ConstraintLayout)v, imgArrow, tvTitle, 2);
                BreadcrumbAdapter.BreadcrumbViewHolder holder = new BreadcrumbAdapter.BreadcrumbViewHolder(binding);
                return holder;
            }
        }

        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BreadcrumbAdapter.BreadcrumbViewHolder holder = (BreadcrumbAdapter.BreadcrumbViewHolder) viewHolder;
        ch.qos.logback.core.pattern.util.b.m(holder, "holder");
        // Items come from the list last submitted to the ListAdapter, cast to CatDescentModel.
        CatDescentModel currentItem = (CatDescentModel)this.getItem(position);
        ch.qos.logback.core.pattern.util.b.l(currentItem, "currentItem");
        BreadcrumbItemBinding binding = holder.binding;
        AppCompatImageView imgArrow = (AppCompatImageView)binding.c;
        int visibility;
        // the first item has no arrow in front of it
        if (holder.getBindingAdapterPosition() == 0) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        // 8 is View.GONE, so the arrow takes no space, and 0 is View.VISIBLE; both branches set a
        // value because a recycled holder keeps the visibility it had for its previous position.
        imgArrow.setVisibility(visibility);
        PfTextView tvTitle = (PfTextView)binding.d;
        ch.qos.logback.core.pattern.util.b.l(tvTitle, "tvTitle");
        // The title gets the item's name, then a new BreadcrumbClickListener replaces the one from
        // the previous bind, so the listener always holds this position's item.
        ViewExtensionsKt.setTextIfNotEmpty(tvTitle, currentItem.getName());
        ((PfTextView)binding.d).setOnClickListener(new BreadcrumbClickListener(holder, this, currentItem));
    }

    /**
     * view holder class
     */
    public final class BreadcrumbViewHolder extends RecyclerView.ViewHolder {
        public final BreadcrumbItemBinding binding;

        public BreadcrumbViewHolder(BreadcrumbItemBinding binding) {
            super(binding.b);
            this.binding = binding;
        }
    }

    /**
     * diff callback class
     */
    public static final class BreadcrumbDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            CatDescentModel oldItem = (CatDescentModel) oldObject;
            CatDescentModel newItem = (CatDescentModel) newObject;
            ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
            // DiffUtil calls this only for pairs that areItemsTheSame already matched; both whole
            // models are passed to b.f.
            return ch.qos.logback.core.pattern.util.b.f(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            CatDescentModel oldItem = (CatDescentModel) oldObject;
            CatDescentModel newItem = (CatDescentModel) newObject;
            ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
            // Identity rests on the entity ids alone, so DiffUtil can treat an entry that keeps
            // its id as the same row even if it moves.
            return ch.qos.logback.core.pattern.util.b.f(oldItem.getEntityId(), newItem.getEntityId());
        }
    }

    /**
     *  listener interface
     */
    public interface OnCategoryClickListener {
        /**
         * BreadcrumbClickListener passes the item's url as categoryId, together with the adapter
         * position at tap time.
         */
        void onCategoryClick(int position, String categoryId);
    }


}
