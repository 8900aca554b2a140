/*
 * Gives typed, named access to the views of a product-details layout, so callers do not search the
 * tree themselves. The constructor, or bind, which only calls it, resolves every field once from
 * the root it is given, and the fields never change after that. The plain fields come from
 * findViewById on that root, so a field is null when its id is not in the tree. Three included
 * sub-layouts are wrapped in nested holders, two BrandCollection instances and one Refund, and
 * each holder resolves its own children from its own sub-root. The class keeps no state besides
 * these references.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Product details block: specifications, brand, care, warranty and seller rows. */
public final class ProductDetailsBinding {
    /**
     * The view passed to the constructor, cast to LinearLayout; getRoot returns this same object.
     */
    public final android.widget.LinearLayout root;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvProductDetails;
    public final androidx.appcompat.widget.AppCompatImageView ivProductDetailsArrow;
    public final androidx.recyclerview.widget.RecyclerView rvProductDetails;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvSpecifications;
    public final androidx.appcompat.widget.AppCompatImageView ivSpecificationsArrow;
    public final com.app.pepperfry.vip.fragment.TouchyWebView webViewSpecificationsDesc;
    public final androidx.recyclerview.widget.RecyclerView productDetailsList;
    public final com.app.pepperfry.common.view.widgets.PfTextView specificationsTitle;
    public final android.view.View specificationsDivider;
    public final android.widget.LinearLayout specificationsSection;
    public final com.app.pepperfry.common.view.widgets.PfTextView warrantyTitle;
    public final android.view.View warrantyDivider;
    public final android.widget.LinearLayout warrantySection;
    public final com.app.pepperfry.common.view.widgets.PfTextView merchantTitle;
    public final androidx.appcompat.widget.AppCompatImageView merchantImage;
    public final android.view.View merchantDivider;
    public final android.widget.LinearLayout merchantSection;
    public final com.app.pepperfry.common.view.widgets.PfTextView careTitle;
    public final android.view.View careDivider;
    public final android.widget.LinearLayout careSection;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvBrand;
    public final androidx.appcompat.widget.AppCompatImageView ivBrandArrow;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvCareAndMaintenance;
    public final androidx.appcompat.widget.AppCompatImageView ivCareArrow;
    public final com.app.pepperfry.vip.fragment.TouchyWebView nsvCareAndMaintenanceDesc;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvWarranty;
    public final androidx.appcompat.widget.AppCompatImageView ivWarrantyArrow;
    public final com.app.pepperfry.vip.fragment.TouchyWebView nsvWarrantyDesc;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvSeller;
    public final androidx.appcompat.widget.AppCompatImageView ivSeller;
    public final androidx.appcompat.widget.AppCompatImageView ivSellerArrow;
    public final android.widget.LinearLayout noBrandLayout;
    public final com.app.pepperfry.common.view.widgets.PfTextView noBrandTitle;
    public final com.app.pepperfry.common.view.widgets.PfButton btnSize;
    public final com.app.pepperfry.common.view.widgets.PfButton btnDelivery;
    public final com.app.pepperfry.common.view.widgets.PfButton btnSpecification;
    public final com.app.pepperfry.common.view.widgets.PfButton btnHighlights;
    public final com.app.pepperfry.common.view.widgets.PfButton btnDescription;
    public final com.app.pepperfry.common.view.widgets.PfButton btnMoreDetails;
    public final androidx.appcompat.widget.AppCompatImageView ivExpandIcon;
    public final android.widget.LinearLayout llOffers;
    public final android.widget.LinearLayout llSpecification;
    public final android.widget.LinearLayout llHighlights;
    public final android.widget.LinearLayout llDescription;
    public final android.widget.LinearLayout llMoreDetails;
    /**
     * Both brand fields use one holder type because the two included layouts carry the same inner
     * ids; each holder searches only inside its own include, so the two sets of views stay apart.
     */
    public final ProductDetailsBinding.BrandCollection layoutBrandCollection;
    public final ProductDetailsBinding.BrandCollection layoutBrandAndCollection;
    public final ProductDetailsBinding.Refund btnRefund;

