/*
 * Packs many small callbacks into one class: each instance stores a selector in a and one captured
 * object in b_3, and whichever interface method is called casts b_3 to the type its branch needs
 * and runs that branch. accept serves RxJava consumers, most of them error handlers that forward a
 * Throwable to a view model. apply transforms a stream value for the delivery-issue,
 * order-tracking and write-to-us flows. onActivityResult and e ignore the selector and always
 * treat b_3 as a WelraroWebView or a ClipFeedbackFragment. A selector paired with the wrong object
 * type fails with ClassCastException at the cast, and a selector without its own case falls to
 * that switch's default branch.
 */
package ai.welraro.android.wrapper.sdk;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.checkoutNew.orderstatus.vm.OrderStatusViewModel;
import com.app.pepperfry.clip.fragment.ClipFeedbackFragment;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.delivery_issue.vm.DeliveryIssueViewModel;
import com.app.pepperfry.home.hamburger.model.HamburgerContent;
import com.app.pepperfry.home.hamburger.model.HamburgerLink;
import com.app.pepperfry.home.hamburger.redesign.HamburgerViewModel;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.networking.ResponseStatus;
import com.app.pepperfry.needhelp.fragment.NeedHelpFragment;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BookFreeConsultationDetailsViewModel;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorViewModel;
import com.app.pepperfry.pepperfry_social.SocialViewModel;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.review.ReviewViewModel;
import com.app.pepperfry.trackyourorder.item.models.TyoItemResponseModel;
import com.app.pepperfry.trackyourorder.milestone.models.Milestone;
import com.app.pepperfry.trackyourorder.milestone.models.MilestoneDates;
import com.app.pepperfry.trackyourorder.milestone.models.MilestoneDetails;
import com.app.pepperfry.trackyourorder.milestone.models.MilestoneResponse;
import com.app.pepperfry.trackyourorder.vm.TrackOrderStatusViewModel;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.util.PfStore;
import com.app.pepperfry.vip.models.wishlist.WishlistModel;
import com.app.pepperfry.wallet.vm.WalletViewModel;
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModel;
import com.app.pepperfry.writetous.query.models.OrderDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class a_2 implements androidx.activity.result.ActivityResultCallback, io.reactivex.functions.Consumer, com.fueled.snippety.core.a_2.e,
        io.reactivex.functions.Function {
    // Selects which captured callback runs.
    public final int a;
    /**
     * Captured receiver whose required runtime type is set by a: for example 1 needs a
     * CheckoutAddressViewModel and 11 needs a TrackOrderStatusViewModel.
     */
    public final Object b_3;

    /**
     * The captured object comes first and the selector second, so new a_2(viewModel, 7) builds the
     * studio-locator error handler that accept runs.
     */
    public a_2(Object obj, int i) {
        this.a = i;
        this.b_3 = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Every selector without its own case here, such as 3, 4 or 11, reaches the default wallet
        // branch, so calling accept on an instance built with 4 or 11 casts b_3 to
        // WalletViewModel.
        switch (this.a) {
            case 1:
                KBaseViewModel checkoutAddressViewModel = (CheckoutAddressViewModel) this.b_3;
                Throwable checkoutError = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(checkoutAddressViewModel, "this$0");
                // Loading is hidden before the error reaches handleError, so it is already cleared
                // even if handleError throws.
                androidx.appcompat.widget.j.hideLoading(checkoutAddressViewModel.getLoadingSource());
                ch.qos.logback.core.pattern.util.b.l(checkoutError, "it");
                checkoutAddressViewModel.handleError(checkoutError);
                return;
            case 2:
                OrderStatusViewModel orderStatusViewModel = (OrderStatusViewModel) this.b_3;
                OrderStatusResponse orderStatusResponse = (OrderStatusResponse) obj;
                ch.qos.logback.core.pattern.util.b.m(orderStatusViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(orderStatusResponse, "it");
                // Success path for order status: the response goes unchanged to handleOrderStatus.
                orderStatusViewModel.handleOrderStatus(orderStatusResponse);
                return;
            case 5:
                HamburgerViewModel hamburgerViewModel = (HamburgerViewModel) this.b_3;
                HamburgerContent hamburgerContent = (HamburgerContent) obj;
                ch.qos.logback.core.pattern.util.b.m(hamburgerViewModel, "this$0");
                HamburgerLink link = hamburgerContent.getLink();
                // Content without a link is ignored; otherwise only the link's URL is passed to
                // updateHamburgerInfo$default, with null in the other explicit argument slots.
                if (link != null) {
                    HamburgerViewModel.updateHamburgerInfo$default(hamburgerViewModel, null, link.getUrl(), null, null, 29);
                    return;
                }
                return;
            case 6:
                BookFreeConsultationDetailsViewModel consultationViewModel = (BookFreeConsultationDetailsViewModel) this.b_3;
                RemoteResponse remoteResponse = (RemoteResponse) obj;
                ch.qos.logback.core.pattern.util.b.m(consultationViewModel, "this$0");
                // Any emission here is treated as a failure: the step index goes back to 0 and
                // loading is hidden before TRUE is posted, so the form is at its first step by the
                // time observers see the error.
                consultationViewModel.currentStepIndex = 0;
                androidx.appcompat.widget.j.hideLoading(consultationViewModel.getLoadingSource());
                consultationViewModel.errorStateLiveData.postValue(Boolean.TRUE);
                return;
            case 7:
                StudioLocatorViewModel studioLocatorViewModel = (StudioLocatorViewModel) this.b_3;
                Throwable studioError = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(studioLocatorViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(studioError, "it");
                studioLocatorViewModel.handleError(studioError);
                return;
            case 8:
                SocialViewModel socialViewModel = (SocialViewModel) this.b_3;
                Throwable socialError = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(socialViewModel, "this$0");
                androidx.appcompat.widget.j.hideLoading(socialViewModel.getLoadingSource());
                ch.qos.logback.core.pattern.util.b.l(socialError, "it");
                socialViewModel.handleError(socialError);
                return;
            case 9:
                ProductActionsViewModel productActionsViewModel = (ProductActionsViewModel) this.b_3;
                RemoteResponseV2 remoteResponseV2 = (RemoteResponseV2) obj;
                ch.qos.logback.core.pattern.util.b.m(productActionsViewModel, "this$0");
                // Nothing changes for a null response or a status that isSuccess does not accept;
                // the store and the wishlist LiveData keep their old values.
                if (remoteResponseV2 != null && com.payu.custombrowser.util.d.isSuccess(remoteResponseV2.getStatus())) {
                    WishlistModel wishlistModel = (WishlistModel) remoteResponseV2.getData();
                    // When isNotEmptyList accepts the ids, they replace the stored ones through
                    // setWishlistProductIds; a null data object or a list it rejects clears
                    // wishlistProductIds and sets wishlistCount to 0 directly.
                    if (FormatExtensionsKt.isNotEmptyList(wishlistModel == null ? null : wishlistModel.getWishlistProductIds())) {
                        PfStore pfStore = productActionsViewModel.pfStore;
                        WishlistModel wishlistModel2 = (WishlistModel) remoteResponseV2.getData();
                        pfStore.setWishlistProductIds(wishlistModel2 == null ? null : wishlistModel2.getWishlistProductIds());
                    } else {
                        PfStore pfStore2 = productActionsViewModel.pfStore;
                        pfStore2.wishlistProductIds.clear();
                        pfStore2.wishlistCount = 0;
                    }
                    // The response is posted only after pfStore is updated, so observers that read
                    // the store see the new ids.
                    androidx.lifecycle.MutableLiveData<RemoteResponseV2<WishlistModel>> wishlist = productActionsViewModel.wishlist;
                    if (wishlist != null) {
                        wishlist.postValue(remoteResponseV2);
                        return;
                    } else {
                        // A null wishlist field is not skipped silently: the branch ends at throw
                        // null, which raises NullPointerException.
                        ch.qos.logback.core.pattern.util.b.w("wishListLivedata");
                        throw null;
                    }
                } else {
                    return;
                }
            case 10:
                ReviewViewModel reviewViewModel = (ReviewViewModel) this.b_3;
                Throwable reviewError = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(reviewViewModel, "this$0");
                // Whatever the Throwable, every review failure posts the same ERROR Resource with
                // FALSE as data and a fixed message.
                reviewViewModel.submitLiveData.postValue(new Resource<>(ResponseStatus.ERROR, Boolean.FALSE, "Something went wrong.", null));
                return;
            case 12:
                LoginViewModel loginViewModel = (LoginViewModel) this.b_3;
                Throwable loginError = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(loginViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(loginError, "it");
                loginViewModel.handleError(loginError);
                return;
            case 13:
                com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel loginV2ViewModel = (com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel) this.b_3;
                Throwable loginV2Error = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(loginV2ViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(loginV2Error, "it");
                loginV2ViewModel.handleError(loginV2Error);
                // Beyond handleError, this login flow also posts the Throwable's message, which
                // getMessage may return as null.
                loginV2ViewModel.messageLiveData.postValue(loginV2Error.getMessage());
                return;
            default:
                WalletViewModel walletViewModel = (WalletViewModel) this.b_3;
                Throwable walletError = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(walletViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(walletError, "it");
                walletViewModel.handleError(walletError);
                // loadingHistory is reset only after handleError returns; if handleError throws,
                // it stays true.
                walletViewModel.loadingHistory = false;
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Runs whatever a holds; b_3 must be a WelraroWebView.
        WelraroWebView webView = (WelraroWebView) this.b_3;
        Uri uri = (Uri) obj;
        int i = WelraroWebView.i;
        ch.qos.logback.core.pattern.util.b.m(webView, "this$0");
        // The pending ValueCallback in the web view's d field gets a one-element array for a
        // returned Uri, or null when the result has no Uri; if no callback is pending, the result
        // is dropped.
        ValueCallback callback = webView.d;
        if (uri != null) {
            if (callback != null) {
                callback.onReceiveValue(new Uri[]{uri});
            }
        } else if (callback != null) {
            callback.onReceiveValue(null);
        }
    }

    /**
     * Ignores a; b_3 must be a ClipFeedbackFragment.
     */
    @Override
    public final void e() {
        // Replaces the current screen with the help fragment first, then calls dismiss on this
        // fragment.
        com.google.android.material.bottomsheet.BottomSheetDialogFragment fragment = (ClipFeedbackFragment) this.b_3;
        int index = ClipFeedbackFragment.INDEX_ZERO;
        ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
        Navigator2.instance.replaceFragment(new NeedHelpFragment(), true);
        fragment.dismiss();
    }

    @Override
    public final Object apply(Object obj) {
        // Only 4 and 11 have cases; every other selector takes the default write-to-us branch and
        // must come with a WriteToUsQueryViewModel.
        switch (this.a) {
            case 4:
                DeliveryIssueViewModel deliveryIssueViewModel = (DeliveryIssueViewModel) this.b_3;
                // The wishlist call emits the RemoteResponse; its data is the cart.
                CartResponse cartResponse = (CartResponse) ((RemoteResponse) obj).getData();
                ch.qos.logback.core.pattern.util.b.m(deliveryIssueViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.m(obj, "it");
                // The store is touched only when the payload is a cart whose product ids
                // isNotEmptyList accepts; otherwise it is left unchanged.
                if (cartResponse != null && FormatExtensionsKt.isNotEmptyList(cartResponse.getProductIds())) {
                    // For ids [p1, p2], setItemIds first gets a mutable copy [p1, p2], and the
                    // loop below then calls addItemId with p1 and then p2.
                    deliveryIssueViewModel.pfStore.setItemIds(CollectionsKt.toMutableList(cartResponse.getProductIds()));
                    if (FormatExtensionsKt.isNotEmptyList(cartResponse.getCartItems())) {
                        deliveryIssueViewModel.pfStore.setCartItems(cartResponse.getCartItems(), 2);
                    } else {
                        // An empty cart item list still stores the ids; only the cart items are
                        // cleared.
                        deliveryIssueViewModel.pfStore.clearCartItems();
                    }
                    for (String productId : cartResponse.getProductIds()) {
                        deliveryIssueViewModel.pfStore.addItemId(productId);
                    }
                }
                // Returns obj unchanged, so downstream operators see the same response and this
                // branch acts only through the store.
                return obj;
            case 11:
                TrackOrderStatusViewModel trackOrderViewModel = (TrackOrderStatusViewModel) this.b_3;
                MilestoneResponse milestoneResponse = (MilestoneResponse) obj;
                ch.qos.logback.core.pattern.util.b.m(trackOrderViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.m(milestoneResponse, "it");
                // A null milestone list returns the response as it is; otherwise the milestones,
                // their dates and their details are recoloured in place.
                ArrayList<Milestone> milestones = milestoneResponse.getMilestones();
                if (milestones != null) {
                    // i is the milestone's position and i2 the next one; the i >= 0 check fails
                    // only after the int counter overflows, which ends in throwIndexOverflow.
                    int i = 0;
                    for (Object next : milestones) {
                        int i2 = i + 1;
                        HashMap<String, String> attributes = null;
                        if (i >= 0) {
                            Milestone milestone = (Milestone) next;
                            // Index 0 gets the gradient end color and every later milestone gets
                            // the stroke color; the same first-versus-rest rule colors the dates
                            // and details below.
                            if (i == 0) {
                                milestone.textColor = ((Number) trackOrderViewModel.gradientEndColor.getValue()).intValue();
                            } else {
                                milestone.textColor = trackOrderViewModel.getStrokeColor();
                            }
                            // The tracked item is re-read for each milestone. When its attributes
                            // map holds the milestone key, that value replaces the title; a
                            // missing item, map or key keeps the current title.
                            TyoItemResponseModel itemResponse = trackOrderViewModel.itemTrackLiveData.getValue();
                            if (itemResponse != null) {
                                attributes = itemResponse.attributes;
                            }
                            if (attributes != null && attributes.containsKey(milestone.getKey())) {
                                milestone.title = attributes.get(milestone.getKey());
                            }
                            // Only the last index gets 4 and the rest get 0: with three
                            // milestones, indexes 0 and 1 get 0 and index 2 gets 4. A single
                            // milestone is both first and last, so it gets 4.
                            milestone.separatorVisibility = i == kotlin.collections.CollectionsKt.getLastIndex(milestones) ? 4 : 0;
                            Iterable milestoneDates = milestone.getMilestoneDates();
                            if (milestoneDates != null) {
                                for (MilestoneDates milestoneDate : (Iterable<MilestoneDates>) milestoneDates) {
                                    if (i == 0) {
                                        milestoneDate.textColor = trackOrderViewModel.getPrimaryTextColor();
                                    } else {
                                        milestoneDate.textColor = trackOrderViewModel.getStrokeColor();
                                    }
                                    Iterable milestoneDetails = milestoneDate.getMilestoneDetails();
                                    if (milestoneDetails != null) {
                                        Iterator it = milestoneDetails.iterator();
                                        while (it.hasNext()) {
                                            MilestoneDetails details = (MilestoneDetails) it.next();
                                            // A failed detail is always red, whatever its
                                            // position. Both timeColor and labelColor hold color ints
                                            // here.
                                            if (details.isFailed()) {
                                                details.timeColor = ((Number) trackOrderViewModel.errorRedColor.getValue()).intValue();
                                                details.labelColor = ((Number) trackOrderViewModel.errorRedColor.getValue()).intValue();
                                            } else if (i == 0) {
                                                details.labelColor = trackOrderViewModel.getPrimaryTextColor();
                                                details.timeColor = trackOrderViewModel.getDateColor();
                                            } else {
                                                details.timeColor = trackOrderViewModel.getStrokeColor();
                                                details.labelColor = trackOrderViewModel.getStrokeColor();
                                            }
                                        }
                                    }
                                }
                            }
                            // Advanced only after the body, so every check above sees the current
                            // milestone's index.
                            i = i2;
                        } else {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                // Returns the same response object it received, now mutated.
                return milestoneResponse;
            default:
                WriteToUsQueryViewModel writeToUsQueryViewModel = (WriteToUsQueryViewModel) this.b_3;
                // Unlike the other two branches, this one does not return its input.
                OrderDetails orderDetails = (OrderDetails) obj;
                ch.qos.logback.core.pattern.util.b.m(writeToUsQueryViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.m(orderDetails, "it");
                // The result is the product lookup for these order details.
                return writeToUsQueryViewModel.repository.fetchEscalationProducts(orderDetails);
        }
    }
}
