/*
 * Binds the "OC types" clip cards of the landing page through a ListAdapter diffed by
 * OcTypesDiffCallback, with one layout for every item. Each bind first restores the layout's
 * shared parts, then a when on the item type sets sizes, paddings, texts, prices and images for
 * room_design, client_testimonial or modular_furniture. A tap on a card sends the item at the
 * holder's current position to HomeInteractions.onItemClicked.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate.oc_types

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.constants.ScreenConstants
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.dpToPx
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.inflateView
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.extensions.withRupeeSymbol
import com.app.pepperfry.omnichannel.landing.adapterdelegate.HomeLandingAdapter
import com.app.pepperfry.omnichannel.landing.models.OCLandingListItemModel
import com.app.pepperfry.tooltip.DimensionUtils
import de.hdodenhof.circleimageview.CircleImageView

class OcTypesAdapter(private val interaction: HomeLandingAdapter.HomeInteractions) :
    ListAdapter<OCLandingListItemModel, RecyclerView.ViewHolder>(OcTypesDiffCallback()) {

    /**
     * Full screen width with wrap-content height; its margins are set when each holder is created.
     */
    private val clipLayoutParams =
        LinearLayout.LayoutParams(ScreenConstants.SCREEN_WIDTH, LinearLayout.LayoutParams.WRAP_CONTENT)

    /**
     * Two items with the same image URL count as the same item, so DiffUtil treats a change
     * between them as an update rather than a removal and an insertion.
     */
    class OcTypesDiffCallback : DiffUtil.ItemCallback<OCLandingListItemModel>() {
        // Items are identified by image URL, and contents are compared by every field that is
        // displayed, so a change in a price or text rebinds the item.
        override fun areItemsTheSame(oldItem: OCLandingListItemModel, newItem: OCLandingListItemModel) = oldItem.image == newItem.image

        // image is left out because this check only runs after areItemsTheSame has already found
        // the images equal.
        override fun areContentsTheSame(oldItem: OCLandingListItemModel, newItem: OCLandingListItemModel) =
            oldItem.header == newItem.header && oldItem.type == newItem.type &&
                oldItem.subHeader == newItem.subHeader && oldItem.startingPrice == newItem.startingPrice &&
                oldItem.specialPrice == newItem.specialPrice && oldItem.retailPrice == newItem.retailPrice &&
                oldItem.clientImage == newItem.clientImage && oldItem.clientName == newItem.clientName &&
                oldItem.clientLocation == newItem.clientLocation
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns OcTypesViewHolder, so this cast holds for every
        // holder this adapter binds.
        holder as OcTypesViewHolder
        val item = getItem(position)

        holder.itemView.findViewById<PfTextView>(ViewIds.tvHeading).text = item.header

        // A holder last bound to another type keeps the parts that type hid and the sizes and
        // paddings it set, so the layout's are put back first.
        holder.itemView.findViewById<PfTextView>(ViewIds.tvSubHeading).show()
        holder.itemView.findViewById<LinearLayout>(ViewIds.llProductPrices).show()
        holder.itemView.findViewById<LinearLayout>(ViewIds.llClientTestimonial).show()
        // client_testimonial fixes this image at 169dp, so the layout's MATCH_PARENT is put back
        // first.
        holder.itemView.findViewById<ImageView>(ViewIds.ivClipItemImg).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // client_testimonial replaces this with 4dp side padding and no top padding.
        holder.itemView.findViewById<PfTextView>(ViewIds.tvHeading).setPadding(0, 8.dpToPx(holder.itemView.context), 0, 0)
        // client_testimonial clears this 8dp bottom padding.
        holder.itemView.findViewById<LinearLayout>(ViewIds.llOCTypeClipItem).setPadding(0, 0, 0, 8.dpToPx(holder.itemView.context))

        // Types are matched exactly. Any other type sets only the heading and the layout's parts above.
        when (item.type) {
            "room_design" -> {

                if (item.image.isNotEmptyString()) {
                    holder.itemView.findViewById<ImageView>(ViewIds.ivClipItemImg).loadImage(item.image, false)
                }
                // The card is 80% of the screen width, truncated to whole pixels; for example, a
                // SCREEN_WIDTH of 1080 gives 864.
                holder.itemView.findViewById<LinearLayout>(ViewIds.llOCTypeClipItem).layoutParams.width =
                    (ScreenConstants.SCREEN_WIDTH * .8).toInt()
                holder.itemView.findViewById<FrameLayout>(ViewIds.flClipItemImageContainer).layoutParams.height =
                    144.dpToPx(holder.itemView.context)
                holder.itemView.findViewById<PfTextView>(ViewIds.tvSubHeading).text =
                    item.subHeader
                // startingPrice is shown as given, without the rupee symbol that modular_furniture
                // adds.
                holder.itemView.findViewById<PfTextView>(ViewIds.tvSpecialPrice).text =
                    item.startingPrice
                holder.itemView.findViewById<PfTextView>(ViewIds.tvRetailPrice).hide()
                holder.itemView.findViewById<LinearLayout>(ViewIds.llClientTestimonial).hide()
            }

            "client_testimonial" -> {
                holder.itemView.findViewById<PfTextView>(ViewIds.tvSubHeading).hide()
                holder.itemView.findViewById<LinearLayout>(ViewIds.llProductPrices).hide()
                holder.itemView.findViewById<PfTextView>(ViewIds.tvHeading)
                    .setPadding(
                        DimensionUtils.dpToPx(4.0f).toInt(),
                        0,
                        DimensionUtils.dpToPx(4.0f).toInt(),
                        0
                    )

                // Unlike the main image, the profile image is loaded without first checking that
                // the URL is not empty.
                holder.itemView.findViewById<CircleImageView>(ViewIds.ivClientProfile)
                    .loadImage(item.clientImage, false)
                holder.itemView.findViewById<PfTextView>(ViewIds.tvClientName).text = item.clientName
                holder.itemView.findViewById<PfTextView>(ViewIds.tvClientLocation).text =
                    item.clientLocation

                // Testimonial cards use a fixed 153dp width instead of a fraction of the screen.
                holder.itemView.findViewById<LinearLayout>(ViewIds.llOCTypeClipItem).layoutParams.width =
                    153.dpToPx(holder.itemView.context)

                holder.itemView.findViewById<FrameLayout>(ViewIds.flClipItemImageContainer).layoutParams.height =
                    169.dpToPx(holder.itemView.context)

                holder.itemView.findViewById<ImageView>(ViewIds.ivClipItemImg).layoutParams.height =
                    169.dpToPx(holder.itemView.context)

                // The cast succeeds only when llOCTypeClipItem's layout params are
                // RecyclerView.LayoutParams, as they are for a view placed directly in the
                // RecyclerView.
                val params =
                    holder.itemView.findViewById<LinearLayout>(ViewIds.llOCTypeClipItem).layoutParams as RecyclerView.LayoutParams
                // A 10dp right margin separates a testimonial card from the next card.
                params.setMargins(0, 0, DimensionUtils.dpToPx(10.0f).toInt(), 0)
                holder.itemView.findViewById<LinearLayout>(ViewIds.llOCTypeClipItem)
                    .setPadding(0, 0, 0, 0)
                // Assigning the params back makes the view request a new layout, so the changed
                // margin takes effect.
                holder.itemView.findViewById<LinearLayout>(ViewIds.llOCTypeClipItem).layoutParams = params

                if (item.image.isNotEmptyString()) {
                    holder.itemView.findViewById<ImageView>(ViewIds.ivClipItemImg).loadImage(item.image, false)
                }
            }

            "modular_furniture" -> {
                if (item.image.isNotEmptyString()) {
                    holder.itemView.findViewById<ImageView>(ViewIds.ivClipItemImg).loadImage(item.image, false)
                }
                holder.itemView.findViewById<LinearLayout>(ViewIds.llOCTypeClipItem).layoutParams.width =
                    (ScreenConstants.SCREEN_WIDTH * .8).toInt()
                holder.itemView.findViewById<FrameLayout>(ViewIds.flClipItemImageContainer).layoutParams.height =
                    144.dpToPx(holder.itemView.context)
                holder.itemView.findViewById<LinearLayout>(ViewIds.llClientTestimonial).hide()
                // The subheading colour is set explicitly to text_color_primary for this type.
                holder.itemView.findViewById<PfTextView>(ViewIds.tvSubHeading).apply {
                    text = item.subHeader
                    setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.text_color_primary
                        )
                    )
                }

                // A special price starting with "0" means there is no discount, so only the retail price is shown
                if (item.specialPrice.startsWith("0")) {
                    // For example, specialPrice "0" and retailPrice "4999" show one price, 4999
                    // with the rupee symbol. Any value starting with "0", such as "0.00", takes
                    // this branch.
                    holder.itemView.findViewById<PfTextView>(ViewIds.tvSpecialPrice).text =
                        item.retailPrice?.withRupeeSymbol()
                    holder.itemView.findViewById<PfTextView>(ViewIds.tvRetailPrice).hide()
                } else {
                    holder.itemView.findViewById<PfTextView>(ViewIds.tvSpecialPrice).text =
                        item.specialPrice?.withRupeeSymbol()
                    holder.itemView.findViewById<PfTextView>(ViewIds.tvRetailPrice).text =
                        item.retailPrice?.withRupeeSymbol()
                    // tvRetailPrice is not among the parts restored at the top of the bind, so
                    // this branch makes it visible again on a holder where it had been hidden.
                    holder.itemView.findViewById<PfTextView>(ViewIds.tvRetailPrice).visibility = View.VISIBLE
                }


            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type shares this one layout, so viewType is not used and the per-type changes all
        // happen in onBindViewHolder.
        return OcTypesViewHolder(parent.inflateView(R.layout.layout_oc_types_clip, false))
    }

    inner class OcTypesViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        override fun onClick(view: View) {
            // The position is NO_POSITION while the holder is detached or its data is pending an
            // update, so the click is dropped.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION)
                return

            // The position is read at click time, so the item sent is the one bound now, even
            // after list updates.
            interaction.onItemClicked(getItem(bindingAdapterPosition))
        }

        init {
            view.setOnClickListener(this)
            // setMargins takes pixels, so these are 8px on each side. They are set again on the
            // one shared object each time a holder is created.
            clipLayoutParams.setMargins(8, 8, 8, 8)
        }
    }
}
