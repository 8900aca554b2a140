/*
 * Shows one product image full screen in a zoomable Fresco view. onCreate reads the relative image
 * path and the page position from the arguments, which VipGalleryFragment's pager adapter
 * supplies. onViewCreated then binds the layout, builds the absolute URL from a position-dependent
 * base plus the catalog path, and gives the request to the view's controller. onDestroy clears
 * DrawableUtil.
 */
package com.app.pepperfry.vip.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.app.pepperfry.R
import com.app.pepperfry.common.constants.ImageUrls
import com.app.pepperfry.common.util.DrawableUtil
import com.app.pepperfry.common.util.StringUtils
import com.app.pepperfry.databinding.FragmentVipImageFullScreenBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.util.fresco_zoom.ZoomableDraweeView
import com.app.pepperfry.vip.networking.ReviewViewModelFactory
import com.app.pepperfry.vip.vm.VipViewModel
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder

class VipFullScreenImageFragment : BaseFragment() {
    override val viewModelClass = VipViewModel::class.java
    override val layoutId = R.layout.fragment_vipimage_full_screen
    private lateinit var binding: FragmentVipImageFullScreenBinding
    /**
     * Relative image path under the catalog folder; it stays null when no arguments are given.
     */
    private var url: String? = null
    /**
     * Page index in the gallery; it is only used to pick the base URL.
     */
    private var position = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("url")
            position = it.getInt("position")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DrawableUtil.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the inflated layout lacks the image view, so a layout change fails at once
        // instead of later.
        val vipVerticalImage = ViewBindings.findChildViewById(view, R.id.vipVerticalImage) as ZoomableDraweeView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vipVerticalImage))
        binding = FragmentVipImageFullScreenBinding(view as RelativeLayout, vipVerticalImage)
        // While the image is zoomed in, the parent may not take over touches, so panning inside
        // the image does not swipe the surrounding pager.
        vipVerticalImage.setAllowTouchInterceptionWhileZoomed(false)
        // The base depends on position, e.g. position 2 and url "x/y.jpg" give
        // ImageUrls.baseUrl(2) + "media/catalog/product/x/y.jpg".
        val imagePath = ImageUrls.baseUrl(position) + "media/catalog/product/" + url
        val zoomableImage = binding.image
        if (zoomableImage != null && StringUtils.isValid(imagePath)) {
            val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imagePath)).build()
            val controllerBuilder = Fresco.newDraweeControllerBuilder()
            // Passing the current controller lets Fresco reuse it rather than always build a fresh
            // one when the view is bound again.
            controllerBuilder.setOldController(zoomableImage.controller)
            controllerBuilder.setImageRequest(request)
            // A failed load shows a retry state that reloads the same request when tapped.
            controllerBuilder.setTapToRetryEnabled(true)
            zoomableImage.controller = controllerBuilder.build()
        }
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory =
        ReviewViewModelFactory.create()
}
