/*
 * Renders a landing-list row whose layout is "studio_map" as a header, a subheader, a locate
 * button, a grid of cities and an embedded map of studio markers. Binding stores the item in the
 * holder, starts the map and fills the texts and the city list. The holder is the map's ready
 * callback, so markers and the camera are drawn from the stored item only when the map arrives.
 * This means mapModel must be set before getMapAsync. Taps on the button, on the map and on any
 * marker all lead to interaction.navigateToStudioLocator.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate.studiomap

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.view.decorators.CityGridItemDecoration
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.addMarker
import com.app.pepperfry.kbase.extensions.inflateView
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.omnichannel.landing.adapterdelegate.HomeLandingAdapter
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng

class StudioMapAdapterDelegate(
    @JvmField val interaction: HomeLandingAdapter.HomeInteractions
) : com.hannesdorfmann.adapterdelegates4.b<OCLandingItemModel, OCLandingItemModel, StudioMapAdapterDelegate.StudioMapViewHolder>() {

    override fun c(parent: ViewGroup) =
        StudioMapViewHolder(parent.inflateView(R.layout.rv_studio_map_item))

    /**
     * The literal is on the left, so a null layout yields false instead of throwing.
     */
    override fun d(item: OCLandingItemModel, items: MutableList<OCLandingItemModel>): Boolean {
        val type = item.layout
        return "studio_map" == type
    }

    /**
     * Payloads are ignored and every bind is a full rebind. An item with null studioDetails
     * returns before anything is set, so the row keeps the views and map model left by its
     * previous bind.
     */
    override fun f(item: OCLandingItemModel, holder: StudioMapViewHolder, payloads: MutableList<Any>) {
        with(holder) {
            val details = item.studioDetails
            if (details == null) return
            // This must be assigned before getMapAsync below, because onMapReady reads mapModel
            // for both markers and centre. On a recycled holder it replaces the previous item.
            mapModel = item

            mapView?.apply {
                // No saved-state bundle is passed, and this runs on every bind. getMapAsync then
                // hands the map to this holder's onMapReady.
                onCreate(null)
                getMapAsync(holder)
            }
            itemView.apply {
                findViewById<PfTextView>(ViewIds.tvHeader).text = item.header
                findViewById<PfTextView>(ViewIds.tvSubheader).text = item.subHeader
                findViewById<LinearLayout>(ViewIds.btnLocate).apply {
                    setOnClickListener {
                        interaction.navigateToStudioLocator()
                    }
                }

                val cityDetails = details.cityDetails
                findViewById<PfTextView>(ViewIds.tvLocationHeader).text = cityDetails?.header
                findViewById<PfTextView>(ViewIds.tvLocationDesc).text = cityDetails?.subHeader

                // A null or empty city list ends the bind here, after the header texts are set.
                // The city RecyclerView then keeps whatever adapter and items it had before.
                val cities = cityDetails?.cities.takeIf { it.isNotEmptyList() } ?: return@with

                findViewById<RecyclerView>(ViewIds.rvStudioCities).apply {
                    adapter = citiesAdapter
                    // toList hands the adapter a new list rather than the model's own.
                    citiesAdapter.submitList(cities.toList())
                }
            }
        }
    }

    inner class StudioMapViewHolder(view: View) : RecyclerView.ViewHolder(view), OnMapReadyCallback {
        /**
         * findViewById returns null when the layout has no mvStudio, which is why bind uses ?. on
         * this view.
         */
        val mapView: MapView? by lazy {
            view.findViewById<MapView>(R.id.mvStudio)
        }

        /**
         * Read only through onMapReady. Accessing it before the first bind that reaches the
         * assignment throws UninitializedPropertyAccessException.
         */
        lateinit var mapModel: OCLandingItemModel
        /**
         * There is one adapter per holder, reused across every item this holder binds.
         */
        val citiesAdapter = StudioMapAdapter(interaction)

        init {
            // The decoration is added once per holder. Adding it during bind would stack another
            // decoration on each rebind.
            view.findViewById<RecyclerView>(ViewIds.rvStudioCities).apply {
                addItemDecoration(CityGridItemDecoration())
            }
        }

        private fun addMarkers(map: GoogleMap) {
            // Draws one marker per studio coordinate. Null latitude or longitude values are passed
            // on to addMarker unchanged.
            val mapCoordinates = mapModel.studioDetails?.mapDetails ?: return
            mapCoordinates.studioCoordinates?.forEach {
                map.addMarker(it.location, it.coordinates?.latitude, it.coordinates?.longitude, null)
            }
        }

        private fun GoogleMap.navigateToCenter() {
            // The camera moves only when both country latitude and longitude are present. The zoom
            // level is left as it is, and otherwise the camera stays put.
            val mapCoordinates = mapModel.studioDetails?.mapDetails ?: return
            val latitude = mapCoordinates.countryCoordinates?.latitude
            val longitude = mapCoordinates.countryCoordinates?.longitude
            if (latitude != null && longitude != null) {
                val latLng = LatLng(latitude, longitude)
                moveCamera(CameraUpdateFactory.newLatLng(latLng))
            }
        }

        override fun onMapReady(map: GoogleMap) {
            // The same MapView is reused when the holder is recycled, so clearing removes the
            // previous item's markers before new ones are added.
            map.clear()
            addMarkers(map)
            map.navigateToCenter()

            map.setOnMapClickListener {
                interaction.navigateToStudioLocator()
            }

            map.setOnMarkerClickListener {
                interaction.navigateToStudioLocator()
                // Returning true consumes the click, so the map's default marker behaviour of
                // showing the info window and centring the camera does not happen.
                true
            }

            // Removes any minimum or maximum zoom bounds set earlier on this map.
            map.resetMinMaxZoomPreference()
        }
    }
}
