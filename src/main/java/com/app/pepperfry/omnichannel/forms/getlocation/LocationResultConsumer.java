/*
 * Rx success handler for a location-URL request. It unwraps the RemoteResponse, passes the view
 * model's loading source on, and posts the URL string into the LiveData captured at construction.
 * Each instance therefore writes only to the one result it was built with.
 */
package com.app.pepperfry.omnichannel.forms.getlocation;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.forms.getlocation.models.LocationUrlResponse;

import io.reactivex.functions.Consumer;

public final class LocationResultConsumer implements Consumer {
    public final LocationViewModel viewModel;
    public final MutableLiveData result;

    public LocationResultConsumer(LocationViewModel viewModel, MutableLiveData result) {
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public final void accept(Object obj) {
        LocationViewModel locationViewModel = this.viewModel;
        MutableLiveData result = this.result;
        // The stream emits fetchLocation's RemoteResponse; its data is the LocationUrlResponse.
        LocationUrlResponse response = (LocationUrlResponse) ((RemoteResponse) obj).getData();
        j.hideLoading(locationViewModel.getLoadingSource());
        // postValue works from any thread, so the delivering scheduler does not matter here. A
        // null url in the response is posted as null.
        result.postValue(response.getUrl());
    }
}
