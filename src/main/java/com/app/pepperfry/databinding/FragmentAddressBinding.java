/*
 * Binds the checkout address sheet. inflate loads the layout detached, optionally adds it to the
 * parent, and calls bind, which runs the private constructor. That constructor requires every view
 * through find and wraps sub-sections in nested holders. The header goes through
 * ClTransparentBinding.bind, and RbSameShippingDispatchAddress, LayoutConfirm and BottomBar each
 * search only inside the view found for their own id, with the first two going one level deeper.
 * Any missing id throws with its resource name during bind.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Address picker sheet of checkout (fragment_co_addlist_address_rd). */
public final class FragmentAddressBinding {
    public final ClTransparentBinding clTransparent;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvAddError;
    public final RbSameShippingDispatchAddress rbSameShippingDispatchAddress;
    public final android.widget.LinearLayout lyAddShippingButtonParent;
    public final com.app.pepperfry.common.view.widgets.PfTextView btAddNewAddress;
    public final androidx.recyclerview.widget.RecyclerView rvAddress;
    public final androidx.recyclerview.widget.RecyclerView rvListAddress;
    public final LayoutConfirm layoutConfirm;
    public final BottomBar bottomBar;
    public final android.widget.LinearLayout root;

    private FragmentAddressBinding(View rootView) {
        this.root = (android.widget.LinearLayout) rootView;
        // ClTransparentBinding.bind needs an ivClose view under clTransparent and throws a message
        // in the same style if it is absent.
        this.clTransparent = ClTransparentBinding.bind(find(rootView, R.id.clTransparent));
        this.tvAddError = find(rootView, R.id.tvAddError);
        // Nesting makes placement matter: rbBilling is looked up under billingLayout, which is
        // looked up under rbSameShippingDispatchAddress. If rbBilling sits elsewhere in the
        // layout, the bind fails even though the id exists.
        this.rbSameShippingDispatchAddress = new RbSameShippingDispatchAddress(find(rootView, R.id.rbSameShippingDispatchAddress));
        this.lyAddShippingButtonParent = find(rootView, R.id.lyAddShippingButtonParent);
        this.btAddNewAddress = find(rootView, R.id.btAddNewAddress);
        this.rvAddress = find(rootView, R.id.rvAddress);
        this.rvListAddress = find(rootView, R.id.rvListAddress);
        this.layoutConfirm = new LayoutConfirm(find(rootView, R.id.layoutConfirm));
        this.bottomBar = new BottomBar(find(rootView, R.id.bottomBar));
    }

    public static FragmentAddressBinding bind(View rootView) {
        return new FragmentAddressBinding(rootView);
    }

    public static FragmentAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView returns the inflated root itself, so bind
        // receives the sheet's root view, which the constructor casts to LinearLayout.
        View view = inflater.inflate(R.layout.fragment_co_addlist_address_rd, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    /** findViewById that names the id it could not find. */
    static <T extends View> T find(View parent, int id) {
        T view = parent.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Holds the view found for rbSameShippingDispatchAddress and the billing section inside it;
     * its package-private constructor lets only this package build it.
     */
    public static final class RbSameShippingDispatchAddress {
        public final BillingLayout billingLayout;
        public final View root;

        RbSameShippingDispatchAddress(View rootView) {
            this.root = rootView;
            this.billingLayout = new BillingLayout(find(rootView, R.id.billingLayout));
        }

        public static final class BillingLayout {
            public final androidx.appcompat.widget.AppCompatCheckBox rbBilling;
            public final View root;

            BillingLayout(View rootView) {
                this.root = rootView;
                this.rbBilling = find(rootView, R.id.rbBilling);
            }
        }
    }

    public static final class LayoutConfirm {
        public final CheckboxBillingSameAsShipping checkboxBillingSameAsShipping;
        public final com.app.pepperfry.common.view.widgets.PfTextView btCancel;
        public final com.app.pepperfry.common.view.widgets.PfTextView btConfirm;
        public final View root;

        LayoutConfirm(View rootView) {
            this.root = rootView;
            this.checkboxBillingSameAsShipping = new CheckboxBillingSameAsShipping(find(rootView, R.id.checkboxBillingSameAsShipping));
            this.btCancel = find(rootView, R.id.btCancel);
            this.btConfirm = find(rootView, R.id.btConfirm);
        }

        public static final class CheckboxBillingSameAsShipping {
            public final androidx.appcompat.widget.AppCompatCheckBox cbBillingSameAsShipping;
            public final View root;

            CheckboxBillingSameAsShipping(View rootView) {
                this.root = rootView;
                this.cbBillingSameAsShipping = find(rootView, R.id.cbBillingSameAsShipping);
            }
        }
    }

    public static final class BottomBar {
        public final com.app.pepperfry.common.view.widgets.PfTextView proceedButton;
        public final View root;

        BottomBar(View rootView) {
            this.root = rootView;
            this.proceedButton = find(rootView, R.id.proceedButton);
        }
    }
}
