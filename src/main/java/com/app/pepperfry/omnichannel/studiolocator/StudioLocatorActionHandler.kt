/*
 * Turns an action picked on the place-suggest screen into a studio search or a location-permission
 * check on the studio locator fragment. It then clears the shared actions value.
 */
package com.app.pepperfry.omnichannel.studiolocator

import com.app.pepperfry.omnichannel.studiolocator.placesuggest.PlaceSuggestViewModel

class StudioLocatorActionHandler(private val fragment: StudioLocatorFragment) : (PlaceSuggestViewModel.PlaceSuggestAction) -> Unit {
    override fun invoke(action: PlaceSuggestViewModel.PlaceSuggestAction) {
        when (action) {
            is PlaceSuggestViewModel.PlaceSuggestAction.City -> {
                fragment.getViewModel().searchByCityId(action.cityId)
            }
            is PlaceSuggestViewModel.PlaceSuggestAction.Place -> {
                val viewModel = fragment.getViewModel()
                val placeId = action.placeId
                // Search again with the selected place as the only parameter
                if (!placeId.isNullOrEmpty()) {
                    viewModel.lastLatLng = null
                    viewModel.queryParams.clear()
                    viewModel.queryParams[viewModel.placeIdParam] = placeId
                    viewModel.subscribeStudios(viewModel.repo.fetchStudiosByQuery(viewModel.queryParams))
                }
            }
            is PlaceSuggestViewModel.PlaceSuggestAction.DetectLocation -> {
                fragment.checkLocationPermission()
            }
        }
        // Runs after every branch. When there is no place-suggest view model, nothing is cleared.
        fragment.placeSuggestViewModel?.actions?.value = null
    }
}
