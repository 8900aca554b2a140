/*
 * Dispatches clicks for many unrelated screens through one listener type. Kind picks one of
 * fifteen numbered actions or the default, and target is cast to the screen, view holder, adapter
 * or model that action needs. Most actions dismiss something, navigate (back, to my orders, to a
 * link or to a web view), or pass the click to a listener held by the target. When that listener
 * is null they return without doing anything. A mismatched kind and target fails with a
 * ClassCastException on click.
 */
package com.app.pepperfry.cart.fragment.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkout.fragment.OrderStatusFragment;
import com.app.pepperfry.checkoutNew.fragment.B2bPaymentErrorFragment;
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment;
import com.app.pepperfry.checkoutNew.interaction.B2bPaymentErrorListener;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.common.cms.ui.PFWebViewFragment;
import com.app.pepperfry.common.navigation.NavigationArgs;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.emi.EmiTenureDialogFragment;
import com.app.pepperfry.emi.model.EmiBreakupData;
import com.app.pepperfry.home.bus.BottomBarController;
import com.app.pepperfry.home.contracts.BottomBarCallback;
import com.app.pepperfry.home.hamburger.HamburgerAction;
import com.app.pepperfry.home.hamburger.UserHeaderView;
import com.app.pepperfry.home.hamburger.listeners.HamburgerItemListener;
import com.app.pepperfry.home.hamburger.model.HamburgerItemModel;
import com.app.pepperfry.home.hamburger.viewholder.DropDownViewHolder;
import com.app.pepperfry.home.main.model.HomeBanner;
import com.app.pepperfry.home.main.model.SocialModel;
import com.app.pepperfry.homeRd.fragment.PostRegBannerFragment;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.main.model.StaticConfigModel;
import com.app.pepperfry.notifications.NotificationListFragment;
import com.app.pepperfry.nps.fragment.NpsFragment;
import com.app.pepperfry.omnichannel.landing.OcLandingFragment;
import com.app.pepperfry.user.account.adapter.MyAccountAdapter;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import com.app.pepperfry.user.account.ui.MobileOtpCallback;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet;
import com.app.pepperfry.wishlist.fragment.WishlistFragment;

import java.util.List;

import kotlin.text.StringsKt;

