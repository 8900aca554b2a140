package com.app.pepperfry.vip.models.getProductDetails

/** The product list a product-details request answers with (the live refresh reads its first entry). */
typealias GetProductDetailsModel = ArrayList<ProductDetails>
