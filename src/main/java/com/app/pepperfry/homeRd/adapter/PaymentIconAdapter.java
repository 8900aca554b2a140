/*
 * Shows a list of image URLs as icons in a RecyclerView, one image per row and with no click
 * handling. Each holder's layout root is itself the image view, so the binding receives that one
 * view as both root and image. onBindViewHolder loads the URL at its position as a rounded image.
 */
package com.app.pepperfry.homeRd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.databinding.FragmentVipImageFullScreenBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

public final class PaymentIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied.
     */
    public final List<String> items;

    public PaymentIconAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_payment_icon, parent, false);
                // The null check guards the cast below, which also needs the layout root to be an
                // AppCompatImageView, or it throws ClassCastException.
                if (inflate == null) {
            throw new NullPointerException("rootView");
        } else {
            AppCompatImageView appCompatImageView = (AppCompatImageView) inflate;
            // The same view is passed twice because the inflated root is the image view, so root
            // and image are one object.
            FragmentVipImageFullScreenBinding b = new FragmentVipImageFullScreenBinding(appCompatImageView, appCompatImageView);
            return new PaymentIconViewHolder(b);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentIconViewHolder viewHolder = (PaymentIconViewHolder) holder;

        String item = items.get(position);

        AppCompatImageView imageView = (AppCompatImageView) viewHolder.binding.imageView;
        // The URL string is passed as is, with the same two numeric arguments the other
        // rounded-image adapters use.
        ViewExtensionsKt.loadRoundedImage(imageView,
                item,
                0,
                62
        );
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class PaymentIconViewHolder extends RecyclerView.ViewHolder {

        public final FragmentVipImageFullScreenBinding binding;

        public PaymentIconViewHolder(FragmentVipImageFullScreenBinding binding) {
            super((AppCompatImageView) binding.rootView);
            this.binding = binding;
        }
    }
}
