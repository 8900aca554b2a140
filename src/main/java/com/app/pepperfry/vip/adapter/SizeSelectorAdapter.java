/*
 * Shows selectable size options in a RecyclerView through ListAdapter, so rows change when a new
 * list is submitted, and SizeDiffCallback decides which rows match or changed. Each row shows the
 * item's mattress size and its selected state. Binding a selected row records that row's position
 * in selectedPosition. Row clicks go to an ActionClickListener attached once when the holder is
 * created, given this adapter and the holder. SizeSelectionListener.onDimensionSelected reports a
 * chosen position to the outside.
 */
package com.app.pepperfry.vip.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.clip.adapter.ActionClickListener;
import com.app.pepperfry.clip.models.ConfigurableMappedModel;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ItemHomeDotdBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

/**
 * this adapter class is used for showing sizes,
 * one [ConfigurableMappedModel] item per row.
 */
public final class SizeSelectorAdapter extends ListAdapter {
    /**
     * Receiver of size choices; it is public and not final, so it can be swapped after
     * construction.
     */
    public SizeSelectionListener interaction;
    /**
     * Adapter position of the last bound row whose item is selected. It starts at 0 and is not
     * reset when no bound row is selected, so it keeps its last value. If two items are selected,
     * whichever binds later wins.
     */
    public int selectedPosition;


    public SizeSelectorAdapter(SizeSelectionListener sizeSelectionListener) {
        // SizeDiffCallback lets ListAdapter work out row changes itself whenever a new list is
        // submitted.
        super(new SizeDiffCallback());
        ch.qos.logback.core.pattern.util.b.m(sizeSelectionListener, "interAction");
        this.interaction = sizeSelectionListener;
    }

    /** Public, as the size row's click listener reads the rows it reselects. */
    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    /**
     * @param parent                    type ViewGroup
     * @param viewType                  type Int
     *
     * this method is used to inflate or create
     * a RecyclerView.ViewHolder
     *
     * @return RecyclerView.ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        // A new holder is made per call; click handling is set up in the holder's constructor, not
        // in onBindViewHolder.
        return new SizeViewHolder(ItemHomeDotdBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    /**
     *
     * @param holder            type RecyclerView.ViewHolder
     * @param position          type Int
     *
     * this method is used to bind the view holder
     * to RecyclerView.ViewHolder and set data
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ch.qos.logback.core.pattern.util.b.m(holder, "holder");
        Object item = getItem(position);
        ch.qos.logback.core.pattern.util.b.l(item, "getItem(position)");
        // Items must be ConfigurableMappedModel; any other type in the submitted list fails this
        // cast.
        final ConfigurableMappedModel size = (ConfigurableMappedModel) item;
        SizeViewHolder sizeViewHolder = (SizeViewHolder) holder;
        ItemHomeDotdBinding itemHomeDotdBinding = sizeViewHolder.binding;
        PfTextView tvSize = (PfTextView) itemHomeDotdBinding.tvSize;
        ch.qos.logback.core.pattern.util.b.l(tvSize, "tvSize");
        ViewExtensionsKt.setTextIfNotEmpty(tvSize, size.getMattressSize());
        ((PfTextView) itemHomeDotdBinding.tvSize).setSelected(size.isSelected);
        if (size.isSelected) {
            // Uses the holder's current adapter position, which matches position while binding.
            selectedPosition = sizeViewHolder.getBindingAdapterPosition();
        }
    }

    /**
     * this is the inner class to set the inflated
     * view to [RecyclerView.ViewHolder].
     */
    public final class SizeViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public ItemHomeDotdBinding binding;

        public SizeViewHolder(ItemHomeDotdBinding itemHomeDotdBinding) {
            // The cast needs the binding's root to be a ConstraintLayout.
            super((ConstraintLayout) itemHomeDotdBinding.root);
            ch.qos.logback.core.pattern.util.b.m(SizeSelectorAdapter.this, "this$0");
            this.binding = itemHomeDotdBinding;
            // The listener is attached once per holder rather than per bind, and it is given only
            // the adapter and this holder, not an item.
            itemView.setOnClickListener(new ActionClickListener(SizeSelectorAdapter.this, this, 4));
        }

    }

    /**
     * Reports a chosen size by its position.
     */
    public interface SizeSelectionListener {
        void onDimensionSelected(int position);
    }

    public static final class SizeDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            ConfigurableMappedModel size = (ConfigurableMappedModel) oldItem;
            ConfigurableMappedModel size1 = (ConfigurableMappedModel) newItem;
            ch.qos.logback.core.pattern.util.b.m(size, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(size1, "newItem");
            // Whether two entries are the same row rests only on the mattress size of each.
            return ch.qos.logback.core.pattern.util.b.f(size.getMattressSize(), size1.getMattressSize());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            ConfigurableMappedModel size = (ConfigurableMappedModel) oldItem;
            ConfigurableMappedModel size1 = (ConfigurableMappedModel) newItem;
            ch.qos.logback.core.pattern.util.b.m(size, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(size1, "newItem");
            // Contents are compared on the whole objects rather than on one field.
            return ch.qos.logback.core.pattern.util.b.f(size, size1);
        }
    }
}
