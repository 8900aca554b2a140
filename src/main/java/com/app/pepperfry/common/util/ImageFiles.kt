package com.app.pepperfry.common.util

import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import java.io.File
import java.io.FileOutputStream

/** Loads a local image (for example a cropped picture) into this view through [transformation]. */
fun ImageView.loadImageUri(uri: Uri, transformation: Transformation) {
    Picasso.get().load(uri).transform(transformation).into(this)
}

/**
 * Saves [bmp] as a new picture of the app: through MediaStore (Pictures/<app name>) when
 * [androidVersion] is true (scoped storage), else as a file in the app's pictures folder.
 * Returns where it was written, or null when the store refused it.
 */
fun saveBitmapToAppFolder(
    androidVersion: Boolean,
    app: Application,
    bmp: Bitmap,
    compressFormat: Bitmap.CompressFormat
): Uri? {
    val extension = if (compressFormat == Bitmap.CompressFormat.PNG) "png" else "jpg"
    val name = "IMG_${System.currentTimeMillis()}.$extension"
    if (androidVersion) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/$extension".replace("jpg", "jpeg"))
            put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/" + app.applicationInfo.loadLabel(app.packageManager))
        }
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        app.contentResolver.openOutputStream(uri)?.use { bmp.compress(compressFormat, 100, it) }
        return uri
    }
    val folder = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(app.filesDir, "pictures")
    folder.mkdirs()
    val file = File(folder, name)
    FileOutputStream(file).use { bmp.compress(compressFormat, 100, it) }
    return Uri.fromFile(file)
}
