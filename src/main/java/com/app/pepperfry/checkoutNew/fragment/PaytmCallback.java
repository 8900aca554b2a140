/*
 * Receives the answer to a Paytm payment-method request and, when all parts are present, starts a
 * card transaction in the Paytm SDK. onResponse parses the JSON into a PaytmResponse and takes the
 * expiry month and year from its transaction info. It takes the card number, holder name and CVV
 * from the payment option's card details and maps the option's payment type to a card type string.
 * It passes all of these to startTransaction. onErrorResponse instead records the failure, hides
 * the loader and shows a generic error toast.
 */
package com.app.pepperfry.checkoutNew.fragment;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.app.pepperfry.R;
import com.app.pepperfry.checkoutNew.PaymentOptionType;
import com.app.pepperfry.checkoutNew.model.CardDetails;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.repository.models.paytm.PaytmBody;
import com.app.pepperfry.repository.models.paytm.PaytmResponse;
import com.app.pepperfry.repository.models.paytm.PaytmTxnInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

import net.calnero.paytm.nativesdk.BasePaytmSDK;
import net.calnero.paytm.nativesdk.PaytmSDK;
import net.calnero.paytm.nativesdk.dataSource.models.CardRequestModel;
import net.calnero.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;

import org.json.JSONObject;

public final class PaytmCallback implements PaymentMethodDataSource.Callback {

    public final CheckoutBaseFragment fragment;
    public final PaytmSDK sdk;
    public final PaymentOption2 paymentOption;

    public PaytmCallback(CheckoutBaseFragment checkoutBaseFragment,
                  PaytmSDK paytmSDK,
                  PaymentOption2 paymentOption2) {

        this.fragment = checkoutBaseFragment;
        this.sdk = paytmSDK;
        this.paymentOption = paymentOption2;
    }

    @Override
    public final void onErrorResponse(VolleyError cause, Object obj) {
        JSONObject response = (JSONObject) obj;
        // Only the error's own cause is recorded. A null error, or one with no cause, reaches the
        // toast without a Crashlytics entry.
        if (cause != null) {
            Throwable cause2 = cause.getCause();
            if (cause2 != null) {
                FirebaseCrashlytics.getInstance().recordException(cause2);
            }
        }
        ch.qos.logback.core.pattern.util.b.u("onErrorResponse: ", response);
        // The loader is hidden and the something_went_wrong toast is shown for every error,
        // whatever its cause.
        this.fragment.hideLoader2();
        this.fragment.showToastByRes(R.string.something_went_wrong);

    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        PaytmResponse paytmResponse = null;

        // A null response leaves paytmResponse null, so no transaction starts.
        if (response != null) {
            CheckoutBaseFragment checkoutBaseFragment = this.fragment;
            int i = CheckoutBaseFragment.DEFAULT_FLAG;
            Objects.requireNonNull(checkoutBaseFragment);
            try {
                paytmResponse = (PaytmResponse)JsonUtils.fromJson(response.toString(), PaytmResponse.class);
            } catch (Exception e) {
                // A parse failure is recorded and also leaves paytmResponse null, so the callback
                // itself does not throw.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        CheckoutBaseFragment checkoutBaseFragment2 = this.fragment;
        Objects.requireNonNull(checkoutBaseFragment2);
        BasePaytmSDK paytmSDK = this.sdk;
        // The transaction starts only when the SDK, the payment option and the parsed response are
        // all non-null. Otherwise onResponse returns without doing anything further.
        if (paytmSDK != null) {
            PaymentOption2 paymentOption2 = this.paymentOption;
            if ((paymentOption2 != null) && (paytmResponse != null)) {
                Fragment checkoutBaseFragment3 = this.fragment;
                Objects.requireNonNull(checkoutBaseFragment3);
                CardDetails cardDetails = paymentOption2.cardDetails;
                String expiryMonth = null;
                PaytmBody body = paytmResponse.getBody();
                PaytmTxnInfo paytmTxnInfo = null;
                // A response with no body or no transaction info gives a null expiry month and
                // year, and these are passed on as null.
                if (body == null) {
                    paytmTxnInfo = null;
                } else {
                    paytmTxnInfo = body.getTxnInfo();
                }

                String paymentType = null;
                if (paytmTxnInfo == null) {
                    expiryMonth = null;
                } else {
                    expiryMonth = paytmTxnInfo.getExpiryMonth();
                }

                String expiryYear = null;

                if (paytmTxnInfo != null) {
                    expiryYear = paytmTxnInfo.getExpiryYear();
                }

                String paymentType2 = paymentOption2.getPaymentType();
                PaymentOptionType paymentOptionType = null;

                if (paymentType2 != null) {
                    try {
                        paymentOptionType = PaymentOptionType.valueOf(paymentType2);
                    } catch (Exception e) {
                        paymentOptionType = null;
                    }
                }
                int mappedType;
                // Mapping happens in two steps. CREDIT_CARD gives 2, CREDIT_CARD_EMI gives 6, any
                // other constant gives 0, and a missing or unknown type gives -1. Only 2 and 6
                // have their own strings, so CREDIT_CARD_EMI becomes "EMI" while WALLET or a null
                // type becomes "DEBIT_CARD".
                if (paymentOptionType == null) {
                    mappedType = -1;
                } else {
                    mappedType = paymentOptionType == PaymentOptionType.CREDIT_CARD ? 2 : paymentOptionType == PaymentOptionType.CREDIT_CARD_EMI ? 6 : 0;
                }
                paymentType = mappedType != 2 ? mappedType != 6 ? "DEBIT_CARD" : "EMI" : "CREDIT_CARD";

                String cardNumber = null;

                // Without card details, the number, holder name and CVV are all null. A number
                // that is present is first passed through removeSpaces.
                if (cardDetails != null) {
                    String cardNumber2 = cardDetails.cardNumber;
                    if (cardNumber2 != null) {
                        cardNumber = FormatExtensionsKt.removeSpaces(cardNumber2);
                    }
                }
                String cardHolderName = null;

                if (cardDetails != null) {
                    cardHolderName = cardDetails.cardHolderName;
                }

                String cardCvv = null;
                if (cardDetails != null) {
                    cardCvv = cardDetails.cvv;
                }

                // The literal arguments ("NONE", "otp", the two nulls and false) are the same for
                // every card. Only the type, the card fields and the expiry values vary.
                CardRequestModel cardRequestModel = new CardRequestModel(paymentType, "NONE", cardNumber, null, cardHolderName, cardCvv, expiryMonth, expiryYear, "otp", null, false);
                // The SDK receives the fragment's current activity, and getActivity returns null
                // once the fragment is detached.
                paytmSDK.startTransaction(checkoutBaseFragment3.getActivity(), cardRequestModel);
            }
        }

    }
}
