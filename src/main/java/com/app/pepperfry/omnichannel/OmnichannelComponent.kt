/*
 * As a Kotlin object, it gives every caller the same service, form repository and factories. Each
 * factory is built on its first read and then reused. A factory that takes a scheduler gets the
 * one read at that moment. The nested BookingUrls object holds the url that the booking url
 * helpers in other packages read.
 */
package com.app.pepperfry.omnichannel

import ch.qos.logback.core.net.d
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.omnichannel.forms.OmnichannelFormRepositoryImpl
import com.app.pepperfry.omnichannel.forms.bookappointment.BookAppointmentViewModelFactory
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationViewModelFactory
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BookFreeConsultationDetailsViewModelFactory
import com.app.pepperfry.omnichannel.forms.eventrsvp.EventRsvpViewModelFactory
import com.app.pepperfry.omnichannel.forms.getlocation.LocationViewModelFactory
import com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationRepositoryImpl
import com.app.pepperfry.omnichannel.forms.mobileverification.OtpViewModelFactory
import com.app.pepperfry.omnichannel.forms.mobileverification.VerificationApi
import com.app.pepperfry.omnichannel.landing.repovm.LandingRepositoryImpl
import com.app.pepperfry.omnichannel.landing.repovm.LandingViewModelFactory
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorRepositoryImpl
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorViewModelFactory
import com.app.pepperfry.omnichannel.studiolocator.placesuggest.PlaceSuggestViewModelFactory
import com.app.pepperfry.omnichannel.studiolocator.placesuggest.PlacesApiSearcher
import com.app.pepperfry.omnichannel.vip.repovm.VipRepositoryImpl
import com.app.pepperfry.omnichannel.vip.repovm.VipViewModelFactory

/**
 * The studio screens' shared service, repositories and view-model factories, each built on first
 * use from the app's Retrofit and scheduler.
 */
object OmnichannelComponent {
    /**
     * Created once on first read; Kotlin's default lazy mode makes concurrent first reads share
     * that one instance.
     */
    val service: OmnichannelService by lazy { d.retrofit!!.create(OmnichannelService::class.java) }
    /**
     * Read anew on every access; the !! throws if d.scheduler is still null, so it must be set
     * before any factory that takes a scheduler is first built.
     */
    val scheduler: SchedulerProvider get() = d.scheduler!!
    /**
     * One repository serves all five form factories below.
     */
    private val formRepository by lazy { OmnichannelFormRepositoryImpl(service) }

    val vipViewModelFactory by lazy { VipViewModelFactory(VipRepositoryImpl(service), scheduler) }
    val placeSuggestFactory by lazy { PlaceSuggestViewModelFactory(PlacesApiSearcher()) }
    val studioLocatorFactory by lazy { StudioLocatorViewModelFactory(StudioLocatorRepositoryImpl(service), scheduler) }
    /**
     * Unlike most of its neighbours, this is a Lazy holder, not a delegated property. Callers read
     * .value, which builds the factory on the first read. The same holds for getLocationFactory
     * and bfcDetailsFactory.
     */
    val eventRsvpFactory = lazy { EventRsvpViewModelFactory(formRepository, scheduler) }
    val getLocationFactory = lazy { LocationViewModelFactory(formRepository, scheduler) }
    val bookAppointmentFactory by lazy { BookAppointmentViewModelFactory(formRepository, scheduler) }
    val bookFreeConsultationFactory by lazy { BookFreeConsultationViewModelFactory(formRepository, scheduler) }
    val bfcDetailsFactory = lazy { BookFreeConsultationDetailsViewModelFactory(formRepository, scheduler) }
    /**
     * Uses its own VerificationApi, created from d.retrofit, instead of service.
     */
    val otpViewModelFactory by lazy {
        OtpViewModelFactory(MobileVerificationRepositoryImpl(d.retrofit!!.create(VerificationApi::class.java)), scheduler)
    }

    /**
     * The url of the studio landing page last opened; the booking forms send it as their source.
     */
    object BookingUrls {
        @JvmStatic
        var url: String = ""

        /**
         * Kept next to url but built like the factories above, on first read.
         */
        val landingViewModelFactory by lazy { LandingViewModelFactory(LandingRepositoryImpl(service), scheduler) }
    }
}
