package com.app.pepperfry.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the login bindings that hold views only (no variables, no expressions): there is nothing
 * to execute, so the binding steps are empty. Views are looked up by id once, when built.
 */
public abstract class StaticBinding extends ViewDataBinding {
    protected StaticBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(androidx.databinding.library.a_2.dataBinding, this);
    }

    /** The binding of an included layout, found by the include's id. */
    protected static <T extends ViewDataBinding> T include(View root, int id, int layoutId) {
        return DataBindingUtil.bind(root.findViewById(id), layoutId);
    }

    @Override public void L() { }

    @Override public boolean O() { return false; }

    @Override public void P() { }

    @Override public boolean X(int variableId, Object value) { return true; }
}