/* Click listener shared by several screens; kind selects the action run on target. */
public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Values 0 to 14 select an action; any other value runs the default, which expects a
     * WishlistFragment target.
     */
    public final int kind;

    /**
     * Cast on each click to whatever kind demands; for kind 5 it is a data model rather than a
     * screen.
     */
    public final Object target;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // z is used only by kind 3 and url only by kind 11; both start from their initial values
        // on every click.
        boolean z = false;
        String url = null;
        switch (this.kind) {
            case 0:
                CouponFragment couponFragment = (CouponFragment) this.target;
                CouponCallbacks couponCallbacks = CouponFragment.retainedCallback;
                b.m(couponFragment, "this$0");
                // The screen is left first; after that, any retained static callback is told to
                // reset, and with none registered the click only navigates back.
                couponFragment.navigateBack();
                CouponCallbacks couponCallbacks2 = CouponFragment.retainedCallback;
                if (couponCallbacks2 == null) {
                    return;
                }
                couponCallbacks2.onReset();
                return;
            case 1:
                OrderStatusFragment orderStatusFragment = (OrderStatusFragment) this.target;
                int orderStatusState = OrderStatusFragment.INIT_STATE;
                orderStatusFragment.dismissLoader();
                return;
            case 2:
                B2bPaymentErrorFragment b2bPaymentErrorFragment = (B2bPaymentErrorFragment) this.target;
                b.m(b2bPaymentErrorFragment, "this$0");
                // The dialog is dismissed before the listener is told, and the listener is
                // optional.
                b2bPaymentErrorFragment.dismissDialog();
                B2bPaymentErrorListener paymentErrorListener = b2bPaymentErrorFragment.listener;
                if (paymentErrorListener == null) {
                    return;
                }
                paymentErrorListener.onDismissed();
                return;
            case 3:
                CheckoutPaymentFragment checkoutPaymentFragment = (CheckoutPaymentFragment) this.target;
                b.m(checkoutPaymentFragment, "this$0");
                RecyclerView recyclerView = (RecyclerView) checkoutPaymentFragment.findCachedView(ViewIds.rvPriceSummary);
                // Visibility 8 is View.GONE. A hidden price summary is therefore expanded on this
                // click and a shown one collapsed, and the arrow turns to 180 degrees when
                // expanding and back to 0 when collapsing.
                int visibility = recyclerView.getVisibility();
                ((ImageView) checkoutPaymentFragment.findCachedView(ViewIds.ivArrow)).setRotation(visibility == 8 ? 180.0f : 0.0f);
                ViewExtensionsKt.setVisibleOrGone((RecyclerView) checkoutPaymentFragment.findCachedView(ViewIds.rvPriceSummary), visibility == 8);
                PfTextView pfTextView = (PfTextView) checkoutPaymentFragment.findCachedView(ViewIds.tvBusinessPurchase);
                // The business purchase label appears only when the summary is being expanded and
                // the session marks a business purchase; collapsing always hides it.
                if (visibility == 8 && checkoutPaymentFragment.getSessionData().isBusinessPurchase()) {
                    z = true;
                }
                ViewExtensionsKt.setVisibleOrGone(pfTextView, z);
                return;
            case 4:
                OrderStatusFragment2 orderStatusFragment2 = (OrderStatusFragment2) this.target;
                int orderStatusIndex = OrderStatusFragment2.DEFAULT_INDEX;
                b.m(orderStatusFragment2, "this$0");
                // The current screen is replaced by a my-orders fragment built from an empty
                // Bundle.
                Fragment myOrdersFragment = NavigationArgs.getFragment("my_orders", new Bundle());
                b.l(myOrdersFragment, "getFragment(FragmentFactory.MY_ORDERS, Bundle())");
                Navigator2.instance.replaceFragment(myOrdersFragment, true);
                return;
            case 5:
                EmiBreakupData emiBreakupData = (EmiBreakupData) this.target;
                int emiState = EmiTenureDialogFragment.INIT_STATE;
                b.m(emiBreakupData, "$model");
                String linkUrl = emiBreakupData.getLinkUrl();
                // A model without a link URL makes the click do nothing.
                if (linkUrl == null) {
                    return;
                }
                androidx.appcompat.view.f.c(Navigator2.instance, linkUrl, null);
                return;
            case 6:
                UserHeaderView userHeaderView = (UserHeaderView) this.target;
                int userHeaderState = UserHeaderView.INIT_STATE;
                b.m(userHeaderView, "this$0");
                HamburgerItemListener hamburgerItemListener = userHeaderView.hamburgerListener;
                // With no hamburger listener attached, the sign-up action is dropped.
                if (hamburgerItemListener == null) {
                    return;
                }
                hamburgerItemListener.onHamburgerAction(HamburgerAction.ACTION_SIGN_UP);
                return;
            case 7:
                DropDownViewHolder dropDownViewHolder = (DropDownViewHolder) this.target;
                b.m(dropDownViewHolder, "this$0");
                HamburgerItemModel hamburgerItemModel = dropDownViewHolder.item;
                // Selection is forwarded only for a non-null item with no sub-items that passes
                // the expanded check against Boolean.FALSE; any other click is ignored.
                if (hamburgerItemModel == null || hamburgerItemModel.hasSubItems() || !b.f(dropDownViewHolder.expanded, Boolean.FALSE)) {
                    return;
                }
                DropDownViewHolder.ItemSelectListener<HamburgerItemModel> itemSelectListener = dropDownViewHolder.clickListener;
                if (itemSelectListener == null) {
                    return;
                }
                itemSelectListener.onItemSelected(hamburgerItemModel);
                return;
            case 8:
                PostRegBannerFragment postRegBannerFragment = (PostRegBannerFragment) this.target;
                PostRegBannerFragment.Factory factory = PostRegBannerFragment.FACTORY;
                b.m(postRegBannerFragment, "this$0");
                postRegBannerFragment.dismiss();
                // The comparison is case-sensitive (ignoreCase is false), so only a source of
                // exactly Profile switches to tab 0 after the dismissal.
                if (!StringsKt.equals(postRegBannerFragment.source, "Profile", false)) {
                    return;
                }
                BottomBarController.instance.selectTab(0);
                return;
            case 9:
                BaseFragment baseFragment = (BaseFragment) this.target;
                int zeroValue = BaseFragment.ZERO_VALUE;
                b.m(baseFragment, "this$0");
                BottomBarCallback bottomBarCallback = baseFragment.homeTabListener;
                // The home tab callback is optional; without one, the click does nothing.
                if (bottomBarCallback == null) {
                    return;
                }
                bottomBarCallback.onHomeTabSelected();
                return;
            case 10:
                NotificationListFragment notificationListFragment = (NotificationListFragment) this.target;
                int notificationFlags = NotificationListFragment.DEFAULT_FLAGS;
                b.m(notificationListFragment, "this$0");
                // A new authentication sheet is built on every click, tagged with source
                // notification, and shown through the parent fragment manager.
                AuthenticationBottomSheet authenticationBottomSheet = new AuthenticationBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("source", "notification");
                authenticationBottomSheet.setArguments(bundle);
                authenticationBottomSheet.showSheet(notificationListFragment.getParentFragmentManager(), "");
                return;
            case 11:
                NpsFragment npsFragment = (NpsFragment) this.target;
                int npsState = NpsFragment.INIT_STATE;
                b.m(npsFragment, "this$0");
                // The share channel and tracking event are recorded before the config lookup, so
                // they are set even when no social config exists and nothing opens.
                npsFragment.shareChannel = "twitter";
                npsFragment.eventTracker.track("share");
                StaticConfigModel staticConfig = npsFragment.configRepository.getStaticConfig();
                SocialModel socialModel = staticConfig == null ? null : staticConfig.getSocialModel();
                if (socialModel == null) {
                    return;
                }
                PFWebViewFragment pFWebViewFragment = new PFWebViewFragment();
                Bundle bundle2 = new Bundle();
                List<HomeBanner> icons2 = socialModel.getIcons();
                HomeBanner titleBanner;
                String title;
                // Title and URL both come from the icon at selectedIndex; a null icon list or a
                // null entry leaves that value null in the bundle.
                if (icons2 != null && (titleBanner = icons2.get(npsFragment.selectedIndex)) != null) {
                    title = titleBanner.getTitle();
                } else {
                    title = null;
                }
                bundle2.putString("webview_title", title);
                List<HomeBanner> icons3 = socialModel.getIcons();
                if (icons3 != null) {
                    HomeBanner urlBanner = icons3.get(npsFragment.selectedIndex);
                    if (urlBanner != null) {
                        url = urlBanner.getUrl();
                    }
                }
                bundle2.putString("LOAD_URL", url);
                // PLAIN_URL is stored alongside the URL for the web view fragment to read, and the
                // web view then replaces the current screen.
                bundle2.putBoolean("PLAIN_URL", true);
                pFWebViewFragment.setArguments(bundle2);
                Navigator2.instance.replaceFragment(pFWebViewFragment, true);
                return;
            case 12:
                OcLandingFragment ocLandingFragment = (OcLandingFragment) this.target;
                int ocLandingState = OcLandingFragment.DEFAULT_INDEX;
                b.m(ocLandingFragment, "this$0");
                ocLandingFragment.navigateBack();
                return;
            case 13:
                MyAccountAdapter myAccountAdapter = (MyAccountAdapter) this.target;
                int headerViewType = MyAccountAdapter.HeaderHolder.viewType;
                b.m(myAccountAdapter, "this$0");
                MyAccountAdapter.sendAccountInfo(myAccountAdapter);
                return;
            case 14:
                EditAccountFragment editAccountFragment = (EditAccountFragment) this.target;
                int layoutVersion = EditAccountFragment.LAYOUT_VERSION;
                b.m(editAccountFragment, "this$0");
                AppCompatEditText appCompatEditText = (AppCompatEditText) editAccountFragment.getCachedView(ViewIds.etMobile);
                b.l(appCompatEditText, "etMobile");
                // An OTP is requested only when the trimmed mobile text passes isValidPhone;
                // otherwise the click does nothing.
                if (FormatExtensionsKt.isValidPhone(ViewExtensionsKt.getTrimmedText(appCompatEditText))) {
                    LoginViewModel loginViewModel = editAccountFragment.getLoginViewModel();
                    AppCompatEditText appCompatEditText2 = (AppCompatEditText) editAccountFragment.getCachedView(ViewIds.etMobile);
                    b.l(appCompatEditText2, "etMobile");
                    // The field is read a second time for the request, and the result is observed
                    // with a MobileOtpCallback bound to this fragment.
                    editAccountFragment.observe(loginViewModel.requestOtp("mobile_update", ViewExtensionsKt.getTrimmedText(appCompatEditText2)), new MobileOtpCallback(editAccountFragment));
                    return;
                }
                return;
            default:
                WishlistFragment wishlistFragment = (WishlistFragment) this.target;
                int wishlistPosition = WishlistFragment.DEFAULT_POSITION;
                b.m(wishlistFragment, "this$0");
                // getActivity returns null when the fragment is not attached, and in that case the
                // click is ignored.
                MainActivity mainActivity = (MainActivity) wishlistFragment.getActivity();
                if (mainActivity == null) {
                    return;
                }
                mainActivity.updateUserState();
                return;
        }
    }
}
