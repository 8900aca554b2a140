/*
 * Bottom sheet that lists a product's other color variants and lets the user toggle each one in
 * the wishlist. MoreColorsOpener passes the list in the arguments under moreColorList and sets the
 * companion's activeListener before showing it. onViewCreated binds the list to
 * ColorOptionAdapter, and onItemClick checks PfStore to choose between a removal and an add
 * request, observing the result with a handler that holds RemoveWishListCallback or
 * AddWishListCallback. Those callbacks update the row through this sheet's adapter and report to
 * activeListener.
 */
package com.app.pepperfry.clip.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener
import com.app.pepperfry.clip.adapter.ColorOptionAdapter
import com.app.pepperfry.clip.adapter.ColorOptionAdapter.ColorOptionInteraction
import com.app.pepperfry.clip.models.MoreColorItem
import com.app.pepperfry.clip.networking.ClipViewModelHolder
import com.app.pepperfry.clip.vm.ClipViewModel
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.kbase.FragmentToggleHandler
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.LikeResultHandler
import com.app.pepperfry.kbase.PFBaseFragment
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.util.PfStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class MoreColorsSheet : PFBaseFragment(), ColorOptionInteraction {

    /**
     * Created on first access, in onViewCreated or in a wishlist callback; the sheet is its
     * interaction handler.
     */
    val adapter: ColorOptionAdapter by lazy { ColorOptionAdapter(this) }
    override val layoutId: Int
        get() = R.layout.dialog_more_color_options

    override val viewModelClass: Class<out KBaseViewModel>
        get() = ClipViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = ClipViewModelHolder.getViewModel()

    val themeResId: Int
        get() = R.style.BottomSheetDialogTheme

    /**
     * Opens fully expanded, and skipCollapsed makes a downward drag dismiss it instead of stopping
     * at a peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    /**
     * Opens the variant's product page: appends ?tag=vip to the color's url and passes CLIP as
     * caller screen and clip_color as impression source; a null url does nothing.
     */
    override fun onWishlistClick(color: MoreColorItem) {
        val url = color.url
        if (url != null) {
            Navigator2.navigate(
                url + "?tag=vip",
                androidx.core.os.bundleOf("caller_screen_tag" to "CLIP", "impression_source" to "clip_color"),
                null
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is bound: no adapter is attached and the close button gets no
        // listener.
        getArguments()?.let { bundle ->
            val list: ArrayList<MoreColorItem>? = bundle.getParcelableArrayList("moreColorList")
            requireView().findViewById<RecyclerView>(ViewIds.rvMoreColors).adapter = adapter

            list?.let { adapter.submitList(it) }
            requireView().findViewById<AppCompatImageView>(ViewIds.ivClose)
                .setOnClickListener(MultiActionClickListener(this, 2))
        }
    }

    override fun onItemClick(color: MoreColorItem) {
        // Found by equality in the adapter's current list; the callback redraws only that row.
        val pos = adapter.currentList.indexOf(color)
        // PfStore and the requests use the color's id, while the listener is later given
        // color.key.
        val key = color.id.toString()
        // A wishlisted color goes through checkProductAvailability with FragmentToggleHandler and
        // the removal callback; any other goes through fetchProduct with LikeResultHandler and the
        // add callback.
        if (PfStore.getInstance().isWishlisted(key)) {
            val callback = RemoveWishListCallback(color, this, pos)
            // isNotEmptyString must pass before any request is made.
            if (isNotEmptyString(key)) {
                observeResult(
                    viewModel.checkProductAvailability(key),
                    FragmentToggleHandler(this, callback, color)
                )
            }
        } else {
            val callback = AddWishListCallback(color, this, pos)
            if (isNotEmptyString(key)) {
                observeResult(
                    viewModel.fetchProduct(key),
                    LikeResultHandler(callback, color, this)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ColorSelectionListener {
        fun onWishListToggled(s: String?, b: Boolean)
    }

    companion object MoreColorsSheetCompanion {

        /**
         * Set by MoreColorsOpener and read by both wishlist callbacks; while null, a toggle
         * updates only the sheet.
         */
        var activeListener: ColorSelectionListener? = null
    }
}
