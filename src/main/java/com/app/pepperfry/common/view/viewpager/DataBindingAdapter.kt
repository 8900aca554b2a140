/*
 * Provides a RecyclerView adapter in which each item picks its own layout. getItemViewType returns
 * the wrapper's viewType, and onCreateViewHolder inflates that layout id with DataBindingUtil.
 * onBindViewHolder hands the item's variableId and value to the binding's X, calls M, and wires a
 * root click to itemClickHandler with the bound position. Callers fill the public items list
 * directly.
 */
package com.app.pepperfry.common.view.viewpager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBindingAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing here notifies the adapter when this list changes, so callers must call the notify
     * methods themselves.
     */
    @JvmField
    val items = ArrayList<ShareLoveItemWrapper?>(0)
    private var itemClickHandler: (View, Int) -> Unit = { _, _ -> }

    /**
     * viewType is used as a layout resource id in onCreateViewHolder. A null entry throws here
     * before binding is reached, so the null check in onBindViewHolder never gets a null.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position]?.viewType
            ?: throw IllegalStateException("RecyclerViewItem can't be null")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderImpl = holder as BindingViewHolder
        items[position]?.let {

            holderImpl.binding.X(
                it.variableId, it.value
            )
        }
        holderImpl.binding.M()

        // The listener captures the position as it was at bind time.
        holderImpl.binding.root.setOnClickListener {
            itemClickHandler(
                it,
                position
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class BindingViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)
}
