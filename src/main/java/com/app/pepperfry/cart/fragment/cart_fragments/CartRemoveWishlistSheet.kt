/*
 * Fills a confirmation sheet for removing a cart item or moving it to the wishlist from strings in
 * the fragment arguments, then reports the user's choice through a listener. onViewCreated binds
 * the layout and picks the heading and question texts from the "view" argument. It then fills the
 * item image, name, brand and two price fields, and wires the cancel, close and confirm controls.
 * The callback target is the listener field if it is set, otherwise the parent fragment, so
 * listener must be assigned before the view is created for it to take priority.
 */
package com.app.pepperfry.cart.fragment.cart_fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.cart.dataholder.CartDataHolder
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartViewModel
import com.app.pepperfry.databinding.RemoveWishlistSheetBinding
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.PFBaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.extensions.withRupeeSymbol

class CartRemoveWishlistSheet : PFBaseFragment() {

    companion object

    /**
     * Cancel and close both call onCancelClicked, while tapping the heading text calls
     * onActionConfirmed with the "view" argument string.
     */
    interface CartRemoveWishlistListener {
        fun onCancelClicked()

        fun onActionConfirmed(actionId: String)
    }

    lateinit var binding: RemoveWishlistSheetBinding
    var listener: CartRemoveWishlistListener? = null

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RemoveWishlistSheetBinding.bind(view)
        val data = arguments
        // Without arguments nothing is filled in and no click handlers are set, so every control
        // on the sheet does nothing.
        if (data != null) {
            // This local String shadows the View parameter for the rest of the method, so later
            // uses of view, including the confirm callback, read this argument value.
            val view = data.getString("view", "")
            if (view.isNotEmptyString()) {
                // Only the exact values "Remove" and "Wishlist" replace the texts, and any other
                // value keeps the texts from the layout.
                if (view == "Remove") {
                    binding.tvMoveToWishlist.text = resources.getString(R.string.removeText)
                    binding.tvAreYouSure.text = resources.getString(R.string.sure_remove)
                }
                if (view == "Wishlist") {
                    binding.tvMoveToWishlist.text = resources.getString(R.string.move_to_wishlist)
                    binding.tvAreYouSure.text = resources.getString(R.string.sure_move_to_wishlist)
                }
            }
            val images = data.getString("prod","")
            binding.layoutCartItem.ivItemImage.loadImage(
                images,
                isCenterCrop = false
            )
            val name = data.getString("name","")
            binding.layoutCartItem.tvItemDesc.apply {
                name.let {
                    setTextIfNotEmpty(it)
                }
            }
            val brand = data.getString("brand","")
            binding.layoutCartItem.tvItemBrand.apply {
                brand.let {
                    // The emptiness check sees the prefix joined with the brand, not the brand
                    // alone, so an empty brand still sets the prefix text.
                    setTextIfNotEmpty(this@CartRemoveWishlistSheet.resources.getString(R.string.by_text) + " " + it)
                }
            }
            val price = data.getString("45","")
            // Only the exact string "0" hides this field, and any other value, including an empty
            // one, shows it.
            if(price == "0"){
                binding.layoutCartItem.tvItemPrice.hide()
            }else{
                binding.layoutCartItem.tvItemPrice.show()
                binding.layoutCartItem.tvItemPrice.apply {
                    price.let {
                        setTextIfNotEmpty(it.withRupeeSymbol())
                    }
                }
            }
            val compareprice  = data.getString("23","")
            if(compareprice == "0"){
                binding.layoutCartItem.tvItemPriceReduced.hide()
            }else{
                binding.layoutCartItem.tvItemPriceReduced.show()
                binding.layoutCartItem.tvItemPriceReduced.apply {
                    compareprice.let {
                        setTextIfNotEmpty(it.withRupeeSymbol())
                    }
                }
            }
            // This check runs after both price branches, so "false" hides both fields even when
            // they were just shown.
            if(data.getString("available", "") == "false"){
                binding.layoutCartItem.tvItemPrice.hide()
                binding.layoutCartItem.tvItemPriceReduced.hide()
            }

            binding.layoutCartItem.tvItemStock.hide()

            // With no listener set, the parent fragment must implement the interface, because a
            // non-null parent of another type makes this cast throw. A null parent leaves
            // mListener null, and then clicks do nothing.
            val mListener = listener ?: parentFragment as CartRemoveWishlistListener?

            binding.btnCancel.text = resources.getString(R.string._cancel)
            binding.btnCancel.setOnClickListener {
                mListener?.onCancelClicked()
            }
            binding.tvMoveToWishlist.setOnClickListener {
                // For example, a "view" argument of "Wishlist" is passed as the actionId
                // "Wishlist".
                mListener?.onActionConfirmed(view.toString())
            }

            binding.imgClose.setOnClickListener {
                mListener?.onCancelClicked()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cart_bottom_sheet_remove_wishlist
    }


   override fun getViewModelClass(): Class<out KBaseViewModel> = CartViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = CartDataHolder.CartViewModelFactories.create()
}
