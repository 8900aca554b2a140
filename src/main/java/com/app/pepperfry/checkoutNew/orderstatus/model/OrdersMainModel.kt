/*
 * Gson model for one page of a user's orders, holding counts, paging values, the order list, the
 * filter options and the labels for item ratings. The explicit equals and hashCode exist because
 * orderFilter is an Array: the generated data-class versions would compare arrays by reference.
 * With these overrides, two models that hold separate arrays with the same filters compare as
 * equal and hash the same.
 */
package com.app.pepperfry.checkoutNew.orderstatus.model

import com.app.pepperfry.data.observables.OrderFilter
import com.google.gson.annotations.SerializedName

data class OrdersMainModel(

    @SerializedName("orderCount")
    var orderCount: Int = 0,

    @SerializedName("itemCount")
    val itemCount: Int = 0,

    var ratingHeading: String? = null,

    @SerializedName("page")
    var currentPageNumber: Int = 0,

    @SerializedName("orderData")
    var orderData: ArrayList<OrderData>? = null,

    @SerializedName("limit")
    var pageLimit:Int = 0,

    @SerializedName("filters")
    var orderFilter: Array<OrderFilter>? = null,

    @SerializedName("item_rating_labels")
    private val ratingTitles: ItemRating? = null
) {
    /**
     * Only the values of subLabels are kept, in its iteration order; if ratingTitles or its
     * subLabels is null, the result is null.
     */
    val ratingTitleValues: Array<String?>?
        get() = if (ratingTitles != null) ratingTitles.subLabels?.values?.toTypedArray() else null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OrdersMainModel

        if (orderCount != other.orderCount) return false
        if (itemCount != other.itemCount) return false
        if (ratingHeading != other.ratingHeading) return false
        if (currentPageNumber != other.currentPageNumber) return false
        if (orderData != other.orderData) return false
        if (pageLimit != other.pageLimit) return false
        // Both null counts as equal, one null does not, and otherwise the arrays are compared
        // element by element.
        if (orderFilter != null) {
            if (other.orderFilter == null) return false
            if (!orderFilter.contentEquals(other.orderFilter)) return false
        } else if (other.orderFilter != null) return false
        if (ratingTitles != other.ratingTitles) return false

        return true
    }

    /**
     * Mixes the same fields that equals compares, using contentHashCode for the array, so equal
     * models always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = orderCount
        result = 31 * result + itemCount
        result = 31 * result + (ratingHeading?.hashCode() ?: 0)
        result = 31 * result + currentPageNumber
        result = 31 * result + (orderData?.hashCode() ?: 0)
        result = 31 * result + pageLimit
        result = 31 * result + (orderFilter?.contentHashCode() ?: 0)
        result = 31 * result + (ratingTitles?.hashCode() ?: 0)
        return result
    }
}
