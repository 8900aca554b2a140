/*
 * Carries a pick from the place-suggest screen between screens of one activity. The pick is either
 * a city id, a place id or a request to detect the location. actionsAlias exposes the same
 * LiveData as read-only.
 */
package com.app.pepperfry.omnichannel.studiolocator.placesuggest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PlaceSuggestViewModel : ViewModel() {

    val actions = MutableLiveData<PlaceSuggestAction>()
    val actionsAlias: LiveData<PlaceSuggestAction> = actions

    sealed class PlaceSuggestAction {
        data class City(val cityId: String?) : PlaceSuggestAction()
        data class Place(val placeId: String?) : PlaceSuggestAction()
        object DetectLocation : PlaceSuggestAction()
    }
}
