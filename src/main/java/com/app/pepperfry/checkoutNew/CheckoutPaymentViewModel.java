/*
 * Holds the state of a checkout payment page and turns server checkout answers into that state.
 * processCheckoutData edits a CheckoutDetails in place, writes amounts and ids into the shared
 * PfStore and preferences, and may start an EMI plan lookup. The answer handlers
 * (onPaymentOptions, onPageAnswer and the coupon, offer and gift card callbacks) run it and post
 * the result to LiveData fields the page observes. handlePaymentResponse turns a gateway answer
 * into an sdkStatus event. Several fields are aliases of one another, so a post under either name
 * reaches the same observers. The PfStore values written here (amount, link-to-pay order, quote,
 * discount, useAlternateAmount) are read back by later calls such as getOrderId,
 * onRetryPaymentClicked and the EMI request.
 */
package com.app.pepperfry.checkoutNew;

import android.content.Context;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.models.cart_models.PriceSummary;
import com.app.pepperfry.checkoutNew.model.CheckoutDetails;
import com.app.pepperfry.checkoutNew.model.CheckoutSummary;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.checkoutNew.model.PaymentOptions;
import com.app.pepperfry.checkoutNew.model.PaymentSubOption;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.data.models.parse.PayuPaymentParams;
import com.app.pepperfry.data.models.parse.PaymentGatewayRequest;
import com.app.pepperfry.data.models.parse.OrderPaymentResponse;
import com.app.pepperfry.emi.model.EmiBreakupData;
import com.app.pepperfry.giftcard.model.PaymentSummaryModel;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.util.PfStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.calnero.paytm.nativesdk.BasePaytmSDK;
import net.calnero.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckoutPaymentViewModel extends KBaseViewModel {

   @NotNull
   public final SchedulerProvider scheduler;
   /** The same schedulers under the name the payment page uses. */
   public final SchedulerProvider schedulerProvider;
   @NotNull
   public final PfStore store;

   /**
    * Sent as the buy_now parameter of the EMI plan lookup on ordinary orders, and returned by
    * isBuyNow and getBuyNowParams.
    */
   public boolean buyNow;

   /**
    * hasValidCoupon requires this to be a non-empty string.
    */
   @Nullable
   public String couponCode;

   @NotNull
   public final androidx.lifecycle.MutableLiveData<CheckoutDetails> checkoutData;
   /** The same data under the name the payment page reads. */
   public final androidx.lifecycle.MutableLiveData<CheckoutDetails> checkoutDetails;
   /** The payment page's loading state (the view model's shared one). */
   public final androidx.lifecycle.MutableLiveData<Boolean> loader;
   /** The current checkout as the payment page knows it. */
   public final com.app.pepperfry.checkoutNew.model.SessionData sessionData = new com.app.pepperfry.checkoutNew.model.SessionData();
   @NotNull
   public final androidx.lifecycle.MutableLiveData<Boolean> isLoading;
   @NotNull
   public final androidx.lifecycle.MutableLiveData<String> errorMessage;
   @NotNull
   public androidx.lifecycle.MutableLiveData<EmiBreakupData> emiOptions;
   @NotNull
   public androidx.lifecycle.MutableLiveData<PaymentOptions> checkoutResponse;

   /**
    * The first element's amount is copied onto the gift card option by processCheckoutData, so it
    * must be posted before the options answer is processed for the amount to carry over.
    */
   @NotNull
   public final androidx.lifecycle.MutableLiveData<kotlin.Pair<PaymentSummaryModel, kotlin.Pair<String, String>>> giftCardData;
   /** The same gift card events under the name the merged error callbacks post to. */
   public final androidx.lifecycle.MutableLiveData<kotlin.Pair<PaymentSummaryModel, kotlin.Pair<String, String>>> visitedToGiftData;
   /**
    * Subscribed once in the constructor, so every value pushed here is handled for the view
    * model's lifetime.
    */
   @NotNull
   public final io.reactivex.subjects.PublishSubject<kotlin.Pair<PaymentOptionType, String>> paymentOptionSubject;
   @NotNull
   public androidx.lifecycle.MutableLiveData<kotlin.Pair<PaymentOptionType, CheckoutSummary>> selectedPaymentOption;
   @NotNull
   public final androidx.lifecycle.MutableLiveData<OrderPaymentResponse> paymentResult;
   /** The same answer under the name the payment start-up code reads. */
   public final androidx.lifecycle.MutableLiveData<OrderPaymentResponse> orderPaymentResponse;
   /**
    * First element is TRUE for an "sdk" gateway answer, with the mode taken from
    * selectedUpiOption, and FALSE for a "web" answer that has a redirect URL, with a null mode.
    */
   @NotNull
   public final androidx.lifecycle.MutableLiveData<kotlin.Pair<Boolean, PaymentMode>> sdkStatus;

   @NotNull
   public final CheckoutRepository repository;
   /** The same repository under the name the payment fragments use. */
   public final CheckoutRepository checkoutRepository;

   /**
    * Its provider string picks the PaymentMode posted in sdkStatus when the gateway answer is
    * "sdk".
    */
   @Nullable
   public PaymentSubOption selectedUpiOption;

   @NotNull
   public final androidx.lifecycle.MutableLiveData<Boolean> isProcessing;

   /**
    * What the payment page observes: a refused order or request's message (validateOrderError,
    * onError), the order to leave for (proceedToCheckOut), the option rows (onList), the gift
    * card answer (checkedGcVoucher), an applied coupon or offer code, and the cart of the pay-later
    * tab.
    */
   public final androidx.lifecycle.MutableLiveData<String> validateOrderError = new androidx.lifecycle.MutableLiveData<>();
   public final androidx.lifecycle.MutableLiveData<String> proceedToCheckOut = new androidx.lifecycle.MutableLiveData<>();
   public final androidx.lifecycle.MutableLiveData<String> onError = new androidx.lifecycle.MutableLiveData<>();
   public final androidx.lifecycle.MutableLiveData<List<PaymentOption2>> onList = new androidx.lifecycle.MutableLiveData<>();
   public final androidx.lifecycle.MutableLiveData<CheckoutDetails> checkedGcVoucher = new androidx.lifecycle.MutableLiveData<>();
   public final androidx.lifecycle.MutableLiveData<Boolean> couponApplied = new androidx.lifecycle.MutableLiveData<>();
   public final androidx.lifecycle.MutableLiveData<com.app.pepperfry.data.observables.CartResponse> laterPaymentOption = new androidx.lifecycle.MutableLiveData<>();
   public final androidx.lifecycle.MutableLiveData<Boolean> netBanking = new androidx.lifecycle.MutableLiveData<>();
   /** Sent with a gift card summary request (androidx.room.d): the saved customer id unless the
    * saved details are used, and the wallet choice. */
   public String savedCustomerId;
   public Boolean walletSelected;
   public final CheckoutOptions checkoutOptions = new CheckoutOptions();
   public static final class CheckoutOptions { public boolean useSavedDetails; }
   /** Set once a cart update has gone through (CheckoutSuccessHandler). */
   public final androidx.lifecycle.MutableLiveData<Boolean> webEnabled = new androidx.lifecycle.MutableLiveData<>();
   /** The cart's prepaid flag, payable and wallet amounts the payment step reads; null leaves the answer to handlePaymentResponse. */
   public final androidx.lifecycle.MutableLiveData<com.app.pepperfry.checkoutNew.model.CartSummary> cartSummary = new androidx.lifecycle.MutableLiveData<>();

   public CheckoutPaymentViewModel(@NotNull CheckoutRepository repo,
           @NotNull SchedulerProvider scheduler, @NotNull PfStore pfStore) {
      super();
      repository = repo;
      checkoutRepository = repo;
      this.scheduler = scheduler;
      this.schedulerProvider = scheduler;
      store = pfStore;
      checkoutData = new androidx.lifecycle.MutableLiveData<>();
      checkoutDetails = checkoutData;
      isLoading = new androidx.lifecycle.MutableLiveData<>();
      // loader is the base loading source and not isLoading, so a post to isLoading is not seen by
      // loader's observers and the other way round.
      loader = getLoadingSource();
      errorMessage = new androidx.lifecycle.MutableLiveData<>();
      selectedPaymentOption = new androidx.lifecycle.MutableLiveData<>();
      emiOptions = new androidx.lifecycle.MutableLiveData<>();
      checkoutResponse = new androidx.lifecycle.MutableLiveData<>();
      giftCardData = new androidx.lifecycle.MutableLiveData<>();
      visitedToGiftData = giftCardData;
      paymentOptionSubject = io.reactivex.subjects.PublishSubject.create();
      paymentResult = new androidx.lifecycle.MutableLiveData<>();
      orderPaymentResponse = paymentResult;
      sdkStatus = new androidx.lifecycle.MutableLiveData<>();
      isProcessing = new androidx.lifecycle.MutableLiveData<>();

      // The subscription is made last, after every LiveData field exists, so an event handled
      // straight away finds them set; hide() hands subscribers an Observable that cannot be cast
      // back to the subject and pushed into.
      ch.qos.logback.core.net.ssl.d.addDisposable(
         paymentOptionSubject.hide().subscribe(
            new androidx.room.d(this, 4)
         ),  disposables
      );
   }

   /**
    * Does nothing when the answer or its gateway request is null; otherwise it branches on the
    * provider string and either posts an sdkStatus pair or goes to showError.
    */
   public final void handlePaymentResponse(OrderPaymentResponse orderPaymentResponse) {
      if (orderPaymentResponse != null && orderPaymentResponse.getGatewayRequest() != null) {
         PaymentGatewayRequest gatewayRequest = orderPaymentResponse.getGatewayRequest();
         String provider = gatewayRequest.getProvider();
         PayuPaymentParams payuPaymentParams = gatewayRequest.getContent();
         // The provider match is exact and case-sensitive, so "SDK" or "Web" falls through to
         // showError.
         if (provider.equals("sdk")) {
            PaymentMode paymentMode = null;
            PaymentSubOption upiCode = selectedUpiOption;
            if (upiCode != null) {
               String code = upiCode.getProvider();
               if (code != null) {
                  try {
                     // The selected UPI sub-option's provider is upper-cased before lookup, so
                     // "paytm" becomes PaymentMode.PAYTM; an unknown name throws from valueOf, is
                     // swallowed, and the mode stays null.
                     paymentMode = PaymentMode.valueOf(code.toUpperCase(Locale.ROOT));
                  } catch (Exception obj) {
                  }
               }
            }
            // A null mode is still posted with TRUE when no UPI sub-option was chosen or its
            // provider is unknown.
            sdkStatus.postValue(new kotlin.Pair<Boolean, PaymentMode>(Boolean.TRUE, paymentMode));
         } else if (provider.equals("web") && payuPaymentParams != null && payuPaymentParams.getRedirectUrl() != null) {
            // A "web" answer with a null content or a null redirect URL is not posted here and
            // reaches showError instead.
            sdkStatus.postValue(new kotlin.Pair<Boolean, PaymentMode>(Boolean.FALSE, null));
         } else {
            // Any other provider lands here, and sdkStatus is not posted for this answer.
            showError();
         }
      }
   }

   @Nullable
   public final CheckoutDetails processCheckoutData(@Nullable CheckoutDetails checkoutDetails, @Nullable PaymentOption2 paymentOption) {
      if (checkoutDetails != null) {
         PfStore pfStore = store;
         if (pfStore.isLinkToPay) {
            // This is a Link to Pay Order
            if (checkoutDetails.shouldUseAlternateAmount()) {
               // This method only ever sets useAlternateAmount to true, so once an order asks for
               // the alternate amount it stays chosen on later calls.
               store.useAlternateAmount = true;
            }
            pfStore = store;
            // Picks between the two server amounts by the flag just updated, e.g. with
            // useAlternateAmount true the alternate payable string is stored as amountPayable.
            pfStore.amountPayable = pfStore.useAlternateAmount
                    ? checkoutDetails.getAlternateAmountPayable() : checkoutDetails.getAmountPayable();
            store.linkToPayReference = checkoutDetails.getLinkToPayReference();
            store.orderId = checkoutDetails.getOrderId();
         } else {
            // Ordinary orders do not update useAlternateAmount here; the flag is used as it
            // already stands in the store.
            pfStore.amountPayable = pfStore.useAlternateAmount
                    ? checkoutDetails.getAlternateAmountPayable() : checkoutDetails.getAmountPayable();
            if (FormatExtensionsKt.isNotEmptyString(checkoutDetails.getPincode())) {
               // The pincode is saved to preferences only when non-empty, so an empty pincode
               // leaves the earlier saved one in place.
               PreferenceUtils.putString("pincode", checkoutDetails.getPincode());
            }
         }
      }

      // The single UPI option, first among the payment options, then among the remaining ones
      PaymentOption2 upiOption = null;
      if (checkoutDetails != null) {
         Iterable<PaymentOption2> options = checkoutDetails.getPaymentOptions();
         if (options != null) {
            Iterator<PaymentOption2> iterator = options.iterator();
            boolean found = false;
            PaymentOption2 match = null;
            // Looks for exactly one option of type UPI: the name goes through
            // PaymentOptionType.valueOf (case-sensitive, an unknown name counts as no type), and a
            // second UPI entry clears the match, so two UPI rows here mean none is taken from this
            // list.
            while (iterator.hasNext()) {
               PaymentOption2 option = iterator.next();
               String typeName = option != null ? option.getType() : null;
               PaymentOptionType type = null;
               if (typeName != null) {
                  try {
                     type = PaymentOptionType.valueOf(typeName);
                  } catch (Exception e) {
                     type = null;
                  }
               }
               if (type != PaymentOptionType.UPI) {
                  continue;
               }
               if (found) {
                  match = null;
                  break;
               }
               found = true;
               match = option;
            }
            upiOption = match;
         }
      }
      if (upiOption == null && checkoutDetails != null) {
         // Searched only when the main list gave no single UPI option, with the same one-match
         // rule.
         Iterable<PaymentOption2> options = checkoutDetails.getMorePaymentOptions();
         if (options != null) {
            Iterator<PaymentOption2> iterator = options.iterator();
            boolean found = false;
            PaymentOption2 match = null;
            while (iterator.hasNext()) {
               PaymentOption2 option = iterator.next();
               String typeName = option != null ? option.getType() : null;
               PaymentOptionType type = null;
               if (typeName != null) {
                  try {
                     type = PaymentOptionType.valueOf(typeName);
                  } catch (Exception e) {
                     type = null;
                  }
               }
               if (type != PaymentOptionType.UPI) {
                  continue;
               }
               if (found) {
                  match = null;
                  break;
               }
               found = true;
               match = option;
            }
            upiOption = match;
         }
      }

      if (upiOption != null) {
         String amountPayable = store.amountPayable;
         // The option is disabled when the payable amount exceeds its limit, e.g. a payable that
         // parses to 150000 against a maxAmount of 100000; it is never re-enabled here.
         if (FormatExtensionsKt.parseFloatWithCommas(amountPayable) > upiOption.getMaxAmount()) {
            upiOption.setEnabled(false);
         }
         PaymentSubOption paytmOption = null;
         Iterable<PaymentSubOption> subOptions = upiOption.getSubOptions();
         if (subOptions != null) {
            Iterator<PaymentSubOption> iterator = subOptions.iterator();
            boolean found = false;
            PaymentSubOption match = null;
            while (iterator.hasNext()) {
               PaymentSubOption subOption = iterator.next();
               boolean isPaytm = false;
               // The sub-option type must equal "UPI" exactly, since ignoreCase is false; only its
               // first child's provider is checked for PaymentMode.PAYTM.
               if (kotlin.text.StringsKt.equals(subOption.getType(), "UPI", false)) {
                  List<PaymentSubOption> children = subOption.getChildren();
                  PaymentSubOption firstChild = children == null ? null : children.get(0);
                  PaymentMode paymentMode = null;
                  if (firstChild != null) {
                     String provider = firstChild.getProvider();
                     if (provider != null) {
                        try {
                           paymentMode = PaymentMode.valueOf(provider.toUpperCase(Locale.ROOT));
                        } catch (Exception e) {
                           paymentMode = null;
                        }
                     }
                  }
                  isPaytm = paymentMode == PaymentMode.PAYTM;
               }
               if (!isPaytm) {
                  continue;
               }
               // As with options, a second matching sub-option clears the match, so the
               // installed-app list is fetched only when there is exactly one such sub-option.
               if (found) {
                  match = null;
                  break;
               }
               found = true;
               match = subOption;
            }
            paytmOption = match;
         }
         if (paytmOption != null) {
            Context applicationContext = PfApplication.instance.getApplicationContext();
            List upiApps;
            if (applicationContext == null) {
               upiApps = null;
            } else {
               // The installed UPI apps are queried from the SDK's payments helper with the
               // application context; a null context or a null answer both end as an empty list.
               upiApps = BasePaytmSDK.getPaymentsHelper().getUpiAppsInstalled(applicationContext);
            }
            if (upiApps == null) {
               upiApps = kotlin.collections.CollectionsKt.emptyList();
            }
            ArrayList mapped = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(upiApps, 10));
            Iterator iterator = upiApps.iterator();
            while (iterator.hasNext()) {
               ((UpiOptionsModel) iterator.next()).setSortingIndex(-1);
               mapped.add(kotlin.Unit.INSTANCE);
            }
            // upiApps is set only when the matching sub-option exists; otherwise it keeps whatever
            // value it had.
            upiOption.upiApps = upiApps;
         }
         Iterable<String> codes = upiOption.getSubOptionCodes();
         List codeSubOptions;
         if (codes == null) {
            codeSubOptions = null;
         } else {
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(codes, 10));
            codeSubOptions = list;
            for (String code : codes) {
               // Each code becomes a sub-option carrying just that code; the other arguments are
               // fixed and are the same for every code.
               list.add(
                  new PaymentSubOption(
                     code, null, null, null, null, null, false, null, null,
                     null, null, null, null, 16254)
               );
            }
         }
         // codeSubOptions is never left null: missing codes give an empty list.
         upiOption.codeSubOptions = codeSubOptions == null ? kotlin.collections.CollectionsKt.emptyList() : codeSubOptions;
      }

      if (checkoutDetails != null) {
         Iterable<PriceSummary> priceSummary = checkoutDetails.getPriceSummary();
         if (priceSummary != null) {
            Iterator<PriceSummary> iterator = priceSummary.iterator();
            boolean found = false;
            PriceSummary grandTotalItem = null;
            while (iterator.hasNext()) {
               PriceSummary item = iterator.next();
               // Only a single matching price entry is used: a second match clears grandTotalItem,
               // and grandTotal is then left as it was.
               if (!ch.qos.logback.core.pattern.util.b.f(item.getCode(), "grand_total")) {
                  continue;
               }
               if (found) {
                  grandTotalItem = null;
                  break;
               }
               found = true;
               grandTotalItem = item;
            }
            if (grandTotalItem != null) {
               float grandTotal;
               // The grand total follows the same flag as the payable amount, and a missing value
               // string gives 0.0.
               if (store.useAlternateAmount) {
                  String value = grandTotalItem.getAlternateValue();
                  grandTotal = value != null ? FormatExtensionsKt.parseFloatWithCommas(value) : 0.0F;
               } else {
                  String value = grandTotalItem.getValue();
                  grandTotal = value != null ? FormatExtensionsKt.parseFloatWithCommas(value) : 0.0F;
               }
               // Set only when one grand total entry was found; the EMI lookup below reads this
               // value.
               checkoutDetails.grandTotal = grandTotal;
            }
         }
      }

      PaymentOption2 emiOption = null;
      if (checkoutDetails != null) {
         Iterable<PaymentOption2> options = checkoutDetails.getPaymentOptions();
         if (options != null) {
            Iterator<PaymentOption2> iterator = options.iterator();
            boolean found = false;
            PaymentOption2 match = null;
            while (iterator.hasNext()) {
               PaymentOption2 option = iterator.next();
               String typeName = option != null ? option.getType() : null;
               PaymentOptionType type = null;
               if (typeName != null) {
                  try {
                     type = PaymentOptionType.valueOf(typeName);
                  } catch (Exception e) {
                     type = null;
                  }
               }
               // The EMI option is found by the same one-match rule, first in the main list and
               // then in the more-options list.
               if (type != PaymentOptionType.CREDIT_CARD_EMI) {
                  continue;
               }
               if (found) {
                  match = null;
                  break;
               }
               found = true;
               match = option;
            }
            emiOption = match;
         }
      }
      if (emiOption == null && checkoutDetails != null) {
         Iterable<PaymentOption2> options = checkoutDetails.getMorePaymentOptions();
         if (options != null) {
            Iterator<PaymentOption2> iterator = options.iterator();
            boolean found = false;
            PaymentOption2 match = null;
            while (iterator.hasNext()) {
               PaymentOption2 option = iterator.next();
               String typeName = option != null ? option.getType() : null;
               PaymentOptionType type = null;
               if (typeName != null) {
                  try {
                     type = PaymentOptionType.valueOf(typeName);
                  } catch (Exception e) {
                     type = null;
                  }
               }
               if (type != PaymentOptionType.CREDIT_CARD_EMI) {
                  continue;
               }
               if (found) {
                  match = null;
                  break;
               }
               found = true;
               match = option;
            }
            emiOption = match;
         }
      }

      // isEnabled is read before the enable pass at the end of this method, so an enabled EMI
      // option that will later be disabled for a non-blank message still starts the lookup.
      if (emiOption != null && emiOption.isEnabled()) {
         // checkoutDetails is non-null here because emiOption came from it, so the amount is the
         // float's string, e.g. a grand total of 12500 is sent as "12500.0".
         String amount = String.valueOf(checkoutDetails == null ? null : Float.valueOf(checkoutDetails.grandTotal));
         boolean isBuyNow = buyNow;
         HashMap<String, String> param = new HashMap<>();
         // Link-to-pay orders send their order id under increment_id; ordinary orders send the
         // buy_now flag as "true" or "false".
         if (store.isLinkToPay) {
            param.put("page", "link_to_pay");
            String orderId = store.orderId;
            param.put("increment_id", orderId);
         } else {
            param.put("page", "payment_options");
            param.put("buy_now", String.valueOf(isBuyNow));
         }
         // The request runs on the io2 scheduler; each call of this method with an enabled EMI
         // option starts a new lookup.
         io.reactivex.Single<RemoteResponse<EmiBreakupData>> kVar = this.repository.getEmiPlans(amount, param)
                 .subscribeOn(this.scheduler.io2());
         // The consumer posts the breakup itself, so the response is unwrapped first; a failed
         // plan lookup is dropped (the options stay without EMI plans).
         io.reactivex.Single kVar4 = androidx.room.h.observeOnMain(this.scheduler, kVar.map(ResponseMapper.INSTANCE));
         CheckoutErrorHandler onSuccess = new CheckoutErrorHandler(this, 1);
         CheckoutCallbacks onError = CheckoutCallbacks.tagZero;
         io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
         kVar4.subscribe(observer);
         // Kept in disposables with the constructor's subscription so the pending lookup can be
         // disposed along with them.
         this.disposables.add(observer);
      }

      if (paymentOption != null) {
         String type2 = paymentOption.getType();
         // A null or unknown type on the picked option leaves selectedType null, which then
         // matches the first option whose own type is also null or unknown.
         PaymentOptionType selectedType = null;
         if (type2 != null) {
            try {
               selectedType = PaymentOptionType.valueOf(type2);
            } catch (Exception e) {
               selectedType = null;
            }
         }
         PaymentOption2 matchingOption = null;
         if (checkoutDetails != null) {
            Iterable<PaymentOption2> options = checkoutDetails.getPaymentOptions();
            if (options != null) {
               Iterator<PaymentOption2> iterator = options.iterator();
               boolean found = false;
               PaymentOption2 match = null;
               while (iterator.hasNext()) {
                  PaymentOption2 option = iterator.next();
                  String typeName = option != null ? option.getType() : null;
                  PaymentOptionType type = null;
                  if (typeName != null) {
                     try {
                        type = PaymentOptionType.valueOf(typeName);
                     } catch (Exception e) {
                        type = null;
                     }
                  }
                  if (type != selectedType) {
                     continue;
                  }
                  if (found) {
                     match = null;
                     break;
                  }
                  found = true;
                  match = option;
               }
               matchingOption = match;
            }
         }
         if (matchingOption == null && checkoutDetails != null) {
            Iterable<PaymentOption2> options = checkoutDetails.getMorePaymentOptions();
            if (options != null) {
               Iterator<PaymentOption2> iterator = options.iterator();
               boolean found = false;
               PaymentOption2 match = null;
               while (iterator.hasNext()) {
                  PaymentOption2 option = iterator.next();
                  String typeName = option != null ? option.getType() : null;
                  PaymentOptionType type = null;
                  if (typeName != null) {
                     try {
                        type = PaymentOptionType.valueOf(typeName);
                     } catch (Exception e) {
                        type = null;
                     }
                  }
                  if (type != selectedType) {
                     continue;
                  }
                  if (found) {
                     match = null;
                     break;
                  }
                  found = true;
                  match = option;
               }
               matchingOption = match;
            }
         }
         // The carried-over option is marked selected and takes the user's item, value, input and
         // amount, so the fresh list shows the earlier choice; no other option's selected flag is
         // cleared here.
         if (matchingOption != null) {
            matchingOption.selected = true;
            matchingOption.selectedItem = paymentOption.selectedItem;
            matchingOption.selectedValue = paymentOption.selectedValue;
            matchingOption.inputData = paymentOption.inputData;
            matchingOption.amount = paymentOption.amount;
         }
      }

      PaymentOption2 giftCardOption = null;
      if (checkoutDetails != null) {
         Iterable<PaymentOption2> options = checkoutDetails.getPaymentOptions();
         if (options != null) {
            Iterator<PaymentOption2> iterator = options.iterator();
            boolean found = false;
            PaymentOption2 match = null;
            while (iterator.hasNext()) {
               PaymentOption2 option = iterator.next();
               String typeName = option != null ? option.getType() : null;
               PaymentOptionType type = null;
               if (typeName != null) {
                  try {
                     type = PaymentOptionType.valueOf(typeName);
                  } catch (Exception e) {
                     type = null;
                  }
               }
               if (type != PaymentOptionType.GIFT_CARD) {
                  continue;
               }
               if (found) {
                  match = null;
                  break;
               }
               found = true;
               match = option;
            }
            giftCardOption = match;
         }
      }
      if (giftCardOption == null && checkoutDetails != null) {
         Iterable<PaymentOption2> options = checkoutDetails.getMorePaymentOptions();
         if (options != null) {
            Iterator<PaymentOption2> iterator = options.iterator();
            boolean found = false;
            PaymentOption2 match = null;
            while (iterator.hasNext()) {
               PaymentOption2 option = iterator.next();
               String typeName = option != null ? option.getType() : null;
               PaymentOptionType type = null;
               if (typeName != null) {
                  try {
                     type = PaymentOptionType.valueOf(typeName);
                  } catch (Exception e) {
                     type = null;
                  }
               }
               if (type != PaymentOptionType.GIFT_CARD) {
                  continue;
               }
               if (found) {
                  match = null;
                  break;
               }
               found = true;
               match = option;
            }
            giftCardOption = match;
         }
      }

      if (giftCardOption != null) {
         // When gift card data has already been posted, its summary amount replaces the amount
         // sent by the server.
         kotlin.Pair<PaymentSummaryModel, kotlin.Pair<String, String>> pair = giftCardData.getValue();
         if (pair != null) {
            PaymentSummaryModel summary = (PaymentSummaryModel) pair.getFirst();
            if (summary != null) {
               giftCardOption.amount = summary.getAmount();
            }
         }
         // Any failure while reading the first sub-option's first child, such as an empty list, is
         // swallowed, so the saved gc_payment_id stays as it was.
         try {
            List<PaymentSubOption> subOptions = giftCardOption.getSubOptions();
            if (subOptions != null) {
               PaymentSubOption subOption = subOptions.get(0);
               if (subOption != null) {
                  List<PaymentSubOption> children = subOption.getChildren();
                  if (children != null) {
                     PaymentSubOption child = children.get(0);
                     if (child != null) {
                        Number paymentId = child.getPaymentId();
                        if (paymentId != null) {
                           // The id is saved as an integer string, e.g. a paymentId of 42 is
                           // stored as "42".
                           PreferenceUtils.putString("gc_payment_id", String.valueOf(paymentId.intValue()));
                        }
                     }
                  }
               }
            }
         } catch (Exception e2) {
         }
      }

      PfStore pfStore = store;
      // Written even when the details are null, which resets the quote id and discount to 0.
      long quoteId = checkoutDetails == null ? 0L : checkoutDetails.getQuoteId();
      float discountAmount = 0.0F;
      if (checkoutDetails != null) {
         String discount = checkoutDetails.getDiscountAmount();
         if (discount != null) {
            discountAmount = FormatExtensionsKt.parseFloatWithCommas(discount);
         }
      }
      pfStore.quoteId = quoteId;
      pfStore.discountAmount = discountAmount;

      if (checkoutDetails != null) {
         String notice = checkoutDetails.getNotice();
         if (notice != null && FormatExtensionsKt.isNotEmptyString(notice)) {
            Objects.requireNonNull(store);
         }
      }

      // An enabled option stays enabled only if its disabled message is blank; options already
      // disabled, such as a UPI option over its limit, stay disabled.
      if (checkoutDetails != null) {
         Iterable<PaymentOption2> options = checkoutDetails.getPaymentOptions();
         if (options != null) {
            for (PaymentOption2 option : options) {
               if (option.isEnabled()) {
                  option.setEnabled(FormatExtensionsKt.isBlankString(option.getDisabledMessage()));
               }
            }
         }
      }
      // The same rule is applied to the more-options list.
      if (checkoutDetails != null) {
         Iterable<PaymentOption2> options = checkoutDetails.getMorePaymentOptions();
         if (options != null) {
            for (PaymentOption2 option : options) {
               if (option.isEnabled()) {
                  option.setEnabled(FormatExtensionsKt.isBlankString(option.getDisabledMessage()));
               }
            }
         }
      }
      return checkoutDetails;
   }

   public final void showError() {
      androidx.appcompat.widget.j.hideLoading(getLoadingSource());
   }

   /**
    * True only when a non-empty coupon code is held and a payment answer has been received, e.g.
    * coupon "SAVE10" with no payment answer yet gives false.
    */
   public final boolean hasValidCoupon() {
      if (!FormatExtensionsKt.isNotEmptyString(couponCode)
         || paymentResult.getValue() == null)
         return false;
      else
         return true;
   }

   /** A failed payment-page call: the loader stops and the error goes to the shared handler. */
   public final void onApiError(Throwable error) {
      androidx.appcompat.widget.j.hideLoading(getLoadingSource());
      handleError(error);
   }

   /** Fresh checkout details for the payment page. */
   public final void onCheckoutDetails(com.app.pepperfry.kbase.networking.ApiResponse<CheckoutDetails> response) {
      // A null response posts nothing; a response without data posts its message to errorMessage,
      // which may itself be null.
      androidx.appcompat.widget.j.hideLoading(getLoadingSource());
      if (response != null && response.getData() != null) {
         checkoutData.postValue(response.getData());
      } else if (response != null) {
         errorMessage.postValue(response.getMessage());
      }
   }

   /** Whether the order being paid is a buy-now order, as the retry request sends it. */
   public final boolean getBuyNowParams() {
      return buyNow;
   }

   /** The loading state, as the merged callbacks stop it. */
   public final androidx.lifecycle.MutableLiveData<Boolean> getLoaderState() {
      return getLoadingSource();
   }

   /** The error message, under the name the merged callbacks post to. */
   public final androidx.lifecycle.MutableLiveData<String> getErrorLiveData() {
      return errorMessage;
   }

   /** The order being paid: the one the payment answer names, else the link-to-pay order. */
   public final String getOrderId() {
      // The payment answer's order id wins, e.g. an answer naming order "100123" is returned even
      // when the store holds a link-to-pay order; with no answer or no id, store.orderId is used.
      OrderPaymentResponse response = paymentResult.getValue();
      return response != null && response.getOrderId() != null ? response.getOrderId() : store.orderId;
   }

   public final boolean isBuyNow() {
      return buyNow;
   }

   public final void setBuyNow(boolean value) {
      buyNow = value;
   }

   /**
    * The payment options answer: normalised with the option the user had picked (carried over by
    * processCheckoutData) and its rows, options first, handed to the list. Returns the answer.
    */
   public final com.app.pepperfry.kbase.networking.ApiResponse<CheckoutDetails> onPaymentOptions(
           com.app.pepperfry.kbase.networking.ApiResponse<CheckoutDetails> response, PaymentOption2 model) {
      // A null response skips processing and is returned as is; otherwise the data goes through
      // processCheckoutData with the picked option, and the same instance stays inside the
      // response.
      CheckoutDetails details = response == null ? null : processCheckoutData(response.getData(), model);
      if (details != null) {
         List<PaymentOption2> rows = new ArrayList<>();
         if (details.getPaymentOptions() != null) rows.addAll(details.getPaymentOptions());
         if (details.getMorePaymentOptions() != null) rows.addAll(details.getMorePaymentOptions());
         // The rows are the same option objects held in the details, main options before more
         // options, so later edits to a row show in both places.
         onList.postValue(rows);
      }
      return response;
   }

   /** A coupon, gift card or offer code answer: the refreshed page, or the refusal's message. */
   private boolean onPageAnswer(com.app.pepperfry.kbase.networking.ApiResponse<CheckoutDetails> response) {
      androidx.appcompat.widget.j.hideLoading(getLoadingSource());
      // A refusal posts its message, or null when there is no response at all, and the caller's
      // follow-up event is skipped.
      if (response == null || response.getData() == null) {
         onError.postValue(response == null ? null : response.getMessage());
         return false;
      }
      // Processing comes first with no carried-over selection, so the page receives already edited
      // details through checkoutData.
      onPaymentOptions(response, null);
      checkoutData.postValue(response.getData());
      return true;
   }

   public final void onCouponApplied(com.app.pepperfry.kbase.networking.ApiResponse<CheckoutDetails> response) {
      // couponApplied is posted only after the refreshed details, so observers of both see the
      // page updated first.
      if (onPageAnswer(response)) couponApplied.postValue(Boolean.TRUE);
   }

   public final void onOfferCodeApplied(com.app.pepperfry.kbase.networking.ApiResponse<CheckoutDetails> response) {
      // Handled exactly like a coupon, using the same couponApplied event.
      if (onPageAnswer(response)) couponApplied.postValue(Boolean.TRUE);
   }

   public final void onGiftCardAdded(com.app.pepperfry.kbase.networking.ApiResponse<CheckoutDetails> response) {
      // The same processed details are posted again to checkedGcVoucher after checkoutData.
      if (onPageAnswer(response)) checkedGcVoucher.postValue(response.getData());
   }

   public final void onGiftCardsFetched(com.app.pepperfry.kbase.networking.ApiResponse<CheckoutDetails> response) {
      // Fetched gift cards follow the same path as an added card.
      if (onPageAnswer(response)) checkedGcVoucher.postValue(response.getData());
   }

   /** The cart as updated for the pay-later tab. */
   public final void onCartUpdated(RemoteResponse<com.app.pepperfry.data.observables.CartResponse> response) {
      // A null response posts null, which clears the pay-later cart for observers.
      laterPaymentOption.postValue(response == null ? null : response.getData());
   }

   /** A payment has started (its gateway answer is held) and has not ended yet. */
   /** A pending payment with no result to handle: the page is given back to the user. */
   public final void resumeCheckout() {
      // Only the loading state is set to false; the held payment answer is left in place.
      getLoadingState().postValue(Boolean.FALSE);
   }

   public final boolean isTransactionInProgress() {
      // True while paymentResult holds any answer, whatever its outcome.
      return paymentResult.getValue() != null;
   }

   /** Link-to-pay's toolbar arrow: unless a payment is running, the page closes on the order. */
   public final void onRetryPaymentClicked(boolean isLinkToPay) {
      // Ignored while a payment answer is held; otherwise it posts the link-to-pay order id, or
      // null for ordinary orders.
      if (!isTransactionInProgress()) proceedToCheckOut.postValue(isLinkToPay ? store.orderId : null);
   }
}
