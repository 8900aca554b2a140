/*
 * Binds every view of the add or edit address form and fails at bind time, through find, when any
 * required id is missing. The constructor looks up the plain views on the root and hands the
 * included sections to ClTransparentBinding and to the two nested holders, which search only
 * inside their own sub-layout. It then copies a few fields into alias fields, so two names reach
 * one view. inflate builds the layout and goes through bind like any other caller.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Add or edit address form (fragment_co_addnew_address_rd). */
public final class AddressFormBinding {
    public final ClTransparentBinding clTransparent;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvAddAddress;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvLocateMe;
    public final com.app.pepperfry.common.view.widgets.PfEditText etName;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvNameError;
    public final com.app.pepperfry.common.view.widgets.PfEditText etMobileNumber;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvMobileError;
    public final com.app.pepperfry.common.view.widgets.PfEditText etPinCode;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvPincodeError;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvPinCodeInfo;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvCityError;
    public final com.app.pepperfry.common.view.widgets.PfEditText etAddressLine1;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvAddressError1;
    public final com.app.pepperfry.common.view.widgets.PfEditText etAddressLine2;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvAddressError2;
    public final com.app.pepperfry.common.view.widgets.PfEditText etLandmark;
    public final com.app.pepperfry.common.view.widgets.PfEditText etCity;
    public final com.app.pepperfry.common.view.widgets.PfEditText etState;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvStateError;
    public final androidx.appcompat.widget.AppCompatSpinner countrySpinner;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvError;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvHome;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvWork;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvOthers;
    public final androidx.constraintlayout.widget.ConstraintLayout clOtherAddressTag;
    public final com.app.pepperfry.common.view.widgets.PfEditText etTag;
    public final androidx.appcompat.widget.AppCompatImageView ivTagClear;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvStatus;
    public final android.view.View vAddressDividerTop;
    /**
     * These wrap the checkboxes of included layouts; each searches only its own subtree, so the
     * same id elsewhere in the form is not picked up.
     */
    public final LayoutMakeDefault layoutMakeDefault;
    public final LayoutWhatsUpPromotion layoutWhatsUpPromotion;
    public final com.app.pepperfry.common.view.widgets.PfTextView btCancel;
    public final com.app.pepperfry.common.view.widgets.PfTextView btSave;
    /** The same views under the names some of the form's observers use. */
    public final com.app.pepperfry.common.view.widgets.PfEditText nameInput;
    public final com.app.pepperfry.common.view.widgets.PfTextView nameError;
    public final com.app.pepperfry.common.view.widgets.PfEditText etMobile;
    public final com.app.pepperfry.common.view.widgets.PfEditText etPincode;
    public final com.app.pepperfry.common.view.widgets.PfTextView mobileError;
    public final com.app.pepperfry.common.view.widgets.PfTextView addressError;
    public final com.app.pepperfry.common.view.widgets.PfTextView countryError;
    public final android.widget.LinearLayout root;

    private AddressFormBinding(View rootView) {
        // Casting first means a root that is not a LinearLayout fails with ClassCastException
        // before any lookup runs.
        this.root = (android.widget.LinearLayout) rootView;
        // The included clTransparent view is found on the root and then bound by its own binding
        // class.
        this.clTransparent = ClTransparentBinding.bind(find(rootView, R.id.clTransparent));
        this.tvAddAddress = find(rootView, R.id.tvAddAddress);
        this.tvLocateMe = find(rootView, R.id.tvLocateMe);
        this.etName = find(rootView, R.id.etName);
        this.tvNameError = find(rootView, R.id.tvNameError);
        this.etMobileNumber = find(rootView, R.id.etMobileNumber);
        this.tvMobileError = find(rootView, R.id.tvMobileError);
        this.etPinCode = find(rootView, R.id.etPinCode);
        this.tvPincodeError = find(rootView, R.id.tvPincodeError);
        this.tvPinCodeInfo = find(rootView, R.id.tvPinCodeInfo);
        this.tvCityError = find(rootView, R.id.tvCityError);
        this.etAddressLine1 = find(rootView, R.id.etAddressLine1);
        this.tvAddressError1 = find(rootView, R.id.tvAddressError1);
        this.etAddressLine2 = find(rootView, R.id.etAddressLine2);
        this.tvAddressError2 = find(rootView, R.id.tvAddressError2);
        this.etLandmark = find(rootView, R.id.etLandmark);
        this.etCity = find(rootView, R.id.etCity);
        this.etState = find(rootView, R.id.etState);
        this.tvStateError = find(rootView, R.id.tvStateError);
        this.countrySpinner = find(rootView, R.id.countrySpinner);
        this.tvError = find(rootView, R.id.tvError);
        this.tvHome = find(rootView, R.id.tvHome);
        this.tvWork = find(rootView, R.id.tvWork);
        this.tvOthers = find(rootView, R.id.tvOthers);
        this.clOtherAddressTag = find(rootView, R.id.clOtherAddressTag);
        this.etTag = find(rootView, R.id.etTag);
        this.ivTagClear = find(rootView, R.id.ivTagClear);
        this.tvStatus = find(rootView, R.id.tvStatus);
        this.vAddressDividerTop = find(rootView, R.id.vAddressDividerTop);
        // Each nested holder receives only the included layout's view, so its find call throws if
        // the checkbox is not inside that include.
        this.layoutMakeDefault = new LayoutMakeDefault(find(rootView, R.id.layoutMakeDefault));
        this.layoutWhatsUpPromotion = new LayoutWhatsUpPromotion(find(rootView, R.id.layoutWhatsUpPromotion));
        this.btCancel = find(rootView, R.id.btCancel);
        this.btSave = find(rootView, R.id.btSave);
        // The aliases are assigned last because they copy fields set above. They share instances,
        // so addressError and tvAddressError2 are one view, and countryError is the same view as
        // tvError.
        this.nameInput = etName;
        this.nameError = tvNameError;
        this.etMobile = etMobileNumber;
        this.etPincode = etPinCode;
        this.mobileError = tvMobileError;
        this.addressError = tvAddressError2;
        this.countryError = tvError;
    }

    /**
     * bind accepts a view that was inflated elsewhere. Every required view is resolved at once, so
     * a mismatched layout fails here rather than on first use.
     */
    public static AddressFormBinding bind(View rootView) {
        return new AddressFormBinding(rootView);
    }

    public static AddressFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false applies the parent's layout params
        // without adding the view. When attachToParent is true the view is added here, and a null
        // parent then throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_co_addnew_address_rd, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    /** findViewById that names the id it could not find. */
    static <T extends View> T find(View parent, int id) {
        // findViewById searches the view and all its descendants. A null result becomes a
        // NullPointerException whose message carries the id's resource name, for example one
        // ending in id/etName.
        T view = parent.findViewById(id);
        if (view == null) {
            // getResourceName throws Resources.NotFoundException instead when the id is not a
            // valid resource.
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    public static final class LayoutMakeDefault {
        public final androidx.appcompat.widget.AppCompatCheckBox cbSetAsDefault;

        LayoutMakeDefault(View rootView) {
            this.cbSetAsDefault = find(rootView, R.id.cbSetAsDefault);
        }
    }

    public static final class LayoutWhatsUpPromotion {
        public final androidx.appcompat.widget.AppCompatCheckBox cbWhatsUpPromotion;

        LayoutWhatsUpPromotion(View rootView) {
            this.cbWhatsUpPromotion = find(rootView, R.id.cbWhatsUpPromotion);
        }
    }
}
