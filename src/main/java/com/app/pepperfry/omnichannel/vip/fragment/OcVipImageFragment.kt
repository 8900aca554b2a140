/*
 * Shows one page of the VIP gallery, picked by position from the galleryImageList argument.
 * onCreate copies the list, position and client name out of the arguments, and onViewCreated shows
 * either an image or a quoted text with the client's name, depending on the item's type. Each time
 * the fragment is destroyed, DrawableUtil's memory cache is cleared.
 */
package com.app.pepperfry.omnichannel.vip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.util.DrawableUtil
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setHtmlText
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.omnichannel.vip.models.OCVipGalleryModel
import com.facebook.drawee.view.SimpleDraweeView

class OcVipImageFragment : Fragment() {
    var galleryImages: ArrayList<OCVipGalleryModel>? = null
    var position = 0
    var clientName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        arguments?.let {
            galleryImages = it.getParcelableArrayList("galleryImageList")
            // A missing "mPosition" key gives 0, the first item.
            position = it.getInt("mPosition")
            clientName = it.getString("clientName")
        }
    }

    companion object {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs for every destroyed page, so each page leaving the pager clears DrawableUtil's
        // memory cache.
        DrawableUtil.clearMemoryCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no gallery argument nothing is changed, and the views keep their layout defaults.
        galleryImages?.let {
            val galleryImage = it[position]
            // Type matching ignores case, so "Image" and "TEXT" also match; any other type leaves
            // every view untouched.
            if (galleryImage.type.equals("image", true)) {
                requireView().findViewById<LinearLayout>(ViewIds.llCustomerProject).hide()
                requireView().findViewById<ImageView>(ViewIds.ivApostropheIcon).hide()
                requireView().findViewById<SimpleDraweeView>(ViewIds.vipImage).show2()
                // The item's value is treated as an image source for the drawee view, while the
                // text-only views are hidden.
                DrawableUtil.loadImage(
                    galleryImage.value,
                    requireView().findViewById<SimpleDraweeView>(ViewIds.vipImage)
                )
            } else if (galleryImage.type.equals("text", true)) {
                requireView().findViewById<FrameLayout>(ViewIds.flVipGalleryImage)
                    .setBackgroundResource(R.mipmap.bg_oc_vip_img)
                requireView().findViewById<LinearLayout>(ViewIds.llCustomerProject).show2()
                requireView().findViewById<ImageView>(ViewIds.ivApostropheIcon).show2()
                requireView().findViewById<PfTextView>(ViewIds.tvProjectDescription)
                    .setHtmlText(galleryImage.value)
                requireView().findViewById<PfTextView>(ViewIds.tvClientName).text =
                    "- $clientName"
                requireView().findViewById<SimpleDraweeView>(ViewIds.vipImage).hide()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_oc_vip_image, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
