/*
 * Runs studio searches and publishes the results through LiveData, where studios and studiosState
 * are the same object. A search by city id or by coordinates clears the shared query map, stores
 * one parameter, updates lastLatLng, and passes the repository's Single to subscribeStudios.
 * subscribeStudios subscribes on the scheduler's io2 scheduler, maps each response to its data,
 * and adds the subscription to the view model's disposables.
 */
package com.app.pepperfry.omnichannel.studiolocator;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;
import androidx.room.k0;

import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.landing.models.OCStudioDetailsModel;
import com.app.pepperfry.omnichannel.studiolocator.models.StudiosResponse;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class StudioLocatorViewModel extends KBaseViewModel {
    public final StudioLocatorRepository repo;
    public final SchedulerProvider scheduler;
    public final MutableLiveData<StudiosResponse> studiosState;
    public final MutableLiveData<StudiosResponse> studios;

    public final ArrayList<OCStudioDetailsModel.OCStudioCityDetailsModel.StudioCityItemModel> studioItems;

    /**
     * One map is reused for every search; it is cleared before each put, so a query always carries
     * exactly one parameter.
     */
    public final LinkedHashMap<String, String> queryParams;
    /**
     * Query keys: city_id for a city search and latlng for a coordinate search.
     */
    public final String cityIdParam;
    public final String placeIdParam;
    public final String latLngParam;

    /**
     * Set by a coordinate search and reset to null by a city search, so a non-null value means the
     * latest search was by location.
     */
    public LatLng lastLatLng;

    public StudioLocatorViewModel(StudioLocatorRepository repo,
                                  SchedulerProvider scheduler) {
        ch.qos.logback.core.pattern.util.b.m(repo, "repo");
        ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");

        this.repo = repo;
        this.scheduler = scheduler;

        studiosState = new MutableLiveData<>();
        studios = studiosState;

        studioItems = new ArrayList<>();

        queryParams = new LinkedHashMap<>();
        cityIdParam = "city_id";
        latLngParam = "latlng";
        placeIdParam = "place_id";
    }

    /**
     * Each call adds a new subscription, and earlier ones are not disposed here, so overlapping
     * searches each run to completion.
     */
    public final void subscribeStudios(Single<RemoteResponse<StudiosResponse>> source) {
        j.showLoading(getLoadingSource());
        // The handlers below take the StudiosResponse itself, the envelope's data.
        Single<StudiosResponse> observable = source.subscribeOn(scheduler.io2()).map(response -> response.getData());
        ch.qos.logback.core.net.ssl.d.addDisposable(androidx.room.h.observeOnMain(scheduler, observable)
                .map(new k0(this, 7))
                .subscribe(new androidx.room.d(this, 10),
                        new ai.welraro.android.wrapper.sdk.a_2(this, 7)), disposables);
    }

    public final void searchByCityId(String cityId) {
        // A null or empty city id returns at once and leaves the map, lastLatLng and the current
        // results untouched.
        if (cityId == null || cityId.length() == 0) {
            return;
        }
        // Cleared so that lastLatLng never describes a search that was made by city.
        lastLatLng = null;
        queryParams.clear();
        String param1 = cityIdParam;
        String value1 = cityId;
        queryParams.put(param1, value1);
        subscribeStudios(repo.fetchStudiosByQuery(queryParams));
    }

    public final void searchByLatLng(double latitude, double longitude) {
        // LatLng clamps latitude to the range -90 to 90 and wraps longitude, while the query
        // string below uses the raw values.
        lastLatLng = new LatLng(latitude, longitude);
        queryParams.clear();
        String param = latLngParam;
        // Uses Java's double-to-string form with a comma and no space: 19.07 and 72.87 give
        // "19.07,72.87", and 19.0 stays "19.0".
        String value = latitude + "," + longitude;
        queryParams.put(param, value);
        subscribeStudios(repo.fetchStudiosByQuery(queryParams));
    }
}
