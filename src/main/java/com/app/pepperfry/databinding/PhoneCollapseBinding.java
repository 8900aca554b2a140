/*
 * Wraps the collapsed buy-on-phone strip. bind checks that the phone image, the buy-now text and
 * the phone text all exist under the given root, and only then builds the binding. The strip root
 * serves as both root and clPhoneCollapsed.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Collapsed buy-on-phone strip (layout_phone_collapse). The root is the strip itself.
 */
public final class PhoneCollapseBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clPhoneCollapsed;
    public final SimpleDraweeView imgShapePhone;
    public final PfTextView tvBuyNow;
    public final PfTextView tvPhone;

    public PhoneCollapseBinding(ConstraintLayout root, SimpleDraweeView imgShapePhone, PfTextView tvBuyNow, PfTextView tvPhone) {
        this.root = root;
        // Same object as root. The strip has no separate inner container.
        this.clPhoneCollapsed = root;
        this.imgShapePhone = imgShapePhone;
        this.tvBuyNow = tvBuyNow;
        this.tvPhone = tvPhone;
    }

    public static PhoneCollapseBinding bind(View rootView) {
        // id always holds the id being searched at that moment. When a search fails, the exception
        // below names that first missing view. For example, if tvBuyNow is absent, the message
        // names tvBuyNow and tvPhone is never looked up.
        int id = R.id.imgShapePhone;
        SimpleDraweeView imgShapePhone = ViewBindings.findChildViewById(rootView, id);
        if (imgShapePhone != null) {
            id = R.id.tvBuyNow;
            PfTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyNow != null) {
                id = R.id.tvPhone;
                PfTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
                if (tvPhone != null) {
                    // Reached only when all three views were found. A root that is not a
                    // ConstraintLayout throws ClassCastException here.
                    return new PhoneCollapseBinding((ConstraintLayout) rootView, imgShapePhone, tvBuyNow, tvPhone);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
