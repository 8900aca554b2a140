package com.app.pepperfry.vip.fragment

/** The product page, as the checkout and location-permission code name it. */
typealias VipFragment = VipProductFragment
