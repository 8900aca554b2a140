/*
 * Full-width dialog that shows a post-registration banner image. Factory packs the image path and
 * source into the arguments, onCreate reads them back, onCreateView inflates and binds the layout,
 * and onViewCreated loads the image and attaches the click handler to the whole root view.
 */
package com.app.pepperfry.homeRd.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.coupon.ViewClickDispatcher
import com.app.pepperfry.databinding.FragmentPostRegBannerBinding
import com.app.pepperfry.kbase.extensions.loadImage

class PostRegBannerFragment : DialogFragment() {
    private var imageUrl: String? = null
    /**
     * Exposed as a plain JVM field, readable from other classes.
     */
    @JvmField var source: String? = null
    private lateinit var binding: FragmentPostRegBannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys fall back to an empty string; Factory always sets both.
            imageUrl = it.getString(IMAGE_URL, "")
            source = it.getString(SOURCE, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_post_reg_banner, container, false)
        // binding is lateinit, so onViewCreated depends on this running first.
        binding = FragmentPostRegBannerBinding.bind(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
            val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
            // Done in onStart, when the dialog window exists, to stretch it to full width and wrap
            // its height to the content.
            dialog.window?.setLayout(width, height)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // imageUrl is a path joined onto the fixed asset base, so a value of banner.png loads that
        // file from the assets folder.
        binding.ivBanner.loadImage("https://img.shop.example/assets/${imageUrl}", false)
        binding.root.setOnClickListener(ViewClickDispatcher(this, 8))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    class Factory {
        fun newInstance(imageUrl: String, source: String): PostRegBannerFragment {
            val bundle = Bundle().apply {
                putString(IMAGE_URL, imageUrl)
                putString(SOURCE, source)
            }
            val fragment = PostRegBannerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    companion object {
        const val IMAGE_URL = "imageUrl"
        const val SOURCE = "source"
        /**
         * Shared Factory instance, used by HomeBannerLambda to build the dialog.
         */
        @JvmField
        val FACTORY = Factory()
    }
}
