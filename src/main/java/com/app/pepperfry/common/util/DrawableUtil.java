package com.app.pepperfry.common.util;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.app.pepperfry.common.constants.ScreenConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Image loading into views: Fresco for SimpleDraweeView, Picasso for plain ImageViews.
 */
public final class DrawableUtil {

    /** Image shape of the four-argument loadImage: fills the view. */
    public static final int TYPE_FILL = 1;

    private DrawableUtil() {
    }

    public static void loadImage(String url, ImageView view) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(url);
        } else {
            Picasso.get().load(url).into(view);
        }
    }

    /**
     * List images: the row position picks the placeholder colour; type 1 fills the view
     * (centre crop), any other type shows the whole image (centre inside).
     */
    public static void loadImage(String url, ImageView view, int position, int type) {
        if (view == null) {
            return;
        }
        int[] colors = ScreenConstants.colors;
        int placeholder = view.getContext().getColor(colors[Math.abs(position) % colors.length]);
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(new android.graphics.drawable.ColorDrawable(placeholder));
            return;
        }
        RequestCreator request = Picasso.get().load(url)
                .placeholder(new android.graphics.drawable.ColorDrawable(placeholder)).fit();
        (type == TYPE_FILL ? request.centerCrop() : request.centerInside()).into(view);
    }

    public static void setDrawable(int drawableRes, ImageView view) {
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setActualImageResource(drawableRes);
        } else if (view != null) {
            view.setImageResource(drawableRes);
        }
    }

    public static void loadDrawable(int drawableRes, SimpleDraweeView view) {
        setDrawable(drawableRes, view);
    }

    public static void resetTint(ImageView view) {
        view.clearColorFilter();
        ImageViewCompat.setImageTintList(view, null);
    }

    /** Drops the decoded images Fresco keeps in memory. */
    public static void clear() {
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }

    public static void clearMemoryCache() {
        clear();
    }
}
