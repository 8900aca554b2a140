/*
 * Data binding for an authentication screen whose slot 0 is a LinearLayoutCompat holding a close
 * icon and a fragment container. The public constructor gathers three bound-view slots, with
 * ivClose in slot 1 and fragmentContainerUserAuth in slot 2 through sViewsWithIds, and passes only
 * the icon to the base class. dirtyFlags follows a fixed cycle: P() sets it to 1, L() clears it to
 * 0, and O() reports whether it is non-zero.
 */
package com.app.pepperfry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.app.pepperfry.R;

public final class UserAuthBinding extends BaseUserAuthBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public UserAuthBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.S(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // The bound views have to be mapped before the base constructor receives them.
    private UserAuthBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be an AppCompatImageView and slot 2 a FragmentContainerView, or the casts
        // throw ClassCastException.
        super(bindingComponent, root, (AppCompatImageView) bindings[1]);
        this.dirtyFlags = -1L;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[2];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.a_2.dataBinding, this);
        // Runs after the root is tagged, leaving dirtyFlags at 1 so O() returns true until L()
        // clears it.
        P();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.fragmentContainerUserAuth, 2);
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
