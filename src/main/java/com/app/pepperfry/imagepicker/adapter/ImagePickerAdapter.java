/*
 * Drives the picker grid through ListAdapter, which diffs each submitted list in the background
 * using the callback given to the constructor. Each row is a plain ImageView built in code. The
 * item at position 0 and the item at position 1 are bound to fixed icons and their data is
 * ignored; from position 2 on, each item's uri is shown. A tap sends only the tile's current
 * position to the listener, which decides what to do with it.
 */
package com.app.pepperfry.imagepicker.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.imagepicker.model.ImageData;

/**
 * The picker grid: tile 0 opens the camera, tile 1 the gallery, and every later tile shows a
 * gallery image. A tap reports the tile's position.
 */
public final class ImagePickerAdapter extends ListAdapter<ImageData, ImagePickerAdapter.ImageViewHolder> {

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public final OnImageClickListener listener;

    public ImagePickerAdapter(OnImageClickListener listener) {
        super(new DiffUtil.ItemCallback<ImageData>() {
            @Override
            public boolean areItemsTheSame(ImageData oldItem, ImageData newItem) {
                // Two items are the same entry when both the id and the uri match. The next method
                // then uses ImageData.equals to decide whether the row needs rebinding.
                return oldItem.id == newItem.id && oldItem.uri.equals(newItem.uri);
            }

            @Override
            public boolean areContentsTheSame(ImageData oldItem, ImageData newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.listener = listener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // The row height is a third of the screen width, e.g. a 1080 px wide screen gives 360 px
        // rows, while the width fills the column.
        int side = parent.getResources().getDisplayMetrics().widthPixels / 3;
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        // The scale type is set on every bind because recycled views move between icon tiles and
        // photo tiles. Without this, a photo could keep the icon's CENTER_INSIDE.
        if (position == 0) {
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view.setImageResource(R.drawable.ic_icon_camera);
        } else if (position == 1) {
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view.setImageResource(R.drawable.ic_icon_camera_un_selected);
        } else {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageURI(getItem(position).uri);
        }
        view.setOnClickListener(v -> {
            // The position is read when the tap happens rather than at bind time, so the listener
            // gets the current position after list changes. During a removal the position is
            // NO_POSITION and the tap is dropped.
            int current = holder.getBindingAdapterPosition();
            if (current != RecyclerView.NO_POSITION) listener.onImageClick(current);
        });
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
