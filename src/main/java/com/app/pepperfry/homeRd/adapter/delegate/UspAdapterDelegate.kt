/*
 * Adapter delegate for home section items whose templateType is 100, creating a view holder around
 * an inflated binding. The holder styles the binding's root ConstraintLayout once, at creation,
 * with a background, 20dp side padding and 30dp vertical margins. The method taking payloads has
 * an empty body, so nothing item-specific is set and every such row looks the same.
 */
package com.app.pepperfry.homeRd.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.model.animatable.k
import com.app.pepperfry.R
import com.app.pepperfry.homeRd.models.HomeSectionItem
import com.app.pepperfry.homeRd.models.HomeSectionModel
import com.app.pepperfry.kbase.extensions.dpToPx
import com.hannesdorfmann.adapterdelegates4.b

class UspAdapterDelegate  : b<HomeSectionItem, HomeSectionModel, UspAdapterDelegate.UspViewHolder>() {
    override fun d(item: HomeSectionModel, items: MutableList<HomeSectionModel>): Boolean {
        // Returns true only when the item is a HomeSectionItem and its templateType is non-null
        // and equal to 100; null or any other value gives false.
        return item is HomeSectionItem && item.templateType != null && item.templateType == 100

    }

    override fun c(parent: ViewGroup): UspViewHolder {
        return UspViewHolder(
            k.b(
                LayoutInflater.from(parent.context),
                parent
            )
        )

    }

    override fun f(item: HomeSectionItem, holder: UspViewHolder, payloads: MutableList<Any>) {
    }

    inner class UspViewHolder(binding: k) :
        RecyclerView.ViewHolder(binding.a as ConstraintLayout) {

        init {

            (binding.a as ConstraintLayout).apply {
                setBackgroundResource(R.drawable.usp_bg)
                setPadding(20.dpToPx(),0,20.dpToPx(),0)
                // The cast needs the root's existing layoutParams to be RecyclerView.LayoutParams;
                // the margins are set on that object and then reassigned.
                layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                    setMargins(0,30.dpToPx(),0,30.dpToPx())
                }
            }
        }


    }
}
