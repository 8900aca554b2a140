package com.app.pepperfry.modular_kitchen.models

import com.app.pepperfry.modular_kitchen.models.data.KitchenType
import com.app.pepperfry.modular_kitchen.models.option.KitchenOption
import com.google.gson.annotations.SerializedName

/** The kitchen form's info block: sections of numbered entries (the fourth is the number's hint). */
class KitchenInfo(val sections: List<Section>? = null) {
    class Section(val title: String? = null, val entries: List<Entry>? = null)
    class Entry(val title: String? = null, val description: String? = null)
}

/** A city offered by a modular form, with the studios that serve it. */
class StudioCity(val id: String? = null, val name: String? = null, val studios: List<String>? = null)

/** The modular kitchen form: layouts to pick, cities and studios, the info block and kitchen types. */
class KitchenData(
    val title: String? = null,
    val options: List<KitchenOption>? = null,
    val cities: List<StudioCity>? = null,
    val info: KitchenInfo? = null,
    val types: List<KitchenType>? = null
)

/** The server's answer to a submitted modular form. */
class KitchenDetailModel(val title: String? = null, val message: String? = null, @SerializedName("request_id") val requestId: String? = null)
