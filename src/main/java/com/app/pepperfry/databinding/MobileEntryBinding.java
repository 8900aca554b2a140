/*
 * Data binding for a mobile-number entry layout whose root arrives as an array of views. The
 * public constructor collects six bound-view slots, with edtTxtMobile put in slot 5 by
 * sViewsWithIds, and the private constructor casts them into the base class's fields. A long
 * dirtyFlags, guarded by synchronizing on the instance, is set by P(), cleared by L() and read by
 * O().
 */
package com.app.pepperfry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class MobileEntryBinding extends BaseMobileEntryBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public MobileEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.T(bindingComponent, root, 6, sViewsWithIds));
    }

    // The bound views have to be mapped before the base constructor receives them.
    private MobileEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slots 4, 5, 2, 3 and 1 go to the base in that order, and a view of the wrong type in any
        // slot fails its cast before the base constructor runs.
        super(bindingComponent, root[0], (PfTextView) bindings[4], (PfEditText) bindings[5], (TextInputLayout) bindings[2], (PfTextView) bindings[3], (PfTextView) bindings[1]);
        // -1 sets every bit, but P() at the end of the constructor replaces it with 1, so a new
        // binding reports O() == true.
        this.dirtyFlags = -1L;
        this.tvErrorMessage.setTag(null);
        ((View) bindings[0]).setTag(null);
        this.textInputMobile.setTag(null);
        this.textInputMobileError.setTag(null);
        this.btnContinue.setTag(null);
        // Tags root[0] with this binding under the dataBinding id, so the binding can later be
        // fetched from that view.
        root[0].setTag(androidx.databinding.library.a_2.dataBinding, this);
        P();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.edtTxtMobile, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void L() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean O() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void P() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        U();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean X(int id, Object value) {
        // Accepts any variable id and value and returns true without storing anything.
        return true;
    }
}
