/*
 * Implements OmnichannelFormRepository as a pass-through: each of its seven methods returns the
 * Single from the OmnichannelService method of the same name, with the arguments unchanged.
 * Nothing is cached, retried, mapped or scheduled here, so threading and error handling belong to
 * whoever subscribes to the returned Single.
 */
package com.app.pepperfry.omnichannel.forms;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.OmnichannelService;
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

public final class OmnichannelFormRepositoryImpl implements OmnichannelFormRepository {
    public final OmnichannelService service;

    public OmnichannelFormRepositoryImpl(OmnichannelService omnichannelService) {
        // The service and its parameter name are passed to b.m before it is stored; it is the only
        // object this class holds.
        ch.qos.logback.core.pattern.util.b.m(omnichannelService, "service");
        service = omnichannelService;
    }

    @Override
    public final Single<RemoteResponse<AppointmentUrlResponse>> bookAppointment(AppointmentRequest request) {
        // The request goes to the service as given; the returned Single is not subscribed to here,
        // so no call happens until the caller subscribes.
        return service.bookAppointment(request);
    }

    @Override
    public final Single<RemoteResponse<BookFreeConsultationResponseModel>> bookFreeConsultation(BfcContactModel request) {
        return service.bookFreeConsultation(request);
    }

    @Override
    public final Single<RemoteResponse<DetailsResponseModel>> getFreeConsultationDetails(String url) {
        // Unlike updateFreeConsultationDetails, this method does not pass its url to b.m; the url
        // goes straight to the service.
        return service.getFreeConsultationDetails(url);
    }

    @Override
    public final Single<RemoteResponse<Unit>> updateFreeConsultationDetails(String url, BfcSubmitRequestModel request) {
        // This is the only method here that passes one of its arguments to b.m before delegating;
        // the request body is handed on as given.
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        return service.updateFreeConsultationDetails(url, request);
    }

    @Override
    public final Single<RemoteResponse<LocationUrlResponse>> fetchLocation(LocationRequest2 request) {
        return service.fetchLocation(request);
    }

    @Override
    public final Single<RemoteResponse<Unit>> submitEventRsvp(EventRsvpRequest request) {
        return service.submitEventRsvp(request);
    }

    @Override
    public final Single<RemoteResponse<StudioCitySearchModel>> getFreeConsultationOptions() {
        return service.getFreeConsultationOptions();
    }
}
