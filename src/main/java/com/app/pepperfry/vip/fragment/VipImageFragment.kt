/*
 * Shows one product image, or a preview of the demo video, as a page, and opens VipGalleryFragment
 * at the same position when tapped. onCreate reads the image list, the position and the demo video
 * from the arguments. onViewCreated chooses between a video preview state, with overlay and play
 * button, and a plain image state. onClick forwards the same three values to the gallery, which
 * appends its own video entry.
 */
package com.app.pepperfry.vip.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.app.pepperfry.R
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.DrawableUtil
import com.app.pepperfry.databinding.ViewRefs
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.vip.networking.ReviewViewModelFactory
import com.app.pepperfry.vip.vm.VipViewModel
import com.facebook.drawee.view.SimpleDraweeView

class VipImageFragment : BaseFragment(), View.OnClickListener {
    companion object {}

    override val viewModelClass = VipViewModel::class.java
    override val layoutId = R.layout.fragment_vip_image
    private var images: ArrayList<String>? = null
    private var demoVideo: String? = null

    private lateinit var binding: ViewRefs
    private var position = 0
    override fun onClick(v: View?) {
        // The fields are copied to locals so the Bundle gets the values as they are at click time.
        val position = this.position
        val da = images
        val videoUrl = demoVideo
        val fragment = da?.let {
            VipGalleryFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putStringArrayList("images", it)
                    putString("demoVideo", videoUrl)
                }
            }
        }
        // Navigator2 adds the gallery fragment on top of the current screen.
        Navigator2.instance.addFragment(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This page adds no items to the options menu.
        setHasOptionsMenu(false)
        arguments?.apply {
            images = getStringArrayList("images")
            position = getInt("position")
            demoVideo = getString("demoVideo")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DrawableUtil.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val playButton = ViewBindings.findChildViewById(view, R.id.ivPlayButton) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivPlayButton))
        val layout = view as FrameLayout
        val vipImage = ViewBindings.findChildViewById(view, R.id.vipImage) as SimpleDraweeView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vipImage))
        binding = ViewRefs(layout, playButton, layout, vipImage)
        images?.let {
            // the page after the last image is the demo video, previewed with the first image
            if (demoVideo.isNotEmptyString() && position == it.size) {
                (binding.secondary as View).setBackgroundResource(R.color.transparent_overlay)
                (binding.primary as View).show()
                // Unlike the full-screen page, the host here is fixed and does not depend on
                // position.
                val url = "https://img.furniture-store.example/media/catalog/product/${it[0]}"
                DrawableUtil.loadImage(url, binding.tertiary as SimpleDraweeView)
            } else {
                (binding.primary as View).hide()
                (binding.secondary as View).background = null
                val url = "https://img.furniture-store.example/media/catalog/product/${it[position]}"
                DrawableUtil.loadImage(url, binding.tertiary as SimpleDraweeView)
            }
        }
        (binding.tertiary as View).setOnClickListener(this)
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory = ReviewViewModelFactory.create()

    /**
     * Empty overrides, so this page does not change the screen title or reset the visit state that
     * BaseFragment handles.
     */
    override fun updateScreenTitle() = Unit

    override fun resetScreenVisit() = Unit
}
