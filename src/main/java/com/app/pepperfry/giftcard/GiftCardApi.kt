/*
 * Declares the Retrofit service behind the gift card screens: landing data, form pages fetched by
 * address, e-mail previews, pin code serviceability, adding a card to the cart and balance checks.
 * Every call returns an RxJava Single of the server's RemoteResponse, so no request goes out until
 * something subscribes to it.
 */
package com.app.pepperfry.giftcard

import com.app.pepperfry.giftcard.model.AddGcToCartModel
import com.app.pepperfry.giftcard.model.CheckBalanceReqModel
import com.app.pepperfry.giftcard.model.GiftCardBalanceModel
import com.app.pepperfry.giftcard.model.GiftCardModel
import com.app.pepperfry.giftcard.model.GcFormMainModel
import com.app.pepperfry.giftcard.model.PreviewModel
import com.app.pepperfry.giftcard.model.PreviewReqModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.vip.models.pin_code.PinCodeRequestModel
import com.app.pepperfry.vip.models.pin_code.PinCodeResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface GiftCardApi {
    @GET("giftcard/home")
    fun getHome(): Single<RemoteResponse<GiftCardModel>>

    /**
     * There is no fixed path here: Retrofit uses the address passed in, resolving it against the
     * base URL when it is relative.
     */
    @GET
    fun fetchByUrl(@Url url: String): Single<RemoteResponse<GcFormMainModel>>

    /**
     * The type segment is filled from gcType; the preview screen passes "virtual".
     */
    @POST("giftcard/{type}/preview")
    fun previewGiftCard(
        @Path("type") gcType: String,
        @Body model: PreviewReqModel?
    ): Single<RemoteResponse<PreviewModel>>

    @POST("products/{prodId}/serviceability")
    fun checkServiceability(
        @Path("prodId") productId: String?,
        @Body model: PinCodeRequestModel
    ): Single<RemoteResponse<PinCodeResponse>>

    /**
     * The response body carries no data (Unit), so only success or failure of the Single matters
     * to callers.
     */
    @POST("giftcard/add")
    fun addGiftCard(
        @Body reqModel: AddGcToCartModel
    ): Single<RemoteResponse<Unit>>

    @POST("giftcard/check-balance")
    fun checkBalance(
        @Body checkBal: CheckBalanceReqModel
    ): Single<RemoteResponse<GiftCardBalanceModel>>
}
