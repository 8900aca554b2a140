package com.app.pepperfry.imagepicker;

import android.app.Application;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

/**
 * Always builds ImagePickerViewModel, whatever modelClass asks for. Other types fail at the
 * caller.
 */
public final class ImagePickerViewModelFactory implements b0.b {
    public final Application application;

    public ImagePickerViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final <T extends a0> T create(Class<T> modelClass) {
        return (T) (new ImagePickerViewModel(this.application));
    }
}
