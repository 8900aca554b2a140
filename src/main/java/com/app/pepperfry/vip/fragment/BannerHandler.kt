/*
 * Loads a banner image into the price section by appending the given path to a fixed asset base
 * address; an empty path leaves the banner untouched.
 */
package com.app.pepperfry.vip.fragment

import androidx.appcompat.widget.AppCompatImageView
import com.app.pepperfry.kbase.extensions.loadImage

class BannerHandler(private val fragment: VipProductFragment) : (String) -> Unit {
    override fun invoke(data: String) {
        if(data.isNotEmpty()) {
           with(fragment) {
               (binding.price.bannerImage as AppCompatImageView).loadImage(
                   "https://images.example/assets/$data",
                   false
               )
           }
        }
    }
}
