/*
 * The items are city models, diffed by id. Each bind sets the name and description from header and
 * subHeader, and sends a tap to onCategoryClicked with that city.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate.studiomap

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.inflateView
import com.app.pepperfry.omnichannel.landing.adapterdelegate.HomeLandingAdapter
import com.app.pepperfry.omnichannel.landing.models.OCStudioDetailsModel.OCStudioCityDetailsModel.StudioCityItemModel

/**
 * The cities grid under the studio map; a tap hands the city to the landing screen.
 */
class StudioMapAdapter(private val interaction: HomeLandingAdapter.HomeInteractions) :
    ListAdapter<StudioCityItemModel, RecyclerView.ViewHolder>(CityDiffCallback()) {

    class CityDiffCallback : DiffUtil.ItemCallback<StudioCityItemModel>() {
        /**
         * Two cities are the same item when their ids are equal, and have the same contents when
         * == finds them equal, which calls equals.
         */
        override fun areItemsTheSame(oldItem: StudioCityItemModel, newItem: StudioCityItemModel) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: StudioCityItemModel, newItem: StudioCityItemModel) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflateView(R.layout.item_studio_city)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val city = getItem(position)
        holder.itemView.findViewById<PfTextView>(R.id.tvStudioCityName).text = city.header
        holder.itemView.findViewById<PfTextView>(R.id.tvStudioCityDesc).text = city.subHeader
        // The listener is replaced on every bind, so a recycled row reports the city it now shows.
        holder.itemView.setOnClickListener { interaction.onCategoryClicked(city) }
    }
}
