/*
 * Handles the cart's footer button by testing cartFragment.couponCode against the
 * login_to_proceed, _add_new_address and proceed_to_pay strings in turn, then showing the login
 * sheet, adding AddNewAddressFragment, starting checkout, or otherwise opening the remove footer
 * dialog. The checkout branch first reports the cart twice: as an af_initiated_checkout event to
 * AppsFlyer built from the fragment's cartSummary, and as a CHECKOUT_STARTED event built from the
 * view model's current mergedCart value. It then sums item quantities from the cartMainModel
 * captured at construction, sets the static CheckoutPaymentFragment.interactionListener, and
 * replaces the screen with CheckoutAddressFragment carrying the checkout flags.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.models.cart_models.PriceSummaryDraft;
import com.app.pepperfry.checkoutAddress.fragment.AddNewAddressFragment;
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment;
import com.app.pepperfry.clip.models.FeaturedProduct;
import com.app.pepperfry.common.analytics.Analytics;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.data.models.parse.CouponCashbackModel;
import com.app.pepperfry.data.observables.B2BEnteredModel;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.data.observables.CouponInfo;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.util.PfStore;
import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CheckoutClickListener implements View.OnClickListener {
    public final CartFragment fragment;
    /**
     * Becomes the arguments of AddNewAddressFragment in the add-address branch; no other branch
     * reads it.
     */
    public final Bundle bundle;
    /**
     * Only its item quantities are read, to total totalItemQty; the analytics use the fragment's
     * cartSummary and the view model's mergedCart instead.
     */
    public final CartMainModel cartMainModel;

    public CheckoutClickListener(CartFragment cartFragment, Bundle bundle, CartMainModel cartMainModel) {
        this.fragment = cartFragment;
        this.bundle = bundle;
        this.cartMainModel = cartMainModel;
    }

    @Override
    public final void onClick(View view) {
        CartFragment cartFragment = this.fragment;
        Bundle bundle = this.bundle;
        CartMainModel cartMainModel = this.cartMainModel;
        CartFragment.CartFragmentFactory cartFragmentFactory = CartFragment.FACTORY;
        ch.qos.logback.core.pattern.util.b.m(cartFragment, "this$0");
        ch.qos.logback.core.pattern.util.b.m(bundle, "$bundle");
        ch.qos.logback.core.pattern.util.b.m(cartMainModel, "$cartMainModel");
        // The three strings are tried in this order, and any couponCode that passes none of the
        // tests falls through to the remove footer dialog.
        String str = cartFragment.couponCode;
        if (ch.qos.logback.core.pattern.util.b.f(str, cartFragment.getResources().getString(R.string.login_to_proceed))) {
            cartFragment.showLoginSheet();
        } else if (ch.qos.logback.core.pattern.util.b.f(str, cartFragment.getResources().getString(R.string._add_new_address))) {
            Fragment addNewAddressFragment = new AddNewAddressFragment();
            addNewAddressFragment.setArguments(bundle);
            // AddNewAddressFragment.listener is static, so each click overwrites it with this
            // CartFragment.
            AddNewAddressFragment.listener = cartFragment;
            Navigator2.instance.addFragment(addNewAddressFragment);
        } else if (ch.qos.logback.core.pattern.util.b.f(str, cartFragment.getResources().getString(R.string.proceed_to_pay))) {
            CartFragment.NotifyMeHelper notifyMeHelper = cartFragment.getNotifyMeHelper();
            Objects.requireNonNull(notifyMeHelper);
            AnalyticsTracker.trackEvent("Click", "Cart", "Place Order", "Cart");
            // The action is Select or Unselect according to the store-wide growTreeSelected flag
            // at the time of the click.
            AnalyticsTracker.trackEvent(PfStore.getInstance().growTreeSelected ? "Select" : "Unselect",
                    "Grow Tree", "Cart", "Cart");
            AnalyticsTracker.trackCheckoutStep(1);
            CartMainModel cartSummary = notifyMeHelper.fragment.cartSummary;
            // The four lists are filled in one pass over the item map, so index i in each
            // describes the same item: price, id, quantity and name.
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<String> arrayList2 = new ArrayList<>();
            ArrayList<String> arrayList3 = new ArrayList<>();
            ArrayList<String> arrayList4 = new ArrayList<>();
            for (Map.Entry<String, CartItemModel> entry : cartSummary.getCartItemList().entrySet()) {
                CartItemModel value = entry.getValue();
                arrayList.add(String.valueOf(value.getItemPrice()));
                arrayList2.add(String.valueOf(value.getItemId()));
                arrayList3.add(String.valueOf(value.getItemQuantity()));
                // String.valueOf turns a null name into the text "null" instead of skipping the
                // item, which keeps the four lists the same length.
                arrayList4.add(String.valueOf(value.getItemName()));
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("af_price", arrayList);
            hashMap.put("af_content_type", "NA");
            hashMap.put("af_content_id", arrayList2);
            hashMap.put("af_content", arrayList4);
            hashMap.put("af_currency", "INR");
            hashMap.put("af_quantity", arrayList3);
            hashMap.put("af_payment_info_available", "NA");
            // The coupon code falls back to "NA" when the cart carries no coupon info.
            hashMap.put("af_coupon_code", cartSummary.getCouponInfo() != null ? cartSummary.getCouponInfo().getCoupon() : "NA");
            AppsFlyerLib.getInstance().logEvent(Analytics.context, "af_initiated_checkout", hashMap);
            // mergedCart's value may differ from cartSummary; when it is null the whole
            // CHECKOUT_STARTED event is skipped, but quantity counting and navigation still run.
            CartMainModel d2 = notifyMeHelper.fragment.getViewModel2().mergedCart.getValue();
            if (d2 != null) {
                com.segment.analytics.f0 f0Var = new com.segment.analytics.f0();
                f0Var.put("cart_id", d2.getCartId());
                CouponCashbackModel couponCashback = d2.getCouponCashback();
                // cashback_credited is added only when couponCashback exists, and a null cashback
                // string is sent as "" instead.
                if (couponCashback != null) {
                    String cashback = couponCashback.getCashback();
                    if (cashback == null) {
                        cashback = "";
                    }
                    f0Var.put("cashback_credited", cashback);
                }
                CouponInfo couponInfo = d2.getCouponInfo();
                if (couponInfo != null) {
                    String coupon = couponInfo.getCoupon();
                    if (coupon == null) {
                        coupon = "";
                    }
                    f0Var.put("coupon_code", coupon);
                    String discount = couponInfo.getDiscount();
                    // A null discount is sent as 0.0; otherwise the string goes through
                    // parseFloat, so a discount of "250" is sent as 250.0.
                    f0Var.put("total_discount", Float.valueOf(discount == null ? 0.0f : FormatExtensionsKt.parseFloat(discount)));
                    String couponCategory = d2.getCouponCategory();
                    if (couponCategory == null) {
                        couponCategory = "";
                    }
                    // The coupon category keys are added only inside this block, so a cart without
                    // coupon info has no coupon_code, total_discount or category keys at all.
                    f0Var.put("coupon_category", couponCategory);
                    String couponSubCategory = d2.getCouponSubCategory();
                    if (couponSubCategory == null) {
                        couponSubCategory = "";
                    }
                    f0Var.put("coupon_sub_category", couponSubCategory);
                }
                B2BEnteredModel b2BEnteredModel = PfStore.getInstance().b2bEnteredModel;
                if (b2BEnteredModel != null) {
                    // gst_no appears only when a B2B entry has been stored in PfStore.
                    f0Var.put("gst_no", b2BEnteredModel.getGstNumber());
                }
                f0Var.put("pincode", PreferenceUtils.getString("pincode"));
                // The total includes the grow-tree amount only when that option is selected in the
                // store.
                if (PfStore.getInstance().growTreeSelected) {
                    f0Var.put("total", Float.valueOf(d2.getTotalWithGrowTree()));
                } else {
                    f0Var.put("total", Float.valueOf(d2.getTotal()));
                }
                Map<String, CartItemModel> cartItemList2 = d2.getCartItemList();
                ch.qos.logback.core.pattern.util.b.l(cartItemList2, "cartMainModel.cartItemList");
                // f3 accumulates delivery charges and f2 accumulates assembly charges across all
                // items, each read from the item's own price summary.
                float f3 = 0.0f;
                float f2 = 0.0f;
                for (Map.Entry<String, CartItemModel> next : cartItemList2.entrySet()) {
                    // the single "online_shipping_charge" entry, if exactly one exists
                    Iterable n0 = next.getValue().getPriceSummary();
                    if (n0 != null) {
                        Iterator it3 = n0.iterator();
                        boolean z = false;
                        Object obj = null;
                        // The loop ends only through a break: when a second matching row appears,
                        // obj is reset and the loop stops, and when the iterator runs out with no
                        // match, obj stays null; in both cases nothing is added.
                        while (true) {
                            if (it3.hasNext()) {
                                Object next2 = it3.next();
                                if (!ch.qos.logback.core.pattern.util.b.f(((PriceSummaryDraft) next2).getTag(), "online_shipping_charge")) {
                                    continue;
                                }
                                if (!z) {
                                    z = true;
                                    obj = next2;
                                    continue;
                                }
                                obj = null;
                            } else if (!z) {
                                obj = null;
                            }
                            PriceSummaryDraft priceSummaryDraft = (PriceSummaryDraft) obj;
                            if (priceSummaryDraft == null) {
                                break;
                            }
                            String d3 = priceSummaryDraft.getValue();
                            // Commas are removed only for the digits test, so "1,299" passes while
                            // "12.50" or "-5" fail and add nothing; the original string, commas
                            // included, is what reaches parseFloat.
                            if (TextUtils.isDigitsOnly(d3 == null ? null : kotlin.text.StringsKt.replace(d3, ",", "", false))) {
                                String d4 = priceSummaryDraft.getValue();
                                f3 += d4 == null ? 0.0f : FormatExtensionsKt.parseFloat(d4);
                            }
                            break;
                        }
                    }
                    // the single "total_assembly_charges" entry, if exactly one exists
                    Iterable n02 = next.getValue().getPriceSummary();
                    // A null summary skips only the assembly scan and moves on to the next item;
                    // this item's shipping amount has already been added.
                    if (n02 == null) {
                        continue;
                    }
                    Iterator it4 = n02.iterator();
                    boolean z2 = false;
                    Object obj2 = null;
                    // This mirrors the shipping scan: two total_assembly_charges rows, no such
                    // row, or a value that fails the digits test leaves f2 unchanged for this
                    // item.
                    while (true) {
                        if (it4.hasNext()) {
                            Object next3 = it4.next();
                            if (!ch.qos.logback.core.pattern.util.b.f(((PriceSummaryDraft) next3).getTag(), "total_assembly_charges")) {
                                continue;
                            }
                            if (!z2) {
                                z2 = true;
                                obj2 = next3;
                                continue;
                            }
                            obj2 = null;
                        } else if (!z2) {
                            obj2 = null;
                        }
                        PriceSummaryDraft priceSummaryDraft2 = (PriceSummaryDraft) obj2;
                        if (priceSummaryDraft2 == null) {
                            break;
                        }
                        String d5 = priceSummaryDraft2.getValue();
                        if (TextUtils.isDigitsOnly(d5 == null ? null : kotlin.text.StringsKt.replace(d5, ",", "", false))) {
                            String d6 = priceSummaryDraft2.getValue();
                            f2 += d6 == null ? 0.0f : FormatExtensionsKt.parseFloat(d6);
                        }
                        break;
                    }
                }
                // With no qualifying rows in any item, both totals are sent as 0.0.
                f0Var.put("total_delivery_charges", Float.valueOf(f3));
                f0Var.put("total_assembly_charges", Float.valueOf(f2));
                // Unlike the cashback and promo credits below, which default to 0.0 when null,
                // debitBucketAmount has no fallback before parseFloat.
                String r = d2.getDebitBucketAmount();
                ch.qos.logback.core.pattern.util.b.l(r, "it.debitBucketAmount");
                f0Var.put("total_wallet_credits_used", Float.valueOf(FormatExtensionsKt.parseFloat(r)));
                Float cashbackCreditsUsed = d2.getCashbackCreditsUsed();
                f0Var.put("total_wallet_cashback_credits_used",
                        Float.valueOf(cashbackCreditsUsed == null ? 0.0f : cashbackCreditsUsed.floatValue()));
                Float promoCreditsUsed = d2.getPromoCreditsUsed();
                f0Var.put("total_wallet_promo_credits_used",
                        Float.valueOf(promoCreditsUsed == null ? 0.0f : promoCreditsUsed.floatValue()));
                // Each product's fields are built in f0Var2, which is handed to a fresh f0Var3
                // under the key "items"; the f0Var3 objects make up the products list in item-map
                // order.
                ArrayList arrayList5 = new ArrayList<>();
                for (CartItemModel next4 : d2.getCartItemList().values()) {
                    com.segment.analytics.f0 f0Var2 = new com.segment.analytics.f0();
                    String brand = next4.getBrand();
                    if (brand == null) {
                        brand = "";
                    }
                    f0Var2.put("brand", brand);
                    String itemName = next4.getItemName();
                    if (itemName == null) {
                        itemName = "";
                    }
                    f0Var2.put("name", itemName);
                    String itemId = next4.getItemId();
                    if (itemId == null) {
                        itemId = "";
                    }
                    f0Var2.put("pid", itemId);
                    f0Var2.put("url", ch.qos.logback.core.pattern.util.b.u("https://www.shop.example", next4.getItemUrl()));
                    f0Var2.put("mrp", Float.valueOf(next4.getItemPrice()));
                    f0Var2.put("offer_price", Float.valueOf(next4.getOfferPrice()));
                    f0Var2.put("qty", Integer.valueOf(next4.getItemQuantity()));
                    f0Var2.put("sku_id", next4.getSku());
                    f0Var2.put("special_price", Float.valueOf(next4.getSpecialPrice()));
                    f0Var2.put("assembly_required", Boolean.valueOf(next4.isAssemblyRequired()));
                    f0Var2.put("delivery_required", Boolean.valueOf(next4.isDeliveryRequired()));
                    f0Var2.put("assembly_charges", Float.valueOf(next4.getAssemblyCharges()));
                    f0Var2.put("delivery_charges", Float.valueOf(next4.getDeliveryCharges()));
                    f0Var2.put("discount_vip", Float.valueOf(next4.getDiscountValue()));
                    List<String> categoryDescent = next4.getCategoryDescent();
                    // Index 0 is never sent and levels start at index 1, so a descent of size 3
                    // gives category_meta from index 1 and category_l1 from index 2, and entries
                    // past index 5 are dropped.
                    if (categoryDescent != null && FormatExtensionsKt.isNotEmpty(categoryDescent)) {
                        int size = categoryDescent.size();
                        if (size > 1) {
                            f0Var2.put("category_meta", categoryDescent.get(1));
                            if (size > 2) {
                                f0Var2.put("category_l1", categoryDescent.get(2));
                                if (size > 3) {
                                    f0Var2.put("category_l2", categoryDescent.get(3));
                                    if (size > 4) {
                                        f0Var2.put("category_l3", categoryDescent.get(4));
                                        if (size > 5) {
                                            f0Var2.put("category_l4", categoryDescent.get(5));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    f0Var2.put("dimensions", next4.getDimension());
                    f0Var2.put("primary_material", next4.getPrimaryMaterial());
                    f0Var2.put("rating_count", Integer.valueOf(next4.getRatingCount()));
                    f0Var2.put("rating", next4.getRating());
                    // Only the first featured product's label is sent as tag, with null becoming
                    // ""; when the list is empty the key is absent.
                    if (FormatExtensionsKt.isNotEmpty(next4.getFeaturedProducts())) {
                        String tag = ((FeaturedProduct) next4.getFeaturedProducts().get(0)).getLabel();
                        if (tag == null) {
                            tag = "";
                        }
                        f0Var2.put("tag", tag);
                    }
                    com.segment.analytics.f0 f0Var3 = new com.segment.analytics.f0();
                    f0Var3.i("items", f0Var2);
                    arrayList5.add(f0Var3);
                }
                f0Var.put("products", arrayList5);
                SegmentEvent segmentEvent = SegmentEvent.CHECKOUT_STARTED;
                androidx.room.i.putWithEncoded(f0Var, "platform", "app_android", "fet-id", "pf_session_id");
                // The event is sent under CHECKOUT_STARTED's event name, using the application
                // context rather than the fragment's.
                com.segment.analytics.c.i(PfApplication.instance.getApplicationContext()).h(segmentEvent.getEventName(), f0Var);
            }
            // The count sums quantities, not lines, so items with quantities 2 and 3 give a
            // totalItemQty of 5.
            Map<String, CartItemModel> cartItemList3 = cartMainModel.getCartItemList();
            ch.qos.logback.core.pattern.util.b.l(cartItemList3, "cartMainModel.cartItemList");
            int i3 = 0;
            for (Map.Entry<String, CartItemModel> entry : cartItemList3.entrySet()) {
                i3 += entry.getValue().getItemQuantity();
            }
            boolean buyNow = cartFragment.buyNow;
            B2BErrorCallback interaction = (B2BErrorCallback) cartFragment.interactionLazy.getValue();
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("is_assembly_issue_shown", false);
            bundle2.putBoolean("is_extressCheckout", true);
            bundle2.putBoolean("buy_now", buyNow);
            // The static interactionListener is assigned before the address screen is shown, so it
            // is already in place by the time the payment page opens.
            CheckoutPaymentFragment.interactionListener = interaction;
            bundle2.putInt("totalItemQty", i3);
            // is_checkout_flow and is_extressCheckout are always true here and
            // is_assembly_issue_shown is always false; only buy_now and totalItemQty vary from
            // click to click.
            bundle2.putBoolean("is_checkout_flow", true);
            // the address step comes first; its place-order opens the payment page
            Fragment checkoutPaymentFragment = new com.app.pepperfry.checkoutAddress.fragment.CheckoutAddressFragment();
            checkoutPaymentFragment.setArguments(bundle2);
            Navigator2.instance.replaceFragment(checkoutPaymentFragment, true);
        } else {
            String string = cartFragment.getResources().getString(R.string.remove);
            ch.qos.logback.core.pattern.util.b.l(string, "resources.getString(R.string.remove)");
            // The remove string goes first, followed by the postal code, the number of
            // checkoutItems as text and the list itself.
            cartFragment.showFooterDialog(string, cartFragment.postalCode, String.valueOf(cartFragment.checkoutItems.size()), cartFragment.checkoutItems);
        }
    }
}
