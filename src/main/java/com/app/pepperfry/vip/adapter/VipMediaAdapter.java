/*
 * Shows product media as a strip of image and video tiles, choosing the tile type from each
 * model's type field. getItemViewType and onBindViewHolder both read that field, so the holder
 * built for a type is the one cast at bind. Image tiles load their picture from the catalog path,
 * while video tiles only get their border. A tile is outlined with vip_border_bg when its model is
 * selected, and a tap reports the tile's current adapter position to an optional
 * MediaClickListener.
 */
package com.app.pepperfry.vip.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import androidx.viewbinding.ViewBindings;
import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.databinding.AdapterVipImageBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.models.getProductDetails.VIPImageModel;

import org.jetbrains.annotations.NotNull;

public final class VipMediaAdapter extends ListAdapter<VIPImageModel, RecyclerView.ViewHolder> {

    /**
     * Null when the adapter is built with the no-argument constructor; holders then ignore taps.
     */
    public final MediaClickListener listener;

    public VipMediaAdapter() {
        super(new MediaDiffCallback());
        this.listener = null;
    }

    public VipMediaAdapter(MediaClickListener listener) {
        super(new MediaDiffCallback());
        this.listener = listener;
    }

    /**
     * Tiles match when b.f holds for their imageUrl values; contents compare the whole models with
     * b.f.
     */
    public static final class MediaDiffCallback extends DiffUtil.ItemCallback<VIPImageModel> {
        @Override
        public boolean areItemsTheSame(@NotNull VIPImageModel oldItem, @NotNull VIPImageModel newItem) {
            return b.f(oldItem.imageUrl, newItem.imageUrl);
        }

        @Override
        public boolean areContentsTheSame(@NotNull VIPImageModel oldItem, @NotNull VIPImageModel newItem) {
            return b.f(oldItem, newItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    /**
     * Type 0 gets the image layout and every other type gets the video layout. Both layouts must
     * contain ivFullImage, or a NullPointerException naming the missing id is thrown. Both roots
     * must also be RelativeLayouts, since each is cast and wrapped in the same
     * AdapterVipImageBinding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (viewType == ImageViewHolder.VIEW_TYPE) {
            View view = d0.b(parent, R.layout.adapter_vip_image, parent, false);
            ImageView ivFullImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivFullImage);
            if (ivFullImage == null) {
                String resourceName = view.getResources().getResourceName(R.id.ivFullImage);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            RelativeLayout layout = (RelativeLayout) view;
            // The root layout is passed as both the first and third argument, so one
            // RelativeLayout fills two slots of the binding.
            AdapterVipImageBinding binding = new AdapterVipImageBinding(layout, ivFullImage, layout);
            return new ImageViewHolder(binding, listener);
        } else {
            View view = d0.b(parent, R.layout.adapter_vip_video, parent, false);
            ImageView ivFullImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivFullImage);
            if (ivFullImage == null) {
                String resourceName = view.getResources().getResourceName(R.id.ivFullImage);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            RelativeLayout layout = (RelativeLayout) view;
            AdapterVipImageBinding binding = new AdapterVipImageBinding(layout, ivFullImage, layout);
            return new VideoViewHolder(binding, listener);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Types other than 0 and 1 get a video holder from onCreateViewHolder but fall to the
        // default branch here, so nothing is bound to them.
        switch (getItem(position).type) {
            case ImageViewHolder.VIEW_TYPE: {
                final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

                VIPImageModel currentItem = getItem(position);

                AdapterVipImageBinding imageBinding = imageViewHolder.binding;
                // The URL is the base URL, then media/catalog/product/, then imageUrl; an imageUrl
                // of "x/y.jpg" gives base + "media/catalog/product/x/y.jpg".
                ViewExtensionsKt.loadImage(
                        (ImageView) imageBinding.b, ImageUrls.getBaseUrl(imageViewHolder.getBindingAdapterPosition())
                + "media/catalog/product/"
                        + currentItem.imageUrl, false);
                // Both branches set a background, so a recycled tile never keeps the previous
                // item's selection border.
                if (currentItem.selected) {
                    ViewExtensionsKt.setBackgroundDrawableRes((RelativeLayout) imageBinding.c, R.drawable.vip_border_bg);
                } else {
                    ViewExtensionsKt.setBackgroundDrawableRes((RelativeLayout) imageBinding.c, R.drawable.edittext_bg);
                }
                break;
            }
            case VideoViewHolder.VIEW_TYPE: {
                final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

                VIPImageModel currentItem = getItem(position);

                AdapterVipImageBinding videoBinding = videoViewHolder.binding;
                // Video tiles load no picture; only the selection border follows the model.
                if (currentItem.selected) {
                    ViewExtensionsKt.setBackgroundDrawableRes((RelativeLayout) videoBinding.rlImageParent, R.drawable.vip_border_bg);
                } else {
                    ViewExtensionsKt.setBackgroundDrawableRes((RelativeLayout) videoBinding.rlImageParent, R.drawable.edittext_bg);
                }
                break;
            }
            default:
        }
    }

    public interface MediaClickListener {
        void onItemClick(int position);
    }


    /**
     * Holds the tile binding and the adapter's listener, and registers itself as a click listener
     * in its constructor.
     */
    public  final class ImageViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        public static final int VIEW_TYPE = 0;
        public final AdapterVipImageBinding binding;
        public final MediaClickListener listener;


        public ImageViewHolder(AdapterVipImageBinding binding, MediaClickListener listener) {
            super((RelativeLayout) binding.a);
            this.binding = binding;
            this.listener = listener;
            ((RelativeLayout) this.binding.c).setOnClickListener(this);
        }


        /**
         * A tap is forwarded only when the clicked view has the same id as the view this holder
         * registered on and the holder still has an adapter position; -1 is
         * RecyclerView.NO_POSITION, as while the item is being removed. The position is read at
         * tap time, so it stays correct after items shift without a rebind.
         */
        @Override
        public void onClick(View view) {
        Integer id = view == null ? null : view.getId();
        boolean isParent = id != null && id == ((RelativeLayout) this.binding.c).getId();
        if (id != null && isParent && getBindingAdapterPosition() != -1) {
            MediaClickListener localListener = listener;
            if (localListener != null) {
                localListener.onItemClick(getBindingAdapterPosition());
            }
        }
        }
    }

    /**
     * Does for video tiles what ImageViewHolder does for images: it registers on rlImageParent and
     * forwards taps with the same id and position checks.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static final int VIEW_TYPE = 1;
        public final AdapterVipImageBinding binding;
        public final MediaClickListener listener;


        public VideoViewHolder(AdapterVipImageBinding binding, MediaClickListener listener) {
            super((RelativeLayout) binding.rootView);
            this.binding = binding;
            this.listener = listener;
            ((RelativeLayout) this.binding.rlImageParent).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Integer id = view == null ? null : view.getId();
            boolean isParent = id != null && id == ((RelativeLayout) this.binding.rlImageParent).getId();
            if (id != null && isParent && getBindingAdapterPosition() != -1) {
                MediaClickListener localListener = listener;
                if (localListener != null) {
                    localListener.onItemClick(getBindingAdapterPosition());
                }
            }
        }
    }
}
