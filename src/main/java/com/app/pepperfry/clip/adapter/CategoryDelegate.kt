/*
 * Binds a SelectedCategoryModel to a row that holds a nested RecyclerView of sub-categories, and
 * passes the shared ClipInteraction down to each SubCategoryAdapter.
 */
package com.app.pepperfry.clip.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.clip.models.Identifiable
import com.app.pepperfry.clip.models.SelectedCategoryModel
import com.app.pepperfry.kbase.extensions.inflateView

/** The listing's sub-category strip; a tap on a sub-category loads that category (onDealClicked). */
class CategoryDelegate(private val clipInteraction: ClipInteraction) :
    com.hannesdorfmann.adapterdelegates4.b<SelectedCategoryModel, Identifiable, CategoryDelegate.CategoryViewHolder>() {

    /**
     * Accepts every SelectedCategoryModel, whatever its contents.
     */
    override fun d(item: Identifiable, items: List<Identifiable>): Boolean = item is SelectedCategoryModel

    override fun c(parent: ViewGroup) = CategoryViewHolder(parent.inflateView(R.layout.item_clip_category))

    override fun f(item: SelectedCategoryModel, holder: CategoryViewHolder, payloads: List<Any>) {
        // A new adapter is built on each bind, so a recycled holder shows this item's list; a null
        // items list becomes an empty one, giving an empty strip rather than no adapter.
        holder.rvSubCategories.adapter = SubCategoryAdapter(item.items ?: ArrayList(), clipInteraction)
    }

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rvSubCategories: RecyclerView = view.findViewById(R.id.rvSubCategories)
    }
}
