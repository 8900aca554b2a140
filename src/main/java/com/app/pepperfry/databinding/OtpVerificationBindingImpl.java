/*
 * Binds an OTP verification screen. The public constructor passes the array returned by
 * ViewDataBinding.S, sized 6 with sIncludes and sViewsWithIds, to the private constructor. The
 * private constructor picks each view out by index, links the included OTP binding, tags the view
 * with this binding, and then calls P. P, L and O keep a dirtyFlags value and forward each call to
 * the included binding, so both are marked, cleared and checked together. dirtyFlags is read and
 * written only while synchronized on this.
 */
package com.app.pepperfry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public final class OtpVerificationBindingImpl extends OtpVerificationBaseBinding {
    /**
     * Starts at -1, with all bits set, but the constructor's P() call overwrites it with 8.
     */
    public long dirtyFlags = -1L;
    /**
     * Six slots: 0 and 1 are read as the NestedScrollView root and a LinearLayoutCompat, 2 is the
     * included layout_otp_verification_v2 binding, and 3 to 5 are the banner, skip and help views
     * registered in sViewsWithIds below.
     */
    public static final ViewDataBinding.c sIncludes = new ViewDataBinding.c(6);
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes.a(new String[]{"layout_otp_verification_v2"}, new int[]{2}, new int[]{R.layout.layout_otp_verification_v2});
        SparseIntArray spa = new SparseIntArray();
        sViewsWithIds = spa;
        spa.put(R.id.ivBanner, 3);
        spa.put(R.id.tvSkip, 4);
        spa.put(R.id.tvGetHelp, 5);
    }

    public OtpVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.S(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed on to the super constructor
    private OtpVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 5 (tvGetHelp) goes to getHelpText and slot 4 (tvSkip) to skipText, matching the
        // indices put into sViewsWithIds; swapping them would mix up the two text views.
        super(bindingComponent, view, (AppCompatImageView) bindings[3], (IncludedOtpLayoutBinding) bindings[2], (PfTextView) bindings[5], (PfTextView) bindings[4]);
        IncludedOtpLayoutBinding includedOtpLayoutBinding = this.layoutOtpVerification;
        // Stores this binding in the included binding's q field, only when slot 2 held a binding.
        if (includedOtpLayoutBinding != null) {
            includedOtpLayoutBinding.q = this;
        }
        NestedScrollView rootLayout = (NestedScrollView) bindings[0];
        rootLayout.setTag(null);
        LinearLayoutCompat containerLayout = (LinearLayoutCompat) bindings[1];
        containerLayout.setTag(null);
        // Tags the passed view with this binding under the dataBinding key, after the two
        // containers' own tags were cleared.
        view.setTag(androidx.databinding.library.a_2.dataBinding, this);
        // Runs last, so every field is set before the dirty state is raised.
        P();
    }

    @Override
    public final void L() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The included binding's M() hands back to this one, so its own step (L) is run directly.
        this.layoutOtpVerification.L();
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.layoutOtpVerification.O();
    }

    @Override
    public final void P() {
        synchronized (this) {
            // Replaces whatever was pending with 8, then marks the included binding too before U()
            // runs.
            this.dirtyFlags = 8L;
        }
        this.layoutOtpVerification.P();
        U();
    }

    @Override
    public final void V(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.V(lifecycleOwner);
        // Forwards the lifecycle owner so the included binding receives the same owner as this
        // one.
        this.layoutOtpVerification.V(lifecycleOwner);
    }

    @Override
    public final boolean X(int index, Object value) {
        if (2 == index) {
            Boolean flag = (Boolean) value;
        } else {
            if (1 == index) {
                Boolean flag = (Boolean) value;
            } else {
                return false;
            }
        }
        return true;
    }
}
