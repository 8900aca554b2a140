/*
 * A Picasso transformation that paints the bitmap, through a clamped shader, into a rounded
 * rectangle inset by margin on every side, on a new ARGB_8888 bitmap of the same size. cornerType
 * is used only in the cache key.
 */
package com.app.pepperfry.common.util.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Rounds the corners of the image by [radius] px, inset by [margin] px. */
class CornerTransformation(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType
) : Transformation {

    enum class CornerType { ALL }

    override fun transform(source: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The shader is not shifted, so the inset trims the image edges rather than shrinking the
        // image. With margin 10 on a 200x100 bitmap, the rectangle runs from (10,10) to (190,90).
        val rect = RectF(margin.toFloat(), margin.toFloat(),
            (source.width - margin).toFloat(), (source.height - margin).toFloat())
        Canvas(result).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        // The input is always replaced, so it is recycled as Picasso expects.
        source.recycle()
        return result
    }

    /**
     * The key changes with radius, margin and type, so Picasso caches each variant separately.
     */
    override fun key() = "corner(radius=$radius, margin=$margin, type=$cornerType)"
}
