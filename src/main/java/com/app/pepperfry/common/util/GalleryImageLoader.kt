/*
 * Lists the device's shared images through MediaStore, newest first, pairing each row's id with
 * its content Uri.
 */
package com.app.pepperfry.common.util

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import com.app.pepperfry.imagepicker.model.ImageData

/** Reads the device's pictures from MediaStore, newest first. */
object GalleryImageLoader {

    @JvmStatic
    fun loadImages(app: Application): List<ImageData> {
        val images = ArrayList<ImageData>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // A null cursor yields an empty list; use closes the cursor even if a read throws.
        app.contentResolver.query(
            collection, arrayOf(MediaStore.Images.Media._ID), null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                images.add(ImageData(id, ContentUris.withAppendedId(collection, id)))
            }
        }
        return images
    }
}
