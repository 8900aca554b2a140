/*
 * Holds every view of one cart item row, such as the image, name, stock and warranty text, the
 * quantity spinner, the price breakup list, delivery and pincode text, gift-card from and to, the
 * notify-me form, and the wishlist and delete actions. inflate creates the row and calls bind.
 * bind runs the private constructor, which looks each view up by id and fails at once if any id is
 * missing.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** One cart item row (layout_cart_single_item_redesign). */
public final class LayoutCartSingleItemRedesignBinding {
    public final androidx.appcompat.widget.AppCompatImageView cartProductImage;
    public final com.app.pepperfry.common.view.widgets.PfTextView textOverImage;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvItemName;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvItemCompany;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvItemStockMessage;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvItemMonthsWarranty;
    public final androidx.appcompat.widget.AppCompatSpinner quantitySpinner;
    public final androidx.recyclerview.widget.RecyclerView rvProductValueBreakup;
    public final android.view.View viewTotalCost;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvDeliveredBy;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvDeliveredByDate;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvEnterPin;
    public final android.widget.LinearLayout llGiftCardInfo;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvFrom;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvTo;
    public final androidx.constraintlayout.widget.ConstraintLayout clNotifyMe;
    public final com.app.pepperfry.common.view.widgets.PfEditText etEmailNotify;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvEmailError;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvNotifyMe;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvMoveToWishlist;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvCartDelete;
    /** The notify-me e-mail field under the name the click handler uses. */
    public final com.app.pepperfry.common.view.widgets.PfEditText etEmail;
    public final android.widget.LinearLayout root;

    private LayoutCartSingleItemRedesignBinding(View rootView) {
        // The row root must be a LinearLayout, otherwise this cast throws ClassCastException
        // before any lookup runs.
        this.root = (android.widget.LinearLayout) rootView;
        // Every lookup goes through find. One id absent from the layout aborts the whole bind with
        // a NullPointerException that names that id, rather than leaving a null field.
        this.cartProductImage = find(rootView, R.id.cartProductImage);
        this.textOverImage = find(rootView, R.id.textOverImage);
        this.tvItemName = find(rootView, R.id.tvItemName);
        this.tvItemCompany = find(rootView, R.id.tvItemCompany);
        this.tvItemStockMessage = find(rootView, R.id.tvItemStockMessage);
        this.tvItemMonthsWarranty = find(rootView, R.id.tvItemMonthsWarranty);
        this.quantitySpinner = find(rootView, R.id.quantitySpinner);
        this.rvProductValueBreakup = find(rootView, R.id.rvProductValueBreakup);
        this.viewTotalCost = find(rootView, R.id.viewTotalCost);
        this.tvDeliveredBy = find(rootView, R.id.tvDeliveredBy);
        this.tvDeliveredByDate = find(rootView, R.id.tvDeliveredByDate);
        this.tvEnterPin = find(rootView, R.id.tvEnterPin);
        this.llGiftCardInfo = find(rootView, R.id.llGiftCardInfo);
        this.tvFrom = find(rootView, R.id.tvFrom);
        this.tvTo = find(rootView, R.id.tvTo);
        this.clNotifyMe = find(rootView, R.id.clNotifyMe);
        this.etEmailNotify = find(rootView, R.id.etEmailNotify);
        this.tvEmailError = find(rootView, R.id.tvEmailError);
        this.tvNotifyMe = find(rootView, R.id.tvNotifyMe);
        this.tvMoveToWishlist = find(rootView, R.id.tvMoveToWishlist);
        this.tvCartDelete = find(rootView, R.id.tvCartDelete);
        // Copied from the field already looked up, not searched again, so the two names can never
        // point to different views.
        this.etEmail = etEmailNotify;
    }

    public static LayoutCartSingleItemRedesignBinding bind(View rootView) {
        return new LayoutCartSingleItemRedesignBinding(rootView);
    }

    public static LayoutCartSingleItemRedesignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so layout params still come from parent, and then
        // attaches by hand when asked. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.layout_cart_single_item_redesign, parent, false);
        if (attachToParent) parent.addView(view);
        // The binding is built from the inflated row itself, not from parent.
        return bind(view);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    /** findViewById that names the id it could not find. */
    static <T extends View> T find(View parent, int id) {
        T view = parent.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // says which view is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
