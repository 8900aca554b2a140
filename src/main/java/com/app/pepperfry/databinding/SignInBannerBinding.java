package com.app.pepperfry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.app.pepperfry.R;

public final class SignInBannerBinding extends BannerLayoutBinding {
    public static final ViewDataBinding.c sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public SignInBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the scroll view, 1 the inner layout, 2 the included layout and 3 the
        // banner image.
        this(bindingComponent, root, ViewDataBinding.S(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // The bound views have to be mapped before the base constructor receives them.
    private SignInBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (SignInSignUpV2Binding) bindings[2]);
        this.dirtyFlags = -1L;
        ViewDataBinding binding = this.layoutSignInSignUp;
        if (binding != null) {
            // The included binding's q is set to this binding only when layoutSignInSignUp is
            // non-null.
            binding.q = this;
        }
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        root.setTag(androidx.databinding.library.a_2.dataBinding, this);
        P();
    }

    static {
        ViewDataBinding.c includes = new ViewDataBinding.c(4);
        sIncludes = includes;
        // Registers the include at slot 2, matching the constructor's cast. The name, index and
        // layout arrays are parallel and must keep equal length.
        includes.a(new String[]{"layout_sign_in_sign_up_v2"}, new int[]{2}, new int[]{R.layout.layout_sign_in_sign_up_v2});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivBanner, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void L() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // After clearing its own flags, this binding runs the included binding's own step (L):
        // the included binding's M() hands back to this one, so calling it here would loop.
        this.layoutSignInSignUp.L();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean O() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is queried after this binding's lock is released, so the two locks
        // are never held together.
        if (this.layoutSignInSignUp.O()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void P() {
        synchronized (this) {
            // This binding uses bit 1 (value 2), where sibling bindings use 1. It marks the
            // include before calling U().
            this.dirtyFlags = 2L;
        }
        this.layoutSignInSignUp.P();
        U();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void V(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.V(lifecycleOwner);
        // Forwards the same lifecycle owner so the included layout follows it too.
        this.layoutSignInSignUp.V(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean X(int id, Object value) {
        return true;
    }
}
