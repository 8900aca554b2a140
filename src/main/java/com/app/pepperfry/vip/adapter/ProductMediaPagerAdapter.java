package com.app.pepperfry.vip.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.vip.fragment.VipImageFragment;
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails;

import java.util.ArrayList;

/**
 * this class is used as [FragmentStateAdapter] class.
 * it is also used to create the [VipImageFragment] pages.
 */
public final class ProductMediaPagerAdapter extends FragmentStateAdapter {
    /**
     * May be null. getItemCount then returns 0, so no pages exist.
     */
    public final ProductDetails product;

    public ProductMediaPagerAdapter(FragmentActivity fragment, ProductDetails productDetails) {
        super(fragment);
        this.product = productDetails;
    }

    /**
     * this method is used to create the
     * fragment at the specified [position].
     *
     * @param position          type Int [default]
     *
     * @return Fragment
     */
    @Override
    public Fragment createFragment(int position) {
        // Every page receives the same full image list and demo video, and pages differ only in
        // "position".
        Bundle bundle = new Bundle();
        ProductDetails productDetails = product;
        // With a null product the fragment gets an empty bundle. The count is 0 in that case, so
        // this is not normally reached.
        if (productDetails != null) {
            bundle.putStringArrayList("images", productDetails.getImages());
            bundle.putInt("position", position);
            bundle.putString("demoVideo", productDetails.getDemoVideo());
        }
        Fragment vipImageFragment = new VipImageFragment();
        vipImageFragment.setArguments(bundle);
        return vipImageFragment;
    }

    /**
     * this method is used to get the size
     * of the [images] list, plus one page for the demo video
     *
     * @return Int
     */
    @Override
    public int getItemCount() {
        ProductDetails productDetails = product;
        ArrayList<String> images = productDetails == null ? null : productDetails.getImages();
        if (images != null) {
            ProductDetails details = product;
            // A non-empty demo video adds one extra page. For example, 4 images plus a video give
            // 5 pages, at positions 0 to 4, and 4 images alone give 4.
            return FormatExtensionsKt.isNotEmptyString(details != null ? details.getDemoVideo() : null) ? images.size() + 1 : images.size();
        }
        // A null product or a null image list gives zero pages.
        return 0;
    }
}
