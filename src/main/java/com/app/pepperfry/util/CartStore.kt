package com.app.pepperfry.util

import com.app.pepperfry.data.observables.CartItemModel

/** The cart part of PfStore: the items in the cart, keyed by item id, and their ids. */
open class CartStore {
    @JvmField val items = LinkedHashMap<String, CartItemModel>()
    @JvmField var itemCount = 0
    @JvmField val itemIds = LinkedHashSet<String>()

    open fun setItems(list: List<CartItemModel>?, source: Int) {
        items.clear()
        list?.forEach { items[it.itemId] = it }
        itemCount = items.size
    }

    open fun clearItems() {
        items.clear()
        itemCount = 0
    }

    fun setItemIds(ids: List<String>?) {
        itemIds.clear()
        if (ids != null) itemIds.addAll(ids)
    }

    fun addItemId(id: String) {
        itemIds.add(id)
    }

    companion object {
        @JvmStatic
        fun getInstance(): CartStore = PfStore.instance
    }
}
