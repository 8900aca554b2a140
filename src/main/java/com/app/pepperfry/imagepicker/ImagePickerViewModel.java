package com.app.pepperfry.imagepicker;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.s;

import com.app.pepperfry.imagepicker.model.ImageData;
import com.app.pepperfry.kbase.KBaseViewModel;

import java.util.List;

/**
 * It holds the Application, not an Activity, so surviving configuration changes keeps no screen
 * alive. All four holders start without a value.
 */
public final class ImagePickerViewModel extends KBaseViewModel {
    public final Application application;
    public final s<List<ImageData>> images;
    public final s<Uri> selectedImage;
    public final s<Uri> croppedImage;
    public final s<Boolean> uploading;
    /** The image being picked or captured, under the name the result callback reads. */
    public final s<Uri> imageUri;

    public ImagePickerViewModel(Application context) {
        super();
        this.application = context;
        this.images = new s();
        this.selectedImage = new s();
        this.croppedImage = new s();
        this.uploading = new s();
        this.imageUri = selectedImage;
    }

    /** The Application this view model was made with, as the coroutines read it. */
    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }

}
