/*
 * Supplies ImagePickerViewModel instances built with the Application passed in here.
 */
package com.app.pepperfry.imagepicker;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ImagePickerViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public ImagePickerViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted, so asking for any other ViewModel type fails with a
        // ClassCastException at the caller.
        return (T) (new ImagePickerViewModel(this.application));
    }
}
