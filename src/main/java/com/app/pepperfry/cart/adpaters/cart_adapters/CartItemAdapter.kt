/*
 * Shows the cart's line items as RecyclerView rows and reports the user's actions on them back
 * through a CartItemListener. submitItems stores the GSTIN flag and hands the list to ListAdapter,
 * and onBindViewHolder then picks a row layout: out of stock, no pincode, deliverable, or not
 * deliverable. Each view holder owns a quantity spinner whose selection callback turns a pick into
 * a quantity change. boundQuantity is set during bind before the spinner is moved, so the callback
 * can skip the selection that the bind itself causes.
 */
package com.app.pepperfry.cart.adpaters.cart_adapters

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.data.observables.CartItemModel
import com.app.pepperfry.databinding.LayoutCartSingleItemRedesignBinding
import com.app.pepperfry.kbase.extensions.*

class CartItemAdapter(@JvmField val listener: CartItemListener?) :
    ListAdapter<CartItemModel, RecyclerView.ViewHolder>(CartItemDiffCallback()) {

    // Applies to every row and is set only by submitItems, which is why that method forces a full
    // rebind after storing it.
    private var showGstin: Boolean = false
    // Read from preferences on first use, by the first out-of-stock bind, and kept for this
    // adapter's lifetime. It is an empty string when there is no stored user or email.
    private val defaultEmail: String by lazy {
        PreferenceUtils.getUser()?.userEmail.orEmpty()
    }

    // submitList alone would not rebind rows whose items compare equal, so a change in showGstin
    // alone would never show. notifyDataSetChanged rebinds the rows currently shown.
    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(list: List<CartItemModel>, showGstin: Boolean) {
        this.showGstin = showGstin
        submitList(list)
        notifyDataSetChanged()
    }

    // Positions passed here are binding adapter positions read when the event fires. onItemClicked
    // and onNotifyMe get no position.
    interface CartItemListener {
        fun onMoveToWishlist(position: Int, item: CartItemModel)
        /**
         * Both quantities are 1-based: newQuantity is the spinner position plus one.
         */
        fun onQuantityChanged(
            position: Int,
            item: CartItemModel,
            currentQuantity: Int,
            newQuantity: Int
        )
        fun onDeleteItem(position: Int, item: CartItemModel)
        fun onItemClicked(item: CartItemModel)
        fun onNotifyMe(item: CartItemModel, email:String)
    }

    // The holder is its own spinner listener, so the callback can read this row's
    // bindingAdapterPosition and boundQuantity.
    inner class CartItemViewHolder(@JvmField val binding: LayoutCartSingleItemRedesignBinding) :
        RecyclerView.ViewHolder(binding.root),
        AdapterView.OnItemSelectedListener {
        /**
         * One spinner adapter per holder, reused across rebinds. Each in-stock bind resets its
         * selectedPosition, itemCount and quantityModified.
         */
        val quantityAdapter = QuantitySpinnerAdapter(binding.root.context, CATEGORY)
        /** The quantity the row was last bound with, which its spinner then reports as selected. */
        var boundQuantity = 0

        init {
            with(binding) {
                quantitySpinner.onItemSelectedListener = this@CartItemViewHolder
                quantitySpinner.adapter = quantityAdapter
            }
        }

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // The row may have been removed or not yet laid out, and getItem needs a valid index.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            val item = getItem(bindingAdapterPosition)
            val currentQuantity = item.itemQuantity
            // setSelection during bind triggers this callback too, later, when the list may hold a newer
            // item. Skipping the quantity the row was bound with keeps a rebind from reporting a
            // change the user never made.
            if (position != boundQuantity - 1)
                // Example: a row bound with quantity 3 sets boundQuantity to 3, so the bind's
                // setSelection(2) callback is skipped. A user pick at position 4 reports
                // newQuantity 5, with currentQuantity read from the list's item.
                listener?.onQuantityChanged(bindingAdapterPosition, item, currentQuantity, position + 1)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    // The cast holds because onCreateViewHolder creates only CartItemViewHolder. Holders are
    // recycled, so each branch sets the visibility of the views it depends on. A view hidden by
    // one item stays hidden for the next unless that item's branch shows it again.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = with(holder as CartItemViewHolder) {
        val item = getItem(position)
        with(binding) {
            tvItemName.setTextIfNotEmpty(item.itemName)
            tvItemCompany.setTextIfNotEmpty(root.resources.getString(R.string.by_text) + " " + item.brandName)
            cartProductImage.loadImage(item.itemImage, false)
            tvMoveToWishlist.setTextIfNotEmpty(root.resources.getString(R.string.move_to_wishlist))
            tvCartDelete.setTextIfNotEmpty(root.resources.getString(R.string.delete))
            tvDeliveredByDate.setTextIfNotEmpty(item.shipDate)
            tvDeliveredByDate.setAutoSizeText(6, 12, 4)
            if (item.isInStock) {
                viewTotalCost.show()
                tvItemMonthsWarranty.setTextIfNotEmpty(item.warranty)
                // A new price-breakup adapter is created on every in-stock bind, so no breakup
                // carries over from the row's previous item.
                val cartPriceSummaryAdapter = CartPriceSummaryAdapter()
                rvProductValueBreakup.adapter = cartPriceSummaryAdapter
                cartPriceSummaryAdapter.submitList(item.priceSummary)
                cartPriceSummaryAdapter.notifyDataSetChanged()
                val quantity = item.itemQuantity
                // Spinner positions are zero-based: a quantity of 2 selects position 1. itemCount
                // caps the choices at maxCartQuantity.
                quantityAdapter.selectedPosition = quantity - 1
                quantityAdapter.itemCount = item.maxCartQuantity
                quantityAdapter.notifyDataSetChanged()
                // This must be set before setSelection below, because the later selection callback
                // compares its position against it.
                boundQuantity = item.itemQuantity
                quantitySpinner.setSelection(item.itemQuantity - 1)
                tvItemStockMessage.visibility = View.VISIBLE
                // An inventory-change message takes precedence over the limited-stock text. The
                // spinner is marked modified only when that message contains "Quantity Modified",
                // in any letter case.
                if (item.inventoryChangeMessage.isNotEmptyString()) {
                    tvItemStockMessage.setInventoryMessage(item.inventoryChangeMessage)
                    quantityAdapter.quantityModified =
                        item.inventoryChangeMessage?.contains("Quantity Modified", true) == true
                } else if (item.isLimitedStock) {
                    // Fills the stock_msg format string with the available quantity.
                    tvItemStockMessage.setTextIfNotEmpty(
                        tvItemStockMessage.context.getString(
                            R.string.stock_msg,
                            item.availableQuantity
                        )
                    )
                    quantityAdapter.quantityModified = false
                } else {
                    // With no message at all, the text is cleared and the view removed from
                    // layout.
                    tvItemStockMessage.text = ""
                    tvItemStockMessage.visibility = View.GONE
                    quantityAdapter.quantityModified = false
                }
                // This is checked before isDeliverable, so an item with an empty pincode gets the
                // pincode prompt whatever its deliverability.
                if (item.pincode == "") {
                    tvEnterPin.setTextIfNotEmpty(root.resources.getString(R.string.enter_pincode_to_see_details))
                    quantitySpinner.show()
                    rvProductValueBreakup.show()
                    clNotifyMe.hide()
                    textOverImage.hide()
                    // Clears any out-of-stock tint left from an item this holder showed earlier.
                    cartProductImage.colorFilter = null
                    // Gift cards show sender and recipient instead of brand and pin prompt, and
                    // cannot be moved to the wishlist. Here the sender line ends with "|", unlike
                    // the deliverable branch.
                    if (item.isGiftcard) {
                        tvItemCompany.hide()
                        llGiftCardInfo.show()
                        tvEnterPin.hide()
                        tvFrom.setTextIfNotEmpty(
                            root.resources.getString(R.string.from_text) + " " + item.giftCardDetails.from.first + " "
                                    + item.giftCardDetails.from.second + "|"
                        )
                        tvTo.setTextIfNotEmpty(
                            root.resources.getString(R.string.to_text) + " " + item.giftCardDetails.to.first + " "
                                    + item.giftCardDetails.to.second
                        )
                        tvDeliveredBy.show()
                        tvDeliveredBy.setTextIfNotEmpty(root.resources.getString(R.string.delivered_by))
                        tvDeliveredByDate.show()
                        tvDeliveredByDate.setAutoSizeText(6, 12, 4)
                        tvMoveToWishlist.hide()
                    } else {
                        tvEnterPin.show()
                        tvDeliveredBy.hide()
                        tvDeliveredByDate.hide()
                        tvMoveToWishlist.show()
                        tvItemCompany.show()
                        llGiftCardInfo.hide()
                    }
                } else if (item.isDeliverable) {
                    // Deliverable to the entered pincode: shows the delivery date and an untinted
                    // image, with no overlay label unless the GSTIN badge below applies.
                    tvItemName.show()
                    tvItemCompany.show()
                    tvItemMonthsWarranty.setTextIfNotEmpty(item.warranty)
                    tvDeliveredBy.show()
                    quantitySpinner.show()
                    rvProductValueBreakup.show()
                    cartProductImage.show()
                    tvDeliveredBy.setTextIfNotEmpty(root.resources.getString(R.string.delivered_by))
                    tvDeliveredByDate.show()
                    tvDeliveredByDate.setAutoSizeText(6, 12, 4)
                    tvEnterPin.hide()
                    cartProductImage.colorFilter = null
                    textOverImage.hide()
                    clNotifyMe.hide()
                    // The badge needs the adapter-wide showGstin flag and a B2B item. isInStock is
                    // already true on this path. Otherwise textOverImage stays hidden from the
                    // line above.
                    if(showGstin && item.isB2b && item.isInStock) {
                        binding.run {
                            textOverImage.setBackgroundColorRes(R.color.positive_message_bg_color)
                            textOverImage.text = textOverImage.context.getString(R.string.gstin)
                            textOverImage.show()
                        }
                    }
                    if (item.isGiftcard) {
                        tvItemCompany.hide()
                        llGiftCardInfo.show()
                        tvFrom.setTextIfNotEmpty(
                            root.resources.getString(R.string.from_text) + " " + item.giftCardDetails.from.first + " "
                                    + item.giftCardDetails.from.second
                        )
                        tvTo.setTextIfNotEmpty(
                            root.resources.getString(R.string.to_text) + " " + item.giftCardDetails.to.first + " "
                                    + item.giftCardDetails.to.second
                        )
                        tvDeliveredBy.show()
                        tvDeliveredByDate.show()
                        tvMoveToWishlist.hide()
                        // Invisible rather than gone, so the warranty slot keeps its space in the
                        // layout.
                        tvItemMonthsWarranty.setInvisible()
                        clNotifyMe.hide()
                        quantitySpinner.show()
                        rvProductValueBreakup.show()
                        tvDeliveredByDate.setTextIfNotEmpty(item.shipDate)
                        tvDeliveredByDate.setAutoSizeText(6, 12, 4)
                    } else {
                        tvDeliveredBy.show()
                        tvDeliveredByDate.show()
                        tvMoveToWishlist.show()
                        tvItemCompany.show()
                        llGiftCardInfo.hide()
                    }
                } else {
                    // Pincode set but not deliverable: the image is tinted, a non-deliverable
                    // label is laid over it, and the prompt asks for a different pincode.
                    tvItemName.show()
                    tvItemCompany.show()
                    tvItemMonthsWarranty.show()
                    quantitySpinner.show()
                    tvItemStockMessage.show()
                    rvProductValueBreakup.show()
                    clNotifyMe.hide()
                    tvDeliveredBy.hide()
                    tvDeliveredByDate.hide()
                    tvEnterPin.show()
                    llGiftCardInfo.hide()
                    tvMoveToWishlist.show()
                    tvItemCompany.show()
                    tvItemCompany.setTextIfNotEmpty(root.resources.getString(R.string.by_text) + " " + item.brandName)
                    tvEnterPin.setTextIfNotEmpty(root.resources.getString(R.string.change_pincode_text))
                    tvItemMonthsWarranty.setTextIfNotEmpty(item.warranty)
                    textOverImage.show()
                    // MULTIPLY blends the tint colour into the image, darkening it.
                    cartProductImage.setColorFilter(
                        ContextCompat.getColor(cartProductImage.context, R.color.oos_item_bg_tint_color),
                        PorterDuff.Mode.MULTIPLY
                    )
                    textOverImage.setTextIfNotEmpty(root.resources.getString(R.string.non_deliverable))
                    textOverImage.setBackgroundColorRes(R.color.gst_error_text_color)
                }
            } else {
                // Out of stock: quantity, price and total are hidden and the notify-me form is
                // shown. viewTotalCost is shown again only by the in-stock path.
                tvItemName.show()
                tvItemCompany.show()
                quantitySpinner.hide()
                rvProductValueBreakup.hide()
                viewTotalCost.hide()
                clNotifyMe.show()
                llGiftCardInfo.hide()
                tvItemCompany.show()
                tvEnterPin.hide()
                tvItemMonthsWarranty.setInvisible()
                tvItemStockMessage.hide()
                tvDeliveredBy.hide()
                tvDeliveredByDate.hide()
                textOverImage.setBackgroundColorRes(R.color.gst_error_text_color)
                textOverImage.setTextIfNotEmpty(textOverImage.context.getString(R.string.product_out_of_stock))
                textOverImage.show()
                cartProductImage.show()
                tvItemName.setTextIfNotEmpty(item.itemName)
                tvItemCompany.setTextIfNotEmpty(root.resources.getString(R.string.by_text) + " " + item.brandName)
                cartProductImage.setColorFilter(
                    ContextCompat.getColor(cartProductImage.context, R.color.oos_item_bg_tint_color),
                    PorterDuff.Mode.MULTIPLY
                )
                // Runs on every bind, so text typed into a recycled row is replaced by the stored
                // email.
                etEmailNotify.setText(defaultEmail)
                tvNotifyMe.text = root.resources.getString(R.string.notify_me)
            }
            // Runs after every branch, including those that hid the date view.
            tvDeliveredByDate.setAutoSizeText(6, 12, 4)

            // Listeners are reassigned on each bind. They look up the item at click time, so after
            // inserts or removals the listener gets the row's current item.
            tvMoveToWishlist.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onMoveToWishlist(bindingAdapterPosition, getItem(bindingAdapterPosition))
            }
            tvCartDelete.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onDeleteItem(bindingAdapterPosition, getItem(bindingAdapterPosition))
            }
            tvNotifyMe.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The typed email is trimmed and passed on with no further check in this adapter.
                listener?.onNotifyMe(getItem(bindingAdapterPosition),etEmailNotify.text.toString().trim())
            }
            // Captures the item from this bind rather than looking it up at click time.
            cartProductImage.setOnClickListener {
                listener?.onItemClicked(item)
            }
            tvItemName.setOnClickListener {
                listener?.onItemClicked(item)
            }
        }
    }

    // There is one view type. The inflated layout is not attached to parent, because RecyclerView
    // adds it itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CartItemViewHolder(
            LayoutCartSingleItemRedesignBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    // Rows are matched by itemId, and a matched row is rebound only when == between the two
    // CartItemModel values returns false.
    class CartItemDiffCallback : DiffUtil.ItemCallback<CartItemModel>() {
        override fun areItemsTheSame(oldItem: CartItemModel, newItem: CartItemModel): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: CartItemModel, newItem: CartItemModel): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * Passed to every QuantitySpinnerAdapter this adapter creates.
         */
        private const val CATEGORY = "cart"
    }
}
