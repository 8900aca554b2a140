/*
 * Callback holding two captured objects whose meaning depends on which method RxJava calls. As a
 * Function it removes product ids from the product view model's cart store and returns the cart
 * response unchanged. As a Consumer it handles an order payment response for the checkout payment
 * view model: it publishes the data and records the order id. It then either posts a finished
 * sdkStatus or passes the data to handlePaymentResponse. The constructor's pair must match the
 * method used, or the casts throw ClassCastException.
 */
package com.app.pepperfry.checkoutNew;

import com.app.pepperfry.checkoutNew.model.CartSummary;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.data.models.parse.OrderPaymentResponse;
import com.app.pepperfry.giftcard.model.PaymentSummaryModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.productactions.models.CartActionResponse;
import com.app.pepperfry.util.CartStore;

import java.util.Objects;

public final class CheckoutStepHandler implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    /**
     * The view model acted on: a ProductActionsViewModel for apply, a CheckoutPaymentViewModel for
     * accept.
     */
    public final Object target;
    /**
     * The value paired with target: the product id array for apply, or the chosen PaymentOption2
     * (possibly null) for accept.
     */
    public final Object captured;

    public CheckoutStepHandler(Object obj, Object obj2) {
        this.target = obj;
        this.captured = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        ProductActionsViewModel productActionsViewModel = (ProductActionsViewModel) this.target;
        String[] products = (String[]) this.captured;
        CartActionResponse response = (CartActionResponse) obj;
        ch.qos.logback.core.pattern.util.b.m(productActionsViewModel, "this$0");
        ch.qos.logback.core.pattern.util.b.m(products, "$products");
        ch.qos.logback.core.pattern.util.b.m(response, "it");
        CartStore cartStore = productActionsViewModel.pfStore;
        Objects.requireNonNull(cartStore);
        for (String str : products) {
            cartStore.items.remove(str);
        }
        // The count is read from the collection size after all removals rather than decremented
        // per id, so it matches what is left.
        cartStore.itemCount = cartStore.items.size();
        return response;
    }

    @Override
    public final void accept(Object obj) {
        CheckoutPaymentViewModel checkoutPaymentViewModel = (CheckoutPaymentViewModel) this.target;
        PaymentOption2 paymentOption = (PaymentOption2) this.captured;
        RemoteResponse<OrderPaymentResponse> parseResponse = (RemoteResponse<OrderPaymentResponse>) obj;
        ch.qos.logback.core.pattern.util.b.m(checkoutPaymentViewModel, "this$0");
        // paymentResult is posted before any branch, so observers see the response even when the
        // gift card or skip path ends the method early.
        checkoutPaymentViewModel.paymentResult.postValue(parseResponse.getData());
        // the order being paid, whose status a payment backed out of is read for
        checkoutPaymentViewModel.couponCode = parseResponse.getData() == null ? null : parseResponse.getData().getOrderId();
        CartSummary cartSummary = checkoutPaymentViewModel.cartSummary.getValue();
        PaymentOptionType paymentOptionType = null;
        if (paymentOption != null) {
            String type = paymentOption.getType();
            // valueOf throws for a name with no matching constant. That is caught and leaves the
            // type null, which sends the flow on to the cart summary checks.
            try {
                if (type != null) {
                    paymentOptionType = PaymentOptionType.valueOf(type);
                }
            } catch (Exception ignored) {
            }
        }
        if (paymentOptionType == PaymentOptionType.GIFT_CARD) {
            kotlin.Pair giftCardState = checkoutPaymentViewModel.giftCardData.getValue();
            PaymentSummaryModel giftCardBalance;
            // The amount left to pay is cast to int before the check, so any fractional part is dropped.
            if (giftCardState != null && (giftCardBalance = (PaymentSummaryModel) giftCardState.getFirst()) != null
                    && ch.qos.logback.core.pattern.util.b.o((int) giftCardBalance.getTotalPayableAmount(), 0) == 0) {
                // Posting here and returning skips both the cart summary flags and
                // handlePaymentResponse.
                checkoutPaymentViewModel.sdkStatus.postValue(new kotlin.Pair<>(Boolean.TRUE, null));
                return;
            }
        }
        // With a null summary all three flags are false, so the response still goes to
        // handlePaymentResponse.
        boolean prepaid = cartSummary != null && cartSummary.isPrepaid();
        boolean nothingPayable = cartSummary != null && cartSummary.getPayableAmount() == 0L;
        // Float.compare treats -0.0f as unequal to 0.0f, so a negative-zero wallet amount counts
        // as non-zero.
        boolean noWalletAmount = cartSummary != null && Float.compare(cartSummary.walletAmount, 0.0f) == 0;
        // Only a non-prepaid cart with something payable, or with a non-zero wallet amount, reaches
        // handlePaymentResponse. For example, not prepaid, payable 0 and wallet 0 skips payment
        // instead.
        if (!prepaid && (!nothingPayable || !noWalletAmount)) {
            checkoutPaymentViewModel.handlePaymentResponse(parseResponse.getData());
        } else {
            checkoutPaymentViewModel.sdkStatus.postValue(new kotlin.Pair<>(Boolean.TRUE, null));
        }
    }
}
