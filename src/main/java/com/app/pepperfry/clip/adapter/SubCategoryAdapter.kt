/*
 * Binds a fixed list of sub-category items to chip rows, each showing the item's name and image.
 * The selected state comes from the item's flag, and each row gets a click listener built from the
 * item and this adapter. The listener field is supplied by the caller and may be null.
 */
package com.app.pepperfry.clip.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.clip.models.SubCategoryItemModel
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.inflateView
import com.app.pepperfry.kbase.extensions.loadImage

/** Sub-category chips; the selected one is marked and ignores taps (see ActionClickListener). */
class SubCategoryAdapter(
    private val items: List<SubCategoryItemModel>,
    @JvmField val listener: ClipInteraction?
) : RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SubCategoryViewHolder(parent.inflateView(R.layout.item_clip_sub_category))

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        val item = items[position]
        holder.tvName.text = item.name
        // Only the value 1 marks a chip selected; 0, null or any other value leaves it unselected.
        // Setting it on every bind also clears a recycled row's earlier state.
        holder.tvName.isSelected = item.selected == 1
        holder.ivImage.loadImage(item.image, false)
        // A new listener is set on each bind, so a recycled row never keeps the previous item as
        // its click target.
        holder.itemView.setOnClickListener(ActionClickListener(item, this, 0))
    }

    /**
     * Looks up the image and name views once per inflated row, so later binds reuse them.
     */
    class SubCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: AppCompatImageView = view.findViewById(R.id.ivSubCategory)
        val tvName: PfTextView = view.findViewById(R.id.tvSubCategory)
    }
}
