/*
 * Resolves the whole cart screen in one pass when bind is called and throws through find if any
 * required id is missing. The constructor finds each section's container on the root and gives it
 * to a nested holder, which looks up its own views only inside that container. The checkout row is
 * the exception: it is built from the view that the checkout section has already found.
 */
package com.app.pepperfry.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * The cart screen (cart_fragment): item list, pincode and coupon sections, GST panel, price
 * summary, checkout bar and the empty-cart state. Each section is a nested binding.
 */
public final class CartFragmentBinding {
    public final CoordinatorLayout root;
    public final CoordinatorLayout dummyCl;
    public final RecyclerView cartItemsLayout;
    public final RecyclerView cartSummaryLayout;
    public final View emptyCartLayout;
    public final EmptyCart layoutEmptyCart;
    public final PincodeSection pincodeSection;
    public final LocationSection layoutCartLocationRedesign;
    public final CouponSection couponSection;
    public final CouponOverlay couponOverlay;
    public final ItemsLayout itemsLayout;
    public final GstLayout gstLayout;
    public final CheckoutLayout checkoutLayout;
    public final CheckoutSection checkoutSection;
    public final BottomBar bottomBar;

    private CartFragmentBinding(View root) {
        // The cast to CoordinatorLayout makes a root of another type fail with ClassCastException
        // before any lookup; dummyCl then points at that same object.
        this.root = (CoordinatorLayout) root;
        this.dummyCl = this.root;
        // The two lists and the empty-cart container are direct lookups on the root and are not
        // wrapped in holders.
        this.cartItemsLayout = find(root, R.id.cartItemsLayout);
        this.cartSummaryLayout = find(root, R.id.cartSummaryLayout);
        this.emptyCartLayout = find(root, R.id.emptyCartLayout);
        // Each section holder searches only beneath its own container, so an id that exists
        // elsewhere on the screen but not inside that section still throws.
        this.layoutEmptyCart = new EmptyCart(find(root, R.id.layoutEmptyCart));
        this.pincodeSection = new PincodeSection(find(root, R.id.pincodeSection));
        this.layoutCartLocationRedesign = new LocationSection(find(root, R.id.layoutCartLocationRedesign));
        this.couponSection = new CouponSection(find(root, R.id.couponSection));
        this.couponOverlay = new CouponOverlay(find(root, R.id.couponOverlay));
        this.itemsLayout = new ItemsLayout(find(root, R.id.itemsLayout));
        this.gstLayout = new GstLayout(find(root, R.id.gstLayout));
        // checkoutSection has to be built before checkoutLayout, because checkoutLayout reads the
        // ConstraintLayout that checkoutSection found instead of looking it up again.
        this.checkoutSection = new CheckoutSection(find(root, R.id.checkoutSection));
        this.checkoutLayout = new CheckoutLayout(this.checkoutSection.checkoutLayout);
        this.bottomBar = new BottomBar(find(root, R.id.bottomBar));
    }

    /**
     * Only bind exists here, so the layout has to be inflated elsewhere and its root view passed
     * in.
     */
    public static CartFragmentBinding bind(View rootView) {
        return new CartFragmentBinding(rootView);
    }

    public View getRoot() {
        return root;
    }

