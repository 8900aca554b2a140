/*
 * Saves a bitmap as JPEG in the app folder on the IO dispatcher, then sets the view model's
 * uploading flag once the save returns.
 */
package com.app.pepperfry.imagepicker

import android.graphics.Bitmap
import android.os.Build
import com.app.pepperfry.common.util.saveBitmapToAppFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveImageInAppFolder(viewModel: ImagePickerViewModel, bitmap: Bitmap) {
    val app = viewModel.getApplication<android.app.Application>()
    withContext(Dispatchers.IO) {
        saveBitmapToAppFolder(
            androidVersion = Build.VERSION.SDK_INT > Build.VERSION_CODES.P,
            app = app,
            bmp = bitmap,
            compressFormat = Bitmap.CompressFormat.JPEG
        )
    }
    viewModel.uploading.value = true
}
