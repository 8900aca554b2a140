package com.app.pepperfry.omnichannel.studiolocator.models;

import com.app.pepperfry.omnichannel.landing.models.OCStudioDetailsModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Studios found for a city or a position, the cities to pick from, and the map markers.
 */
public final class StudiosResponse {
    @SerializedName("studios")
    private List<Studio> studios;
    @SerializedName("cities")
    private List<OCStudioDetailsModel.OCStudioCityDetailsModel.StudioCityItemModel> cities;

    /** Map markers, one per studio; filled by withCoordinates. */
    public ArrayList<OCStudioDetailsModel.StudioMapDetailsModel.StudioCoordinatesModel> coordinates;
    /** The position searched around; null for a city search. */
    public LatLng latLng;

    public final List<Studio> getStudios() {
        return studios;
    }

    public final List<OCStudioDetailsModel.OCStudioCityDetailsModel.StudioCityItemModel> getCities() {
        return cities;
    }

    /** The same response with its map markers set. */
    public static StudiosResponse withCoordinates(StudiosResponse response, ArrayList<OCStudioDetailsModel.StudioMapDetailsModel.StudioCoordinatesModel> coordinates) {
        response.coordinates = coordinates;
        return response;
    }
}
