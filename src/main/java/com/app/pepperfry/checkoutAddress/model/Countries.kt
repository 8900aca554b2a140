package com.app.pepperfry.checkoutAddress.model

import java.util.Locale

/**
 * The address form's countries: English name -> ISO code (the address API's country_id). India
 * comes first, so it is the form's default; the rest follow by name.
 */
val countryIds: Map<String, String> by lazy {
    linkedMapOf("India" to "IN") +
        Locale.getISOCountries().associateBy { Locale("", it).getDisplayCountry(Locale.ENGLISH) }.toSortedMap()
}
