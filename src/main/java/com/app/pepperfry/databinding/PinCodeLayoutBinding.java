/*
 * Looks up the views of the delivery and assembly pincode block: the pincode input, status and
 * delivery texts, assembly charges, info and arrow icons, content containers, buttons for apply,
 * dismiss, edit and location, success and error icons, and the error text. Several fields are
 * second or third names for the same view. For example, pinCode is etEnteredPinCode, and both
 * pinSubmit and pinCodeSubmit are btnApply. So any change made through one name shows under all of
 * them.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Delivery and assembly check (pincode) block of the product page. */
public final class PinCodeLayoutBinding {
    public final android.widget.LinearLayout root;
    public final com.app.pepperfry.common.view.widgets.PfEditText etEnteredPinCode;
    public final com.app.pepperfry.common.view.widgets.PfEditText pinCode;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvStatusPinCode;
    public final com.app.pepperfry.common.view.widgets.PfTextView statusPinCode;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvPinDelivery;
    public final com.app.pepperfry.common.view.widgets.PfTextView pinDelivery;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvAssemblyCharges;
    public final androidx.appcompat.widget.AppCompatImageView imgInfo;
    public final androidx.appcompat.widget.AppCompatImageView ivInfo;
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    public final android.widget.LinearLayout deliveryAssemblyContent;
    public final android.widget.LinearLayout llDelivery;
    public final com.app.pepperfry.common.view.widgets.PfButton btnApply;
    public final com.app.pepperfry.common.view.widgets.PfButton pinSubmit;
    public final com.app.pepperfry.common.view.widgets.PfButton pinCodeSubmit;
    public final com.app.pepperfry.common.view.widgets.PfButton btnDismiss;
    public final com.app.pepperfry.common.view.widgets.PfButton pinClose;
    public final com.app.pepperfry.common.view.widgets.PfButton btnEdit;
    public final com.app.pepperfry.common.view.widgets.PfButton pinChangeLink;
    public final com.app.pepperfry.common.view.widgets.PfButton locationButton;
    public final androidx.appcompat.widget.AppCompatImageView errorIcon;
    public final androidx.appcompat.widget.AppCompatImageView successIcon;
    public final com.app.pepperfry.common.view.widgets.PfTextView pinError;

    public PinCodeLayoutBinding(View v) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        root = (android.widget.LinearLayout) v;
        // Lookups use findViewById without a null check, so an id the layout lacks leaves that
        // field null. Its alias is then null too.
        etEnteredPinCode = v.findViewById(R.id.etEnteredPinCode);
        // Assigned from the field above, not searched again, so pinCode and etEnteredPinCode are
        // always one view.
        pinCode = etEnteredPinCode;
        tvStatusPinCode = v.findViewById(R.id.tvStatusPinCode);
        statusPinCode = tvStatusPinCode;
        tvPinDelivery = v.findViewById(R.id.tvPinDelivery);
        pinDelivery = tvPinDelivery;
        tvAssemblyCharges = v.findViewById(R.id.tvAssemblyCharges);
        imgInfo = v.findViewById(R.id.imgInfo);
        ivInfo = imgInfo;
        arrowIcon = v.findViewById(R.id.arrowIcon);
        deliveryAssemblyContent = v.findViewById(R.id.deliveryAssemblyContent);
        llDelivery = v.findViewById(R.id.llDelivery);
        btnApply = v.findViewById(R.id.btnApply);
        // Three fields, btnApply, pinSubmit and pinCodeSubmit, share one button. A click listener
        // set through any of them replaces one set through another.
        pinSubmit = btnApply;
        pinCodeSubmit = btnApply;
        btnDismiss = v.findViewById(R.id.btnDismiss);
        // pinClose is the dismiss button, and pinChangeLink below is the edit button. Neither is a
        // separate view.
        pinClose = btnDismiss;
        btnEdit = v.findViewById(R.id.btnEdit);
        pinChangeLink = btnEdit;
        locationButton = v.findViewById(R.id.locationButton);
        // The error and success icons are separate views. Showing one does not hide the other, so
        // callers must set both.
        errorIcon = v.findViewById(R.id.errorIcon);
        successIcon = v.findViewById(R.id.successIcon);
        pinError = v.findViewById(R.id.pinError);
    }

    public static PinCodeLayoutBinding bind(View v) {
        return new PinCodeLayoutBinding(v);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
