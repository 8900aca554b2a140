/*
 * Fills the three image views of an ImageLoaderAdapter row, the picture and two cross icons, by
 * id. ButterKnife.bind in ImageHolder reaches this class through its name.
 */
package com.app.pepperfry.user.account.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public final class ImageLoaderAdapter$ImageHolder_ViewBinding implements Unbinder {
    public ImageLoaderAdapter$ImageHolder_ViewBinding(ImageLoaderAdapter.ImageHolder imageHolder, View view) {
        // Each lookup fails with an error naming the field when the row layout lacks the id or the
        // view is not an ImageView, so all three ids must exist in the layout.
        imageHolder.imageView = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.image_iv, "field 'imageView'"), R.id.image_iv, "field 'imageView'", ImageView.class);
        imageHolder.imageCross = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.image_cross, "field 'imageCross'"), R.id.image_cross, "field 'imageCross'", ImageView.class);
        imageHolder.ivCross = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivCross, "field 'ivCross'"), R.id.ivCross, "field 'ivCross'", ImageView.class);
    }

    /** The views are left in place; nothing reads them after the screen is gone. */
    @Override
    public void unbind() {
    }
}
