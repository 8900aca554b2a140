/*
 * Declares the Retrofit endpoints for the social form flow: loading the form, checking a pincode
 * and submitting the form. Each call returns an RxJava Single that emits one wrapped
 * RemoteResponse, or an error, per subscription.
 */
package com.app.pepperfry.pepperfry_social

import com.app.pepperfry.checkoutAddress.model.PincodeRequestBody
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.pepperfry_social.model.SocialFeed
import com.app.pepperfry.pepperfry_social.model.SocialRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit builds the implementation through create, as SocialServiceLocator does.
 */
interface SocialApi {

    //endpoint to fetch social form.
    @GET("social_form")
    fun fetchSocialForm(): Single<RemoteResponse<SocialFeed>>

    //endpoint for validating the pincode
    @POST("address/pincode")
    fun checkPincode(@Body pincodeRequestBody: PincodeRequestBody): Single<RemoteResponse<PincodeResponseBody>>

    //endpoint to submit the form request.
    @POST("social/add")
    fun addSocial(@Body pfSocialRequestBody: SocialRequest): Single<RemoteResponse<Any>>

}
