/*
 * Shows a list of image strings, loading each into the single image view of its row. A tap on that
 * image is reported to the optional listener with the string bound there. Strings serve as both
 * identity and contents in the diff, so a changed string is seen as one row removed and another
 * inserted.
 */
package com.app.pepperfry.giftcard.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import android.view.LayoutInflater;
import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GiftCardImageAdapter extends ListAdapter<String, GiftCardImageAdapter.GiftCardImageViewHolder> {

    /**
     * Null means taps are ignored.
     */
    @Nullable
    public final OnGiftCardClickListener listener;

    public GiftCardImageAdapter(
        @Nullable OnGiftCardClickListener listener
    ) {
        super(new GiftCardImageDiffCallback());
        this.listener = listener;
    }

    @Override
    @NotNull
    public GiftCardImageViewHolder onCreateViewHolder(
        @NotNull ViewGroup parent,
        int viewType
    ) {
        b.m(parent, "parent");
        // Inflated without attaching, as RecyclerView adds the row itself.
        return new GiftCardImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.physical_gift_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(
        @NotNull GiftCardImageViewHolder holder,
        int position
    ) {
        b.m(holder, "holder");
        String item = getItem(position);
        b.l(item, "getItem(position)");
        String giftCard = item;
        // The bound string is handed straight to loadImage. Rows hold no other state.
        ViewExtensionsKt.loadImage((ImageView) holder.itemView.findViewById(ViewIds.ivGiftCard), giftCard, false);
    }

    public final class GiftCardImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public GiftCardImageViewHolder(
            @NotNull View view
        ) {
            super(view);
            b.m(GiftCardImageAdapter.this, "this$0");
            ImageView imageView = (ImageView) view.findViewById(ViewIds.ivGiftCard);
            View.OnClickListener onClickListener = this;
            // Only the image view is clickable; the rest of the row gets no listener.
            imageView.setOnClickListener(onClickListener);
        }

        @Override
        public void onClick(View view) {
            Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
            // A null view or any other id is ignored.
            if (valueOf != null && valueOf.intValue() == R.id.ivGiftCard) {
                OnGiftCardClickListener listener = GiftCardImageAdapter.this.listener;
                int position = getBindingAdapterPosition();
                // The position is read once and checked against NO_POSITION before getItem. A tap
                // during removal or rebinding therefore reports nothing instead of failing.
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onGiftCardClicked(
                            (String) getItem(position)
                    );
                }
            }
        }
    }

    public static final class GiftCardImageDiffCallback extends DiffUtil.ItemCallback<String> {
        @Override
        public boolean areItemsTheSame(String oldItem, String newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            // Identity is the string itself, so if a list holds the same string twice, the diff
            // cannot tell those two rows apart.
            return b.f(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NotNull String oldItem, @NotNull String newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            return b.f(oldItem, newItem);
        }
    }

    public interface OnGiftCardClickListener {
        /**
         * str is the exact string bound at the tapped row, the same value passed to loadImage.
         */
        void onGiftCardClicked(@NotNull String str);
    }
}
