/*
 * Rows are rendered through RecyclerView's ListAdapter, which diffs each submitted list and
 * rebinds only the rows that changed. On each bind, the public isAvailable flag and the private
 * disabled flag set by setDisabledState combine into one enabled state. That state drives the
 * row's alpha, the apply button's visibility and its click listener.
 */
package com.app.pepperfry.cart.adpaters.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.coupon.CouponFragment;
import com.app.pepperfry.cart.models.coupon.CouponItem;

import java.util.Objects;

/**
 * The coupon list of the coupon screen. Tapping an available coupon applies its code; a disabled
 * adapter (the unavailable list) shows its rows dimmed and ignores taps.
 */
public final class CouponAdapter extends ListAdapter<CouponItem, CouponAdapter.CouponViewHolder> {
    public final CouponFragment fragment;
    public boolean isAvailable = true;
    private boolean disabled;

    public CouponAdapter(CouponFragment fragment) {
        // Rows match by coupon code, so a coupon whose title or text changes is rebound in place
        // rather than removed and reinserted; two null codes also count as the same item.
        super(new DiffUtil.ItemCallback<CouponItem>() {
            @Override
            public boolean areItemsTheSame(CouponItem oldItem, CouponItem newItem) {
                return Objects.equals(oldItem.getCouponCode(), newItem.getCouponCode());
            }

            @Override
            public boolean areContentsTheSame(CouponItem oldItem, CouponItem newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.fragment = fragment;
    }

    /** Dims every row and stops taps from applying a coupon. */
    public final void setDisabledState() {
        this.disabled = true;
        // The list itself is unchanged, so the diff would rebind nothing, and a full rebind is
        // needed; no shown code clears disabled again.
        notifyDataSetChanged();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        CouponItem item = getItem(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvCouponCode)).setText(item.getCouponCode());
        ((TextView) view.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tvDescription)).setText(item.getDescription());
        // Both flags must allow it: isAvailable true with disabled true gives alpha 0.5 and a
        // hidden apply button.
        boolean enabled = isAvailable && !disabled;
        view.setAlpha(enabled ? 1f : 0.5f);
        View apply = view.findViewById(R.id.tvApply);
        apply.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // The listener is cleared on disabled rows because a recycled view could otherwise keep a
        // listener from an earlier enabled bind.
        apply.setOnClickListener(enabled ? new ActionClickListener(this, item, 0) : null);
    }

    public static final class CouponViewHolder extends RecyclerView.ViewHolder {
        public CouponViewHolder(View view) {
            super(view);
        }
    }
}
