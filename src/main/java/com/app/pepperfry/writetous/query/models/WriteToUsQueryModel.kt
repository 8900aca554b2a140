/*
 * Collects what the user submits with a query: contact details, the chosen reason, type, subtype,
 * order and product, a comment, and attached image files with their count.
 */
package com.app.pepperfry.writetous.query.models

import java.io.File

data class WriteToUsQueryModel(
    var userName: String = "", var userEmail: String = "", var userPhone: String = "",
    var reason: String = "", var type: String? = null,
    var subtype: String? = null, var orderId: String? = null, var product: String? = null,
    var productSKU: String? = null, var comment: String? = null, var totalFiles: Int = 0,
    var images: List<File>? = null, var grvParam: String? = null
)
