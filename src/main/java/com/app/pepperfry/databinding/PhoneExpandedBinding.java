/*
 * Wraps the expanded buy-on-phone card. bind makes sure the phone image, the sales-executive text
 * and the sales-number text are all present under the root before building the binding. The card
 * root is kept twice, as root and as clPhoneExpanded.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Expanded buy-on-phone card (layout_phone_expanded). The root is the card itself.
 */
public final class PhoneExpandedBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clPhoneExpanded;
    public final SimpleDraweeView imgShapePhoneExp;
    public final PfTextView tvSalesExecutive;
    public final PfTextView tvSalesNumber;

    public PhoneExpandedBinding(ConstraintLayout root, SimpleDraweeView imgShapePhoneExp, PfTextView tvSalesExecutive, PfTextView tvSalesNumber) {
        this.root = root;
        // clPhoneExpanded is not looked up; it is the root itself, so both fields always point to
        // one view.
        this.clPhoneExpanded = root;
        this.imgShapePhoneExp = imgShapePhoneExp;
        this.tvSalesExecutive = tvSalesExecutive;
        this.tvSalesNumber = tvSalesNumber;
    }

    public static PhoneExpandedBinding bind(View rootView) {
        // The searches are nested, so a missing view stops the ones after it. Because id is
        // updated before each search, the exception reports which view was absent. For example, a
        // missing tvSalesNumber fails only after the first two searches succeed.
        int id = R.id.imgShapePhoneExp;
        SimpleDraweeView imgShapePhoneExp = ViewBindings.findChildViewById(rootView, id);
        if (imgShapePhoneExp != null) {
            id = R.id.tvSalesExecutive;
            PfTextView tvSalesExecutive = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesExecutive != null) {
                id = R.id.tvSalesNumber;
                PfTextView tvSalesNumber = ViewBindings.findChildViewById(rootView, id);
                if (tvSalesNumber != null) {
                    return new PhoneExpandedBinding((ConstraintLayout) rootView, imgShapePhoneExp, tvSalesExecutive, tvSalesNumber);
                }
            }
        }
        // Only reached when one of the three searches came back null. A missing view never yields
        // a half-built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