    /** findViewById that names the id it could not find, as generated bindings do. */
    static <T extends View> T find(View parent, int id) {
        // Every nested holder uses this method, so a missing view in any section is reported, by
        // its resource name, through the same exception.
        T view = parent.findViewById(id);
        if (view == null) {
            // getResourceName throws Resources.NotFoundException instead when the id is not a
            // resource at all.
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    public static final class EmptyCart {
        public final PfTextView tvLetsAdd;
        public final PfTextView btnOpenWishlist;
        public final PfTextView btnHome;

        EmptyCart(View root) {
            tvLetsAdd = find(root, R.id.tvLetsAdd);
            btnOpenWishlist = find(root, R.id.btnOpenWishlist);
            btnHome = find(root, R.id.btnHome);
        }
    }

    public static final class PincodeSection {
        public final PfTextView tvPincodeLocation;
        public final PfTextView tvPincodeMessage;
        public final CheckBox cartCheckBox;

        PincodeSection(View root) {
            tvPincodeLocation = find(root, R.id.tvPincodeLocation);
            tvPincodeMessage = find(root, R.id.tvPincodeMessage);
            cartCheckBox = find(root, R.id.cartCheckBox);
        }
    }

    public static final class LocationSection {
        public final PfEditText etEnteredPinCode;
        public final PfTextView tvPinCodeError;
        public final View pinCodeStatus;

        LocationSection(View root) {
            // The pincode entry, its error text and its status view all come from the
            // layoutCartLocationRedesign container, apart from PincodeSection's location and
            // message texts.
            etEnteredPinCode = find(root, R.id.etEnteredPinCode);
            tvPinCodeError = find(root, R.id.tvPinCodeError);
            pinCodeStatus = find(root, R.id.pinCodeStatus);
        }
    }

    public static final class CouponSection {
        public final View couponContainer;
        public final PfEditText couponInput;
        public final PfTextView couponApply;
        public final PfTextView couponHint;
        public final PfTextView couponError;
        public final View couponRemove;

        CouponSection(View root) {
            couponContainer = find(root, R.id.couponContainer);
            couponInput = find(root, R.id.couponInput);
            couponApply = find(root, R.id.couponApply);
            couponHint = find(root, R.id.couponHint);
            couponError = find(root, R.id.couponError);
            couponRemove = find(root, R.id.couponRemove);
        }
    }

    public static final class CouponOverlay {
        public final View couponOverlay;
        public final View clOverlay;
        public final View ivClose;
        public final android.widget.ImageView ivCouponStatus;
        public final PfTextView tvCouponTitle;
        public final PfTextView tvSavedMessage;

        CouponOverlay(View root) {
            // Keeps the overlay's own root as couponOverlay, next to its children, so the whole
            // overlay can be handled as one view.
            couponOverlay = root;
            clOverlay = find(root, R.id.clOverlay);
            ivClose = find(root, R.id.ivClose);
            ivCouponStatus = find(root, R.id.ivCouponStatus);
            tvCouponTitle = find(root, R.id.tvCouponTitle);
            tvSavedMessage = find(root, R.id.tvSavedMessage);
        }
    }

    public static final class ItemsLayout {
        public final PfTextView messageView;

        ItemsLayout(View root) {
            messageView = find(root, R.id.messageView);
        }
    }

    public static final class GstLayout {
        public final View layoutGstDetails;
        public final PfTextView tvGstTitle;
        public final PfTextView tvGstNumber;
        public final PfTextView tvCompanyName;
        public final PfTextView tvGstError;
        public final PfTextView btnApplyGst;

        GstLayout(View root) {
            layoutGstDetails = find(root, R.id.layoutGstDetails);
            tvGstTitle = find(root, R.id.tvGstTitle);
            tvGstNumber = find(root, R.id.tvGstNumber);
            tvCompanyName = find(root, R.id.tvCompanyName);
            tvGstError = find(root, R.id.tvGstError);
            btnApplyGst = find(root, R.id.btnApplyGst);
        }
    }

    public static final class CheckoutSection {
        public final ConstraintLayout checkoutLayout;

        CheckoutSection(View root) {
            checkoutLayout = find(root, R.id.checkoutLayout);
        }
    }

    public static final class CheckoutLayout {
        public final ConstraintLayout root;
        public final PfTextView btnRetry;

        CheckoutLayout(ConstraintLayout root) {
            // root is the same ConstraintLayout that CheckoutSection found, and btnRetry is
            // searched for inside it.
            this.root = root;
            btnRetry = find(root, R.id.btnRetry);
        }
    }

    public static final class BottomBar {
        public final ConstraintLayout clProceedToPay;

        BottomBar(View root) {
            clProceedToPay = find(root, R.id.clProceedToPay);
        }
    }
}
