/*
 * Data binding for a dialog whose slot 0 is a LinearLayoutCompat holding a close icon and a
 * WebView. The public constructor gathers three bound-view slots, with ivClose mapped to 1 and
 * webView to 2 through sViewsWithIds, and passes both to WebViewBaseBinding. dirtyFlags is set to
 * 1 by P(), cleared by L() and checked by O(), each under a lock on the instance.
 */
package com.app.pepperfry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.app.pepperfry.R;

public final class WebViewDialogBinding extends WebViewBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public WebViewDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.S(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // The bound views have to be mapped before the base constructor receives them.
    private WebViewDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if the layout puts other view types at the ivClose or
        // webView ids.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (WebView) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.a_2.dataBinding, this);
        // Leaves dirtyFlags at 1, so O() reports true until L() runs.
        P();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.webView, 2);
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
