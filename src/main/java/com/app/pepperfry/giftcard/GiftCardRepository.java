/*
 * Declares the gift-card operations, each returning an RxJava Single that emits a RemoteResponse
 * around its payload.
 */
package com.app.pepperfry.giftcard;

import com.app.pepperfry.giftcard.model.AddGcToCartModel;
import com.app.pepperfry.giftcard.model.CheckBalanceReqModel;
import com.app.pepperfry.giftcard.model.GcFormMainModel;
import com.app.pepperfry.giftcard.model.GiftCardBalanceModel;
import com.app.pepperfry.giftcard.model.GiftCardModel;
import com.app.pepperfry.giftcard.model.PreviewModel;
import com.app.pepperfry.giftcard.model.PreviewReqModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.vip.models.pin_code.PinCodeRequestModel;
import com.app.pepperfry.vip.models.pin_code.PinCodeResponse;

import io.reactivex.Single;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface GiftCardRepository {

    /**
     * Unit is the payload, so callers read only the RemoteResponse itself.
     */
    @NotNull
    Single<RemoteResponse<Unit>> submitRedemption(@NotNull AddGcToCartModel addGcToCartModel);

    @NotNull
    Single<RemoteResponse<GiftCardBalanceModel>> fetchCardDetails(@NotNull CheckBalanceReqModel checkBalanceReqModel);

    @NotNull
    Single<RemoteResponse<PreviewModel>> applyGiftCard(PreviewReqModel previewReqModel, String str);

    @NotNull
    Single<RemoteResponse<PinCodeResponse>> checkPincode(@NotNull PinCodeRequestModel pinCodeRequestModel, @NotNull String str);

    @NotNull
    Single<RemoteResponse<GiftCardModel>> fetchRedeemGuides();

    /**
     * GiftCardRepositoryImpl passes this string to fetchByUrl as the address to fetch, not as a
     * key.
     */
    @NotNull
    Single<RemoteResponse<GcFormMainModel>> getGiftCardForm(@NotNull String str);
}
