/*
 * Shows a full-screen camera preview with a product image laid over it, and a tap anywhere closes
 * the screen. onCreate stacks a SurfaceView under an ImageView in a FrameLayout and registers the
 * activity as the surface's callback. The camera is opened in surfaceCreated and stopped and
 * released in surfaceDestroyed, so the camera field is non-null only while the surface exists.
 */
package com.app.pepperfry.ar_view.ui.activity

import android.annotation.SuppressLint
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.app.pepperfry.common.util.ExternalLinkHelper

/**
 * "View in room": the camera preview with the product image (extra "ar_image_url") laid over it.
 * Started only after the camera permission is granted; a tap closes it.
 */
@Suppress("DEPRECATION")
class CameraActivity : AppCompatActivity(), SurfaceHolder.Callback {
    private var camera: Camera? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val preview = SurfaceView(this).also { it.holder.addCallback(this) }
        val product = ImageView(this).apply { scaleType = ImageView.ScaleType.CENTER_INSIDE }
        root.addView(preview, FrameLayout.LayoutParams(-1, -1))
        root.addView(product, FrameLayout.LayoutParams(-1, -1))
        root.setOnClickListener { finish() }
        setContentView(root)
        // The image is loaded only when the extra is present and non-empty; otherwise the preview
        // shows alone.
        intent.getStringExtra("ar_image_url")?.takeIf { it.isNotEmpty() }?.let { ExternalLinkHelper.loadImage(product, it, 600) }
    }

    @SuppressLint("MissingPermission")
    override fun surfaceCreated(holder: SurfaceHolder) {
        // If Camera.open throws, runCatching leaves camera null and no preview starts.
        camera = runCatching { Camera.open() }.getOrNull()?.apply {
            setDisplayOrientation(90)
            setPreviewDisplay(holder)
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.run { stopPreview(); release() }
        // Clearing the field lets a later surfaceCreated open the camera afresh.
        camera = null
    }
}
