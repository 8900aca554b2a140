package com.app.pepperfry.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** The sign-in bottom sheet: a close icon over the container of the login steps. */
public abstract class BaseUserAuthBinding extends ViewDataBinding {
    public final AppCompatImageView ivClose;

    public BaseUserAuthBinding(Object bindingComponent, View root, AppCompatImageView ivClose) {
        super(bindingComponent, root, 0);
        this.ivClose = ivClose;
    }
}
