/*
 * A fragment shown through show(manager, tag) whose only wired control is a close image that
 * dismisses it. The view binding is built by hand in onViewCreated by looking up the banner and
 * close images, so binding is usable only after that method returns normally, and onClick reads
 * it. The view cache map is emptied both by clearCache and when the view is destroyed.
 */
package com.app.pepperfry.vip.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.databinding.ItemGridBinding
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.PFBaseFragment
import com.app.pepperfry.vip.networking.ReviewViewModelFactory
import com.app.pepperfry.vip.vm.VipViewModel

class PfAssuredBottomSheet : PFBaseFragment(), View.OnClickListener {

    private lateinit var binding: ItemGridBinding
    private var viewCache = mutableMapOf<Int, View>()

    override fun getLayoutId(): Int = R.layout.fragment_bottom_sheet_pf_assured
    override fun getViewModelClass(): Class<out KBaseViewModel> = VipViewModel::class.java
    override fun getViewModelFactory(): ViewModelProvider.Factory = ReviewViewModelFactory.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // missingId tracks which lookup failed: it moves to imgClose once imageBanner is found, so
        // the exception names the first absent view.
        var missingId = R.id.imageBanner
        val imageBanner: AppCompatImageView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageBanner)
        if (imageBanner != null) {
            missingId = R.id.imgClose
            val imgClose: AppCompatImageView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imgClose)
            if (imgClose != null) {
                // The root view is cast to ConstraintLayout, so a layout with a different root
                // type throws ClassCastException here.
                binding = ItemGridBinding(view as ConstraintLayout, imageBanner, imgClose)
                imgClose.setOnClickListener(this)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun clearCache() {
        viewCache.clear()
    }

    fun showSheet(manager: androidx.fragment.app.FragmentManager, tag: String?) = show(manager, tag)

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.imgClose.id -> dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

}
