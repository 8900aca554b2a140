/*
 * Holds the query reason screen's state. Reason, type, subtype and product each have a visibility
 * flag, an option list and selected values, and the order has a flag and its id. Static content
 * and whether the order id is verified are kept as well. Every field is mutable, so one instance
 * can be changed and republished.
 */
package com.app.pepperfry.writetous.query.models

data class QueryReasonScreenStateModel(
    var showReasons: Boolean = true, var reasons: List<String>? = null,
    var selectedReason: String = "", var selectedReasonName: String = "", var selectedReasonId: String = "",
    var showType: Boolean = false, var types: List<String>? = null,
    var selectedType: String = "", var selectedTypeName: String = "", var selectedTypeId: String = "",
    var showSubType: Boolean = false, var subTypes: List<String>? = null,
    var showSubTypeReason: Boolean = false, var subTypeReasons: List<String>? = null,
    var selectedSubType: String = "", var selectedSubTypeName: String = "", var selectedSubTypeId: String = "",
    var showOrder: Boolean = false,  var orderId: String = "",
    var showProduct: Boolean = false, var products: List<String>? = null,
    var selectedProduct: String? = "", var selectedProductSKUID: String? = "",
    var ignore: Boolean = false,
    var staticContent: StaticContent? = null,
    var isOrderIdVerified: Boolean = false
)
