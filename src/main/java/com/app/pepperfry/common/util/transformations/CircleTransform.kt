/*
 * A Picasso transformation that centre-crops the bitmap to a square, then paints it through a
 * shader into a circle filling that square; the area outside the circle is left unpainted.
 */
package com.app.pepperfry.common.util.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Crops the image to the largest centred circle. */
class CircleTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // For a 300x200 source, size is 200 and the crop starts at x 50, y 0.
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // createBitmap can return the source itself when no crop is needed, so the source is
        // recycled only if a copy was made. Picasso expects a transform to recycle any input it
        // replaces.
        if (squared != source) source.recycle()
        // config can be null for some bitmaps, and ARGB_8888 is then used.
        val result = Bitmap.createBitmap(size, size, squared.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        squared.recycle()
        return result
    }

    override fun key() = "circle"
}
