/*
 * Implements the gift-card repository by forwarding each call to the injected GiftCardApi and
 * returning that call's Single as is. No threading, caching or mapping is applied here, so
 * scheduling and error handling fall to subscribers.
 */
package com.app.pepperfry.giftcard;

import ch.qos.logback.core.pattern.util.b;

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

public final class GiftCardRepositoryImpl implements GiftCardRepository {

    /**
     * The only state. It is set once in the constructor and shared by every call.
     */
    public final GiftCardApi service;

    public GiftCardRepositoryImpl(@NotNull GiftCardApi service) {
        b.m(service, "service");
        this.service = service;
    }

    @Override
    public Single<RemoteResponse<Unit>> submitRedemption(
            AddGcToCartModel addGcToCartModel
    ) {
        return this.service.addGiftCard(addGcToCartModel);
    }

    @Override
    public Single<RemoteResponse<GiftCardBalanceModel>> fetchCardDetails(
            CheckBalanceReqModel checkBalanceReqModel
    ) {
        return this.service.checkBalance(checkBalanceReqModel);
    }

    @Override
    public Single<RemoteResponse<PreviewModel>> applyGiftCard(
            PreviewReqModel previewReqModel,
            String str
    ) {
        // The API takes the string first, so the arguments are swapped relative to this method's
        // order.
        return this.service.previewGiftCard(str, previewReqModel);
    }

    @Override
    public Single<RemoteResponse<PinCodeResponse>> checkPincode(
            PinCodeRequestModel pinCodeRequestModel,
            String str
    ) {
        // Same reordering as applyGiftCard: the string goes first, then the request model.
        return this.service.checkServiceability(str, pinCodeRequestModel);
    }

    @Override
    public Single<RemoteResponse<GiftCardModel>> fetchRedeemGuides() {
        // Redeem guides come from the API's getHome call, not from a call of their own.
        return this.service.getHome();
    }

    @Override
    @NotNull
    public Single<RemoteResponse<GcFormMainModel>> getGiftCardForm(
            String str
    ) {
        b.m(str, "url");
        // The string goes to fetchByUrl unchanged, so callers must pass it in the form that call
        // expects.
        return this.service.fetchByUrl(str);
    }
}
