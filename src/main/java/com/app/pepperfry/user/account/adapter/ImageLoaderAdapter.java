/*
 * Shows picked image files as thumbnails, up to three of them, each with a cross icon. addImage
 * and removeImage change the shared list and redraw every row. A tap on a cross goes through
 * ImageCrossClickListener to the ItemActionListener, with the file, the tapped view and the
 * position. Which cross icon shows is decided once per holder from ivCrossVisible.
 */
package com.app.pepperfry.user.account.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.user.account.view.ItemActionListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

public final class ImageLoaderAdapter extends RecyclerView.Adapter {
    /**
     * This same list is kept and also handed out by getImages, so outside changes to it show up on
     * the next redraw.
     */
    public ArrayList<File> images;
    public boolean ivCrossVisible;
    public ItemActionListener listener;

    public ImageLoaderAdapter(ArrayList<File> images, Context context, ItemActionListener listener) {
        this.images = images;
        this.listener = listener;
    }

    public ImageLoaderAdapter(ArrayList<File> images, Context context, ItemActionListener listener, boolean ivCrossVisible) {
        this.images = images;
        this.listener = listener;
        this.ivCrossVisible = true;
    }

    public void addImage(File file) {
        this.images.add(file);
        notifyDataSetChanged();
    }

    /**
     * An empty list is left as it is, but the adapter still redraws.
     */
    public void removeImage(int position) {
        if (this.images.size() != 0) {
            this.images.remove(position);
        }
        notifyDataSetChanged();
    }

    public ArrayList<File> getImages() {
        return this.images;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageHolder imageHolder = (ImageHolder) viewHolder;
        ImageView imageView = imageHolder.imageView;
        File file = this.images.get(i);
        Picasso picasso = Picasso.get();
        picasso.getClass();
        // A null file is passed to Picasso as a null Uri rather than being skipped.
        RequestCreator requestCreator = file == null ? picasso.load((Uri) null) : picasso.load(Uri.fromFile(file));
        requestCreator.into(imageView, null);
        // Both cross icons get a listener holding this bind's position; the listener adjusts that
        // position if the list has shrunk before the tap.
        imageHolder.imageCross.setOnClickListener(new ImageCrossClickListener(i));
        imageHolder.ivCross.setOnClickListener(new ImageCrossClickListener(i));
    }

    @Override
    public int getItemCount() {
        // Rows are capped at three: with five files only the first three appear, though all five
        // stay in the list.
        return this.images.size() > 3 ? 3 : this.images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ImageHolder imageHolder = new ImageHolder(d0.b(viewGroup, R.layout.image_item, viewGroup, false));
        // The flag is read only when a holder is created, so changing it later affects only rows
        // built afterwards.
        if (this.ivCrossVisible) {
            imageHolder.ivCross.setVisibility(View.VISIBLE);
            imageHolder.imageCross.setVisibility(View.GONE);
        } else {
            imageHolder.ivCross.setVisibility(View.GONE);
            imageHolder.imageCross.setVisibility(View.VISIBLE);
        }
        return imageHolder;
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_cross)
        public ImageView imageCross;
        @BindView(R.id.image_iv)
        public ImageView imageView;
        @BindView(R.id.ivCross)
        public ImageView ivCross;

        public ImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public final class ImageCrossClickListener implements View.OnClickListener {
        public int position;

        public ImageCrossClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (ImageLoaderAdapter.this.images.isEmpty()) {
                return;
            }
            int i = this.position;
            // A position left from an earlier bind is clamped to the last file, so position 2 with
            // one file left becomes 0. The clamped value is kept for later taps.
            if (i >= ImageLoaderAdapter.this.images.size()) {
                i = ImageLoaderAdapter.this.images.size() - 1;
            }
            this.position = i;
            ImageLoaderAdapter.this.listener.onItemClick(ImageLoaderAdapter.this.images.get(i), view, this.position);
        }
    }
}
