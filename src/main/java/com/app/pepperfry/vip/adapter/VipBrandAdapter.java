/*
 * Shows InhouseBrandContent entries, each as a CircleImageView and a name, from a list that may be
 * null. getItemCount treats a null list as empty. Binding reads the item at the position, loads
 * its attribute image from the catalog path, shows the image only when that path is present, and
 * sets the mobile explanation text as the name.
 */
package com.app.pepperfry.vip.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import com.app.pepperfry.R;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ClTransparentBinding;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.models.getProductDetails.InhouseBrandContent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class VipBrandAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount and onBindViewHolder both check it before use.
     */
    public final ArrayList<InhouseBrandContent> brands;

    public VipBrandAdapter(ArrayList<InhouseBrandContent> brands) {
        super();
        this.brands = brands;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VipBrandAdapter.BrandViewHolder holderObj = (VipBrandAdapter.BrandViewHolder)holder;
        ch.qos.logback.core.pattern.util.b.m(holderObj, "holder");
        ArrayList<InhouseBrandContent> brandList = this.brands;
        if (brandList != null) {
            Object item = brandList.get(position);
            ch.qos.logback.core.pattern.util.b.l(item, "it[position]");
            InhouseBrandContent brand = (InhouseBrandContent)item;
            ClTransparentBinding binding = holderObj.binding;
            // Loading starts before the visibility check below; the URL joins the base URL for
            // this position, media/catalog/product/ and the attribute image, so for image p/q.png
            // it ends in media/catalog/product/p/q.png.
            ViewExtensionsKt.loadImageWithFallback((CircleImageView)binding.b, ImageUrls.getBaseUrl(holderObj.getBindingAdapterPosition())+ "media/catalog/product/" + brand.getAttrImage(), null);

            boolean visible;
            visible = false;

            CircleImageView ivBrand = (CircleImageView) binding.b;
            // visible ends up true only when isBlankString returns false and the path is also
            // non-null with a length above zero; a null or empty path leaves it false.
            if (!FormatExtensionsKt.isBlankString(brand.getAttrImage())) {
                String attrImage = brand.getAttrImage();
                if (attrImage != null && attrImage.length() != 0) {
                    visible = true;
                }
            } else {
                visible = false;
            }

            // Set on every bind, so a recycled holder does not keep the previous brand's
            // visibility.
            ViewExtensionsKt.setVisibleIf(ivBrand, visible);

            PfTextView tvName = (PfTextView) binding.c;
            ch.qos.logback.core.pattern.util.b.l(tvName, "tvName");
            ViewExtensionsKt.setTextIfNotEmpty(tvName, brand.getAttrExplMobile());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BrandViewHolder holder;
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        View view = d0.b(parent, R.layout.brand_item, parent, false);
        // missingId follows the lookup in progress, so the exception names whichever of ivBrand or
        // tvName was absent first.
        int missingId = R.id.ivBrand;
        CircleImageView ivBrand = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
        if (ivBrand != null) {
            missingId = R.id.tvName;
            PfTextView tvName = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvName != null) {
                ConstraintLayout layout = (ConstraintLayout)view;
                ClTransparentBinding binding = new ClTransparentBinding(layout, ivBrand, tvName);
                holder = new BrandViewHolder(binding);
                return holder;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        ArrayList<InhouseBrandContent> brands = this.brands;
        // A null list counts as empty, so no rows are bound.
        return brands != null ? brands.size() : 0;
    }

    /**
     * view holder class
     */
    public final class BrandViewHolder extends RecyclerView.ViewHolder {

        public final ClTransparentBinding binding;

        public BrandViewHolder(ClTransparentBinding binding) {
            super((ConstraintLayout)binding.a);
            this.binding = binding;
        }
    }
}
