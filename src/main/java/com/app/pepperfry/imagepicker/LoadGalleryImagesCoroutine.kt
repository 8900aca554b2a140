/*
 * Fills the view model's images with two placeholder entries, each with id 0 and an empty URI,
 * followed by every image the loader returns, published as a read-only copy.
 */
package com.app.pepperfry.imagepicker

import android.net.Uri
import com.app.pepperfry.common.util.GalleryImageLoader
import com.app.pepperfry.imagepicker.model.ImageData

suspend fun loadImagesFromGallery(viewModel: ImagePickerViewModel) {
    val imageList = arrayListOf<ImageData>()
    // Two empty entries come before the gallery images
    imageList.add(ImageData(0L, Uri.EMPTY))
    imageList.add(ImageData(0L, Uri.EMPTY))
    imageList.addAll(GalleryImageLoader.loadImages(viewModel.getApplication()).toList())
    viewModel.images.value = imageList.toList()
}