    /**
     * The given view must be a LinearLayout, or the first line throws ClassCastException; it must
     * also contain the ids layoutBrandCollection, layoutBrandAndCollection and btnRefund, since
     * the nested holders call findViewById on what those lookups return.
     */
    public ProductDetailsBinding(View v) {
        root = (android.widget.LinearLayout) v;
        // Each plain lookup searches v and its descendants and returns the first view with that
        // id, or null; no field is checked, so a caller must handle null for any id the layout may
        // leave out.
        tvProductDetails = v.findViewById(R.id.tvProductDetails);
        ivProductDetailsArrow = v.findViewById(R.id.ivProductDetailsArrow);
        rvProductDetails = v.findViewById(R.id.rvProductDetails);
        tvSpecifications = v.findViewById(R.id.tvSpecifications);
        ivSpecificationsArrow = v.findViewById(R.id.ivSpecificationsArrow);
        webViewSpecificationsDesc = v.findViewById(R.id.webViewSpecificationsDesc);
        productDetailsList = v.findViewById(R.id.productDetailsList);
        specificationsTitle = v.findViewById(R.id.specificationsTitle);
        specificationsDivider = v.findViewById(R.id.specificationsDivider);
        specificationsSection = v.findViewById(R.id.specificationsSection);
        warrantyTitle = v.findViewById(R.id.warrantyTitle);
        warrantyDivider = v.findViewById(R.id.warrantyDivider);
        warrantySection = v.findViewById(R.id.warrantySection);
        merchantTitle = v.findViewById(R.id.merchantTitle);
        merchantImage = v.findViewById(R.id.merchantImage);
        merchantDivider = v.findViewById(R.id.merchantDivider);
        merchantSection = v.findViewById(R.id.merchantSection);
        careTitle = v.findViewById(R.id.careTitle);
        careDivider = v.findViewById(R.id.careDivider);
        careSection = v.findViewById(R.id.careSection);
        tvBrand = v.findViewById(R.id.tvBrand);
        ivBrandArrow = v.findViewById(R.id.ivBrandArrow);
        tvCareAndMaintenance = v.findViewById(R.id.tvCareAndMaintenance);
        ivCareArrow = v.findViewById(R.id.ivCareArrow);
        nsvCareAndMaintenanceDesc = v.findViewById(R.id.nsvCareAndMaintenanceDesc);
        tvWarranty = v.findViewById(R.id.tvWarranty);
        ivWarrantyArrow = v.findViewById(R.id.ivWarrantyArrow);
        nsvWarrantyDesc = v.findViewById(R.id.nsvWarrantyDesc);
        tvSeller = v.findViewById(R.id.tvSeller);
        ivSeller = v.findViewById(R.id.ivSeller);
        ivSellerArrow = v.findViewById(R.id.ivSellerArrow);
        noBrandLayout = v.findViewById(R.id.noBrandLayout);
        noBrandTitle = v.findViewById(R.id.noBrandTitle);
        btnSize = v.findViewById(R.id.btnSize);
        btnDelivery = v.findViewById(R.id.btnDelivery);
        btnSpecification = v.findViewById(R.id.btnSpecification);
        btnHighlights = v.findViewById(R.id.btnHighlights);
        btnDescription = v.findViewById(R.id.btnDescription);
        btnMoreDetails = v.findViewById(R.id.btnMoreDetails);
        ivExpandIcon = v.findViewById(R.id.ivExpandIcon);
        llOffers = v.findViewById(R.id.llOffers);
        llSpecification = v.findViewById(R.id.llSpecification);
        llHighlights = v.findViewById(R.id.llHighlights);
        llDescription = v.findViewById(R.id.llDescription);
        llMoreDetails = v.findViewById(R.id.llMoreDetails);
        // Finding the include first and then its children keeps ids such as clBrand or tvBrandName
        // from resolving to the first include's copy when the second is meant; a lookup from v
        // alone would return the first match for both.
        layoutBrandCollection = new ProductDetailsBinding.BrandCollection(v.findViewById(R.id.layoutBrandCollection));
        layoutBrandAndCollection = new ProductDetailsBinding.BrandCollection(v.findViewById(R.id.layoutBrandAndCollection));
        // The view with id btnRefund is cast to LinearLayout inside Refund, so that id must belong
        // to a LinearLayout, and llFooter is then looked up under it.
        btnRefund = new ProductDetailsBinding.Refund(v.findViewById(R.id.btnRefund));
    }

    /**
     * Same as calling the constructor; the class has no inflate, so the caller inflates the layout
     * and passes its root here.
     */
    public static ProductDetailsBinding bind(View v) {
        return new ProductDetailsBinding(v);
    }

    /**
     * Returns the view the binding was built from, typed as LinearLayout.
     */
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    /**
     * Holds the views of one brand-and-collection include; its constructor is package-private, so
     * code outside this package cannot build one.
     */
    public static final class BrandCollection {
        public final android.widget.LinearLayout root;
        public final androidx.constraintlayout.widget.ConstraintLayout clBrand;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvBrandLink;
        public final android.widget.LinearLayout brandDetailsContainer;
        public final com.app.pepperfry.vip.fragment.TouchyWebView webViewBrandAndCollection;
        public final android.widget.LinearLayout brandHeader;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvBrandName;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvVisitStore;
        public final androidx.appcompat.widget.AppCompatImageView ivBrandImage;
        public final android.widget.LinearLayout collectionGroup;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvCollection;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvBrandDescription;
        public final androidx.recyclerview.widget.RecyclerView rvInHouseBrandContent;
        public final androidx.recyclerview.widget.RecyclerView rvHighlights;

        /**
         * Every lookup starts at the include's own root v, so matching ids in the other include
         * are not reached; v must be a non-null LinearLayout.
         */
        BrandCollection(View v) {
            root = (android.widget.LinearLayout) v;
            clBrand = v.findViewById(R.id.clBrand);
            tvBrandLink = v.findViewById(R.id.tvBrandLink);
            brandDetailsContainer = v.findViewById(R.id.brandDetailsContainer);
            webViewBrandAndCollection = v.findViewById(R.id.webViewBrandAndCollection);
            brandHeader = v.findViewById(R.id.brandHeader);
            tvBrandName = v.findViewById(R.id.tvBrandName);
            tvVisitStore = v.findViewById(R.id.tvVisitStore);
            ivBrandImage = v.findViewById(R.id.ivBrandImage);
            collectionGroup = v.findViewById(R.id.collectionGroup);
            tvCollection = v.findViewById(R.id.tvCollection);
            tvBrandDescription = v.findViewById(R.id.tvBrandDescription);
            rvInHouseBrandContent = v.findViewById(R.id.rvInHouseBrandContent);
            rvHighlights = v.findViewById(R.id.rvHighlights);
        }
    }

    /**
     * Holds the include with id btnRefund and its llFooter child.
     */
    public static final class Refund {
        public final android.widget.LinearLayout root;
        public final android.widget.LinearLayout llFooter;

        /**
         * v is the view found for btnRefund; it must be a non-null LinearLayout, and llFooter is
         * null if it is absent under v.
         */
        Refund(View v) {
            root = (android.widget.LinearLayout) v;
            llFooter = v.findViewById(R.id.llFooter);
        }
    }
}
