package com.app.pepperfry.modular_kitchen.models.wardrobe

import com.app.pepperfry.modular_kitchen.models.StudioCity
import com.app.pepperfry.modular_kitchen.models.data.WardrobeOption
import com.google.gson.annotations.SerializedName

/** The wardrobe form's info block (the fourth item is the number's hint). */
class WardrobeInfo(@SerializedName("info_items") val infoItems: List<WardrobeInfoItem>? = null)

class WardrobeInfoItem(val title: String? = null, val description: String? = null)

/** A wardrobe design tile that opens its url. */
class WardrobeTile(val title: String? = null, @SerializedName("image_url") val imageUrl: String? = null, val url: String? = null)

/** The modular wardrobe form: filter choices, cities and studios, the info block and design tiles. */
class WardrobeData(
    val title: String? = null,
    val options: List<WardrobeOption>? = null,
    val cities: List<StudioCity>? = null,
    val info: WardrobeInfo? = null,
    val tiles: List<WardrobeTile>? = null
)
