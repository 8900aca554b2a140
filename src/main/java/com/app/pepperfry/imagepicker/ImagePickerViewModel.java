package com.app.pepperfry.imagepicker;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.imagepicker.model.ImageData;
import com.app.pepperfry.kbase.KBaseViewModel;

import java.util.List;

/**
 * It holds the Application, not an Activity, so surviving configuration changes keeps no screen
 * alive. All four holders start without a value.
 */
public final class ImagePickerViewModel extends KBaseViewModel {
    public final Application application;
    public final MutableLiveData<List<ImageData>> images;
    public final MutableLiveData<Uri> selectedImage;
    public final MutableLiveData<Uri> croppedImage;
    public final MutableLiveData<Boolean> uploading;
    /** The image being picked or captured, under the name the result callback reads. */
    public final MutableLiveData<Uri> imageUri;

    public ImagePickerViewModel(Application context) {
        super();
        this.application = context;
        this.images = new MutableLiveData();
        this.selectedImage = new MutableLiveData();
        this.croppedImage = new MutableLiveData();
        this.uploading = new MutableLiveData();
        this.imageUri = selectedImage;
    }

    /** The Application this view model was made with, as the coroutines read it. */
    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }

}
