/*
 * A fragment that shows a confirmation sheet listing cart items that have a delivery problem, and
 * asks whether to remove them or move them to the wishlist. Its argument bundle supplies the
 * wording and the items: "text", "status", "size" and "items". The item keys are copied into
 * cartItemsIssuesList for the caller to read. Button taps go to the listener, so it must be
 * assigned before the user acts, or the taps do nothing.
 */
package com.app.pepperfry.cart.fragment.cart_fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.app.pepperfry.R
import com.app.pepperfry.cart.adpaters.cart_adapters.CartItemAdapter2
import com.app.pepperfry.cart.dataholder.CartDataHolder
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartViewModel
import com.app.pepperfry.checkout.models.DeliveryIssueItem
import com.app.pepperfry.databinding.DeliveryIssueBinding
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.PFBaseFragment
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty

class DeliveryIssueBottomSheet : PFBaseFragment() {

  lateinit var binding : DeliveryIssueBinding


  var listener: DeliveryIssueListener? = null
  /**
   * Holds each item's itemKey as a string, in the same order as the "items" argument.
   */
  val cartItemsIssuesList = ArrayList<String>()
  private val viewCache = mutableMapOf<Int?, View>()
  override fun clearCache() {
    viewCache.clear()
  }
  companion object {
    const val ZERO_INDEX = 0
  }
  interface DeliveryIssueListener {
    fun onConfirm()
    fun onDismiss()
  }

 override  fun onDestroyView() {
    super.onDestroyView()
    viewCache.clear()
  }


  override fun getViewModelFactory() = CartDataHolder.CartViewModelFactories.getFactory()
  override fun getViewModelClass(): Class<out KBaseViewModel> = CartViewModel::class.java

  override val layoutId= R.layout.fragment_cart_bottom_sheet_delivery_issue

  @SuppressLint("SetTextI18n")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = DeliveryIssueBinding.bind(view)
    binding.btnCancel.text = resources.getString(R.string.cancel)
    arguments?.apply {
      val text = getString("text","")
      val status = getString("status","")
      val size = getString("size","")

      // Only an exact "Remove" picks the removal wording. Any other value, including a missing key
      // (which defaults to ""), gets the wishlist wording.
      if (text=="Remove"){
        binding.btnMoveToWishlist.text = text
        binding.tvAreYouSure.setTextIfNotEmpty("Are You Sure You want to Remove These $size Items from Cart")
      }else{
        binding.btnMoveToWishlist.setTextIfNotEmpty(resources.getString(R.string.move_to_wishlist))
        binding.tvAreYouSure.setTextIfNotEmpty("Are You Sure You want to Move These $size Items to Wishlist?")

      }
      // The status is matched against localized resource strings. If nothing matches,
      // tvItemsOutOfStock keeps its layout text.
      when (status){
        resources.getString(R.string.cart_remove_out_of_stock)->{
          binding.tvItemsOutOfStock.setTextIfNotEmpty(resources.getString(R.string.following_items_out_of_stock))
        }
        resources.getString(R.string.remove_nondeliverable_items)->{
          binding.tvItemsOutOfStock.setTextIfNotEmpty(resources.getString(R.string.following_items_are_non_deliverble))

        }
        resources.getString(R.string.remove_unavailable_items)->{
          binding.tvItemsOutOfStock.setTextIfNotEmpty(resources.getString(R.string.following_items_are_undeliverable))

        }
      }
      // The "items" argument is required, and a missing list throws here.
      val cartItemsList  =  getParcelableArrayList<DeliveryIssueItem>("items")!!
      binding.rvCartItems.adapter = CartItemAdapter2(cartItemsList)
      // The list is cleared first so a recreated view does not add duplicate keys.
      cartItemsIssuesList.clear()
      cartItemsList.forEach{
        cartItemsIssuesList.add(it.itemKey.toString())
      }

      // Cancel and the close icon both report a dismissal.
      binding.btnCancel.setOnClickListener {
        listener?.onDismiss()
      }

      binding.imgClose.setOnClickListener {
        listener?.onDismiss()
      }

      // The same confirm callback fires for both remove and move-to-wishlist.
      binding.btnMoveToWishlist.setOnClickListener {
        listener?.onConfirm()
      }
    }
  }
}
