/*
 * Declares the omnichannel form calls, each returning a Single that emits a RemoteResponse. They
 * cover booking a free consultation, loading its options, fetching and updating its details at a
 * url, sending an event RSVP, booking an appointment and fetching a location.
 */
package com.app.pepperfry.omnichannel.forms;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.forms.bookappointment.models.AppointmentRequest;
import com.app.pepperfry.omnichannel.forms.bookappointment.models.AppointmentUrlResponse;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.BfcSubmitRequestModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.DetailsResponseModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.BfcContactModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.BookFreeConsultationResponseModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.StudioCitySearchModel;
import com.app.pepperfry.omnichannel.forms.eventrsvp.models.EventRsvpRequest;
import com.app.pepperfry.omnichannel.forms.getlocation.models.LocationRequest2;
import com.app.pepperfry.omnichannel.forms.getlocation.models.LocationUrlResponse;

import io.reactivex.Single;

import kotlin.Unit;

public interface OmnichannelFormRepository {

    Single<RemoteResponse<BookFreeConsultationResponseModel>> bookFreeConsultation(BfcContactModel request);

    Single<RemoteResponse<StudioCitySearchModel>> getFreeConsultationOptions();

    /**
     * The details call and its update both take a url rather than building one, so the caller
     * supplies the endpoint for both.
     */
    Single<RemoteResponse<DetailsResponseModel>> getFreeConsultationDetails(String url);

    /**
     * With Unit as the payload type, the response carries no typed data, only whatever
     * RemoteResponse itself holds, so callers react to its outcome.
     */
    Single<RemoteResponse<Unit>> updateFreeConsultationDetails(String url, BfcSubmitRequestModel request);

    Single<RemoteResponse<Unit>> submitEventRsvp(EventRsvpRequest request);

    Single<RemoteResponse<AppointmentUrlResponse>> bookAppointment(AppointmentRequest request);

    Single<RemoteResponse<LocationUrlResponse>> fetchLocation(LocationRequest2 request);
}
