/*
 * Holds the last loaded landing section in a LiveData and pulls studio map data out of it on
 * demand. getStudioMapInfo reads the current value directly instead of observing it, so it only
 * sees data that has already been posted. It takes the first card that passes the layout check
 * against "studio_map" and returns that card's city details paired with its studio coordinates.
 */
package com.app.pepperfry.omnichannel.landing.repovm;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.omnichannel.landing.models.LandingSectionModel;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;
import com.app.pepperfry.omnichannel.landing.models.OCStudioDetailsModel;

import java.util.ArrayList;

import kotlin.Pair;

public final class LandingViewModel extends KBaseViewModel {

    public final LandingRepository repo;
    public final SchedulerProvider scheduler;

    public final MutableLiveData<LandingSectionModel> landingState;
    /**
     * Read by getStudioMapInfo; it is the same object as landingState, so anything set through the
     * other names is visible here.
     */
    public final MutableLiveData<LandingSectionModel> landing;
    /** The name the fetch's success callback posts under; the same holder as landingState. */
    public final MutableLiveData<LandingSectionModel> landingSection;


    public LandingViewModel(LandingRepository repo, SchedulerProvider scheduler) {
        ch.qos.logback.core.pattern.util.b.m(repo, "repo");
        ch.qos.logback.core.pattern.util.b.m(scheduler, "scheduler");

        this.repo = repo;
        this.scheduler = scheduler;

        landingState = new MutableLiveData<>();
        // These assignments make aliases, not copies, so there is exactly one LiveData behind all
        // three fields.
        landing = landingState;
        landingSection = landingState;
    }

    /**
     * Returns a Pair of city details and coordinates, and any null link in the chain gives null
     * for that side. For example, with no value posted yet, or with no matching card, the result
     * is Pair(null, null). A map card that has city details but no map details gives
     * Pair(cityDetails, null).
     */
    public final Pair<OCStudioDetailsModel.OCStudioCityDetailsModel, ArrayList<OCStudioDetailsModel.StudioMapDetailsModel.StudioCoordinatesModel>> getStudioMapInfo() {
        Iterable<OCLandingItemModel> items;

        LandingSectionModel landing = this.landing.getValue();
        OCLandingItemModel mapItem = null;
        if (landing != null && (items = landing.getCards()) != null) {
            for (Object next : items) {
                // A card that fails the layout check becomes null, so the test below skips it. The
                // loop stops at the first card that passes, so any later "studio_map" cards are
                // ignored.
                if (!(ch.qos.logback.core.pattern.util.b.f("studio_map", ((OCLandingItemModel) next).getLayout()))) {
                    next = null;
                }
                OCLandingItemModel mapCard = (OCLandingItemModel) next;
                if (mapCard != null) {
                    mapItem = mapCard;
                    break;
                }
            }
        }
        // Each later step checks for null first, so no getter is called on a missing object.
        OCStudioDetailsModel studioDetails = mapItem == null ? null : mapItem.getStudioDetails();

        OCStudioDetailsModel.OCStudioCityDetailsModel cityDetails = studioDetails == null ? null : studioDetails.getCityDetails();
        ArrayList<OCStudioDetailsModel.StudioMapDetailsModel.StudioCoordinatesModel> coordinates;
        if (studioDetails == null) {
            coordinates = null;
        } else {
            OCStudioDetailsModel.StudioMapDetailsModel map = studioDetails.getMapDetails();
            coordinates = map == null ? null : map.getStudioCoordinates();
        }
        return new Pair<>(cityDetails, coordinates);
    }

}
