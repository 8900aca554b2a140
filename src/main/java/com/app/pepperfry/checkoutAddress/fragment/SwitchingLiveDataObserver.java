/*
 * Routes LiveData emissions for three screens through one observer, with the constructor's type
 * code choosing the branch. Type 0 shows the emitted text as a toast, reveals the billing address
 * group and unchecks the on/off switch. Type 1 takes a successful hamburger response, rebuilds the
 * user header for a logged-in or guest user, then builds the menu list with dividers and hands it
 * to the fragment's adapter. Any other type handles the main screen's load result. It either shows
 * a non-cancellable force-update dialog, sends a first-time guest to onboarding, or shows home.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.hamburger.UserHeaderView;
import com.app.pepperfry.home.ui.OnBoardingActivity;
import com.app.pepperfry.main.MainActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.firebase.perf.metrics.Trace;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Observer shared by three screens. The type picks the branch and sets what target and each
 * emitted value must be. Type 0 needs a CheckoutAddressFragment with String values, type 1 a
 * HamburgerMenuFragment with a Resource, and any other type a MainActivity. A mismatched
 * pair throws ClassCastException on the first emission, not here.
 */
public final class SwitchingLiveDataObserver implements Observer {
    /**
     * Fixed at construction; 0 and 1 select the fragment branches, and every other value falls to
     * the main-activity branch.
     */
    private final int type;

    public SwitchingLiveDataObserver(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Typed as Object so one field can serve all three screens; each branch casts it to its own
     * class when a value arrives.
     */
    private final Object target;

    @Override
    public final void onChanged(Object obj) {
        // Each case ends in its own return, so control never falls through from one branch into
        // the next.
        switch (type) {
            case 0:
                CheckoutAddressFragment checkoutAddressFragment = (CheckoutAddressFragment) target;
                String str = (String) obj;
                int i = CheckoutAddressFragment.DEFAULT_INDEX;
                ch.qos.logback.core.pattern.util.b.m(checkoutAddressFragment, "this$0");
                checkoutAddressFragment.showToast(str);
                // The billing group is shown and the switch unchecked after every message,
                // including an empty one, so both always end in the same state.
                com.app.pepperfry.kbase.extensions.ViewExtensionsKt.show2((Group) checkoutAddressFragment.findChildView(com.app.pepperfry.ViewIds.groupBillingAddress));
                ((SwitchCompat) checkoutAddressFragment.findChildView(com.app.pepperfry.ViewIds.swOnOff)).setChecked(false);
                return;
            case 1:
                com.app.pepperfry.home.hamburger.redesign.HamburgerFragment menuFragment = (com.app.pepperfry.home.hamburger.redesign.HamburgerFragment) target;
                com.app.pepperfry.kbase.networking.Resource<?> result = (com.app.pepperfry.kbase.networking.Resource<?>) obj;
                                ch.qos.logback.core.pattern.util.b.m(menuFragment, "this$0");
                // Only a successful result that carries data goes further. A null or failed result
                // leaves the header and the menu exactly as they were, with nothing cleared.
                if (result != null && result.isSuccessWithData()) {
                    com.app.pepperfry.home.hamburger.model.HamburgerResponse response = (com.app.pepperfry.home.hamburger.model.HamburgerResponse) result.getData();
                    if (response != null) {
                        com.app.pepperfry.home.hamburger.model.UserHeader userHeader = response.getUserHeader();
                        // Labeled block: breaking out of it skips only the rest of the header
                        // setup, while the menu list below is still built and attached.
                        header:
                        {
                            // Without a user header, the header view keeps whatever it showed
                            // before, but the menu is still rebuilt.
                            if (userHeader != null) {
                                UserHeaderView userHeaderView = (UserHeaderView) menuFragment.getCachedView(com.app.pepperfry.ViewIds.headerView);
                                // The cached header view must exist; a missing one throws
                                // NullPointerException here, before any menu work.
                                Objects.requireNonNull(userHeaderView);
                                int headerBackground = R.drawable.ham_header_background;
                                // Both users get the same inflated layout with opposite sections
                                // visible. Logged-in users see the wallet, name and orders. Guests
                                // see the heading, subheading and cashback section.
                                if (PfApplication.instance.isLoggedIn()) {
                                    if (userHeaderView.getContext() != null) {
                                        // Old children are removed first so repeated emissions
                                        // replace the inflated header instead of stacking copies
                                        // inside it.
                                        userHeaderView.removeAllViewsInLayout();
                                        View inflate = View.inflate(userHeaderView.getContext(), R.layout.view_hamburger_user_header_redesign, userHeaderView);
                                        if (inflate != null) {
                                            // inflate was given the header as root, so the
                                            // returned view is the header itself; this branch
                                            // disables it and sets no listener on it, while its
                                            // inner sections get their own listeners below.
                                            inflate.setEnabled(false);
                                        }
                                        com.squareup.picasso.y requestCreator = com.squareup.picasso.u.d().e(headerBackground);
                                        requestCreator.d_3 = true;
                                        requestCreator.d((AppCompatImageView) inflate.findViewById(com.app.pepperfry.ViewIds.ivHeaderBg), null);
                                        int layWallet = com.app.pepperfry.ViewIds.lay_wallet;
                                        // The wallet id is kept in a local because the same view
                                        // gets a click listener further down.
                                        com.app.pepperfry.kbase.extensions.ViewExtensionsKt.show2((ConstraintLayout) inflate.findViewById(layWallet));
                                        com.app.pepperfry.kbase.extensions.ViewExtensionsKt.show2((ConstraintLayout) inflate.findViewById(com.app.pepperfry.ViewIds.userNameLayout));
                                        com.app.pepperfry.kbase.extensions.ViewExtensionsKt.hide((ConstraintLayout) inflate.findViewById(com.app.pepperfry.ViewIds.lay_cashbackLayout));
                                        String avatarUrl = userHeader.getAvatarUrl();
                                        // Only a null avatar URL switches to the fallback URL; an
                                        // empty but non-null avatar URL is checked as it is, and
                                        // the fallback is not tried.
                                        if (com.app.pepperfry.kbase.extensions.FormatExtensionsKt.isNotEmptyString(avatarUrl == null ? userHeader.getFallbackAvatarUrl() : avatarUrl)) {
                                            int avatarId = com.app.pepperfry.ViewIds.ivAvatar;
                                            com.app.pepperfry.kbase.extensions.ViewExtensionsKt.show2((CircleImageView) inflate.findViewById(avatarId));
                                            ((CircleImageView) inflate.findViewById(avatarId)).setImageResource(0);
                                            String imageUrl = userHeader.getAvatarUrl();
                                            // The URL is chosen by the same null-only rule as the
                                            // check above, together with the login session URI.
                                            com.app.pepperfry.kbase.extensions.ViewExtensionsKt.loadImageWithFallback((CircleImageView) inflate.findViewById(avatarId), imageUrl == null ? userHeader.getFallbackAvatarUrl() : imageUrl, com.app.pepperfry.user.login.vm.LoginViewModel.sessionUri);
                                            com.app.pepperfry.kbase.extensions.ViewExtensionsKt.hide((PfTextView) inflate.findViewById(com.app.pepperfry.ViewIds.tvInitials));
                                        } else if (com.app.pepperfry.kbase.extensions.FormatExtensionsKt.isNotEmptyString(userHeader.getInitials())) {
                                            int avatarId = com.app.pepperfry.ViewIds.ivAvatar;
                                            com.app.pepperfry.kbase.extensions.ViewExtensionsKt.show2((CircleImageView) inflate.findViewById(avatarId));
                                            ((CircleImageView) inflate.findViewById(avatarId)).setImageResource(0);
                                            View avatarView = inflate.findViewById(avatarId);
                                            Context context = inflate.findViewById(avatarId).getContext();
                                            // The avatar gets a circle drawable as its background
                                            // in place of a picture.
                                            avatarView.setBackground(context.getDrawable(R.drawable.profile_circle));
                                            String initials = userHeader.getInitials();

                                            // Placeholder initials skip the rest of the header setup
                                            if (kotlin.text.StringsKt.equals((initials == null ? null : initials.toLowerCase(Locale.ROOT)), "undefinedundefined", false)) {
                                                break header;
                                            }
                                            PfTextView initialsView = (PfTextView) inflate.findViewById(com.app.pepperfry.ViewIds.tvInitials);
                                            ch.qos.logback.core.pattern.util.b.l(initialsView, "tvInitials");
                                            com.app.pepperfry.kbase.extensions.ViewExtensionsKt.setTextIfNotEmpty(initialsView, userHeader.getInitials());
                                        }
                                        ((CircleImageView) inflate.findViewById(com.app.pepperfry.ViewIds.ivAvatar)).setOnClickListener(new com.app.pepperfry.cart.fragment.cart_fragments.ViewActionClickListener(userHeaderView, 4));
                                        PfTextView userNameView = (PfTextView) inflate.findViewById(com.app.pepperfry.ViewIds.tvUsername);
                                        // A blank display name is replaced by the fallback name.
                                        userNameView.setText(com.app.pepperfry.kbase.extensions.FormatExtensionsKt.isBlankString(userHeader.getDisplayName()) ? userHeader.getFallbackName() : userHeader.getDisplayName());
                                        TextView walletBadge = (PfTextView) inflate.findViewById(com.app.pepperfry.ViewIds.tvWalletBadge);
                                        if (!ch.qos.logback.core.pattern.util.b.f(userHeader.getWalletBalance(), "0") && (com.app.pepperfry.kbase.extensions.FormatExtensionsKt.isNotEmptyString(userHeader.getWalletBalance()) || com.app.pepperfry.kbase.extensions.FormatExtensionsKt.isNotEmptyString(userHeader.getWalletText()))) {
                                            String walletBalance = userHeader.getWalletBalance();
                                            // When the badge is shown, it uses the balance, or the
                                            // wallet text when the balance is null.
                                            walletBadge.setText(walletBalance == null ? userHeader.getWalletText() : walletBalance);
                                        } else {
                                            com.app.pepperfry.kbase.extensions.ViewExtensionsKt.hide(walletBadge);
                                        }
                                        TextView orderBadge = (PfTextView) inflate.findViewById(com.app.pepperfry.ViewIds.tvMyOrderBadge);
                                        Number orderCount = userHeader.getOrderCount();
                                        kotlin.Unit handled;
                                        // The handled marker stays null only when the order count
                                        // is null, and that case hides the badge just like a count
                                        // that fails the positive check.
                                        if (orderCount == null) {
                                            handled = null;
                                        } else {
                                            // Number.intValue truncates a fractional count before
                                            // the check, e.g. 2.9 becomes 2 and shows as "2" if it
                                            // passes.
                                            int intValue = orderCount.intValue();
                                            if (com.app.pepperfry.kbase.extensions.FormatExtensionsKt.isPositive(intValue)) {
                                                orderBadge.setText(String.valueOf(intValue));
                                            } else {
                                                com.app.pepperfry.kbase.extensions.ViewExtensionsKt.hide(orderBadge);
                                            }
                                            handled = kotlin.Unit.INSTANCE;
                                        }
                                        if (handled == null) {
                                            com.app.pepperfry.kbase.extensions.ViewExtensionsKt.hide(orderBadge);
                                        }
                                        // The account id is kept in a local because the same view
                                        // gets both its label and a click listener.
                                        int accountId = com.app.pepperfry.ViewIds.tvAccount;
                                        ((PfTextView) inflate.findViewById(accountId)).setText(userHeader.getAccountLabel());
                                        ((ConstraintLayout) inflate.findViewById(layWallet)).setOnClickListener(new com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener2(userHeaderView, 4));
                                        ((ConstraintLayout) inflate.findViewById(com.app.pepperfry.ViewIds.lay_my_orders)).setOnClickListener(new com.app.pepperfry.checkoutNew.fragment.FragmentClickListener(userHeaderView, 3));
                                        ((PfTextView) inflate.findViewById(accountId)).setOnClickListener(new com.app.pepperfry.cart.fragment.cart_fragments.CartNavigationClickListener(userHeaderView, 4));
                                    }
                                } else if (userHeaderView.getContext() != null) {
                                    userHeaderView.removeAllViewsInLayout();
                                    View inflate2 = View.inflate(userHeaderView.getContext(), R.layout.view_hamburger_user_header_redesign, userHeaderView);
                                    if (inflate2 != null) {
                                        inflate2.setEnabled(true);
                                    }
                                    // The background is loaded from a color resource id instead of
                                    // the logged-in drawable.
                                    com.squareup.picasso.u.d().e(R.color.white).d((AppCompatImageView) inflate2.findViewById(com.app.pepperfry.ViewIds.ivHeaderBg), null);
                                    PfTextView headingView = (PfTextView) inflate2.findViewById(com.app.pepperfry.ViewIds.tvHeading);
                                    ch.qos.logback.core.pattern.util.b.l(headingView, "tvHeading");
                                    // Heading and subheading are set as HTML text.
                                    com.app.pepperfry.kbase.extensions.ViewExtensionsKt.setHtmlTextCompat(headingView, userHeader.getHeading());
                                    PfTextView subheadingView = (PfTextView) inflate2.findViewById(com.app.pepperfry.ViewIds.tvSubheading);
                                    ch.qos.logback.core.pattern.util.b.l(subheadingView, "tvSubheading");
                                    com.app.pepperfry.kbase.extensions.ViewExtensionsKt.setHtmlTextCompat(subheadingView, userHeader.getSubheading());
                                    com.app.pepperfry.kbase.extensions.ViewExtensionsKt.hide((ConstraintLayout) inflate2.findViewById(com.app.pepperfry.ViewIds.lay_wallet));
                                    com.app.pepperfry.kbase.extensions.ViewExtensionsKt.hide((ConstraintLayout) inflate2.findViewById(com.app.pepperfry.ViewIds.lay_my_orders));
                                    com.app.pepperfry.kbase.extensions.ViewExtensionsKt.hide((ConstraintLayout) inflate2.findViewById(com.app.pepperfry.ViewIds.userNameLayout));
                                    com.app.pepperfry.kbase.extensions.ViewExtensionsKt.show2((ConstraintLayout) inflate2.findViewById(com.app.pepperfry.ViewIds.lay_cashbackLayout));
                                    // The check is case-sensitive, so ".GIF" does not match.
                                    // String.valueOf turns a null URL into "null", which never
                                    // contains ".gif", so a missing URL falls to the bundled gift
                                    // icon.
                                    if (kotlin.text.StringsKt.contains(String.valueOf(userHeader.getGiftImageUrl()), ".gif", false)) {
                                        SimpleDraweeView giftView = (SimpleDraweeView) inflate2.findViewById(com.app.pepperfry.ViewIds.iv_gift_image);
                                        ch.qos.logback.core.pattern.util.b.l(giftView, "iv_gift_image");
                                        String giftUrl = String.valueOf(userHeader.getGiftImageUrl());
                                        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
                                        if (giftUrl.isEmpty()) {
                                            com.facebook.imagepipeline.request.ImageRequest imageRequest = null;
                                            if (giftUrl.length() != 0) {
                                                Uri parse = Uri.parse(giftUrl);
                                                if (parse != null) {
                                                    imageRequest = ImageRequestBuilder.newBuilderWithSource(parse).build();
                                                }
                                            }
                                            builder.setImageRequest(imageRequest);
                                        } else {
                                            // A URL containing ".gif" is handed to the Fresco
                                            // controller as a parsed Uri.
                                            builder = builder.setUri(Uri.parse(giftUrl));
                                        }
                                        // Autoplay starts an animated image as soon as Fresco has
                                        // loaded it.
                                        builder.setAutoPlayAnimations(true);
                                        giftView.setController(builder.build());
                                    } else {
                                        // The bundled gift drawable is turned into a resource Uri
                                        // and shown through the same Fresco controller type, with
                                        // autoplay on as well.
                                        com.facebook.imagepipeline.request.ImageRequest giftRequest = ImageRequestBuilder.newBuilderWithSource(com.facebook.common.util.UriUtil.getUriForResourceId(R.drawable.icons_gift)).build();
                                        SimpleDraweeView giftView = (SimpleDraweeView) inflate2.findViewById(com.app.pepperfry.ViewIds.iv_gift_image);
                                        ch.qos.logback.core.pattern.util.b.l(giftView, "iv_gift_image");
                                        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(giftRequest.getSourceUri());
                                        controllerBuilder.setAutoPlayAnimations(true);
                                        giftView.setController(controllerBuilder.build());
                                    }
                                    // The whole guest header is clickable, and the subheading also
                                    // gets its own listener.
                                    inflate2.setOnClickListener(new com.app.pepperfry.cart.fragment.coupon.ViewClickDispatcher(userHeaderView, 6));
                                    ((PfTextView) inflate2.findViewById(com.app.pepperfry.ViewIds.tvSubheading)).setOnClickListener(new com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener3(userHeaderView, 4));
                                }
                            }
                        }
                        // Menu order is fixed: the optional header item, a divider, the grid items
                        // wrapped in one model, then a divider plus menu items and a divider plus
                        // footer items when present. E.g. no header, a grid, 5 menu items and 2
                        // footer items give 1+1+1+5+1+2 = 11 entries.
                        ArrayList arrayList = new ArrayList();
                        com.app.pepperfry.home.hamburger.model.HamburgerCategory headerItem = response.getHeaderItem();
                        if (headerItem != null) {
                            arrayList.add(headerItem);
                        }
                        // This divider is added even without a header item, so the list is never
                        // empty.
                        arrayList.add(new com.app.pepperfry.home.hamburger.model.DividerItem());
                        List<com.app.pepperfry.home.hamburger.model.HamburgerItemModel> gridItems = response.getGridItems();
                        if (gridItems != null) {
                            com.app.pepperfry.home.hamburger.model.HamburgerItemModel gridItem = new com.app.pepperfry.home.hamburger.model.HamburgerItemModel();
                            // The cast requires the response's grid list to be an ArrayList; any
                            // other List implementation throws ClassCastException here.
                            gridItem.setSubItems((ArrayList) gridItems);
                            arrayList.add(gridItem);
                        }
                        List<com.app.pepperfry.home.hamburger.model.HamburgerItemModel> menuItems = response.getMenuItems();
                        if (menuItems != null) {
                            arrayList.add(new com.app.pepperfry.home.hamburger.model.DividerItem());
                            arrayList.addAll(menuItems);
                        }
                        List<com.app.pepperfry.home.hamburger.model.HamburgerItemModel> footerItems = response.getFooterItems();
                        if (footerItems != null) {
                            arrayList.add(new com.app.pepperfry.home.hamburger.model.DividerItem());
                            arrayList.addAll(footerItems);
                        }
                        // Logout visibility is recomputed from the login state on every emission.
                        com.app.pepperfry.kbase.extensions.ViewExtensionsKt.setVisible((PfTextView) menuFragment.getCachedView(com.app.pepperfry.ViewIds.tv_logout), PfApplication.instance.isLoggedIn());
                        PfTextView appVersionView = (PfTextView) menuFragment.getCachedView(com.app.pepperfry.ViewIds.tvAppVersion);
                        ch.qos.logback.core.pattern.util.b.l(appVersionView, "tvAppVersion");
                        Context context2 = menuFragment.getContext();
                        // Without a context, null is passed as the version text.
                        com.app.pepperfry.kbase.extensions.ViewExtensionsKt.setTextIfNotEmpty(appVersionView, context2 != null ? context2.getString(R.string.app_version_release, "6.7.6") : null);
                        // Items are set before the adapter is attached. With the item animator
                        // removed, replacing the whole list shows no change animation.
                        menuFragment.adapter.setItems(arrayList);
                        ((RecyclerView) menuFragment.getCachedView(com.app.pepperfry.ViewIds.rv_left)).setItemAnimator(null);
                        ((RecyclerView) menuFragment.getCachedView(com.app.pepperfry.ViewIds.rv_left)).setAdapter(menuFragment.adapter);
                    }
                }
                return;
            default:
                // Main-screen branch: the value is a Pair of a Boolean flag and a MainResponse.
                MainActivity mainActivity = (MainActivity) target;
                kotlin.Pair kVar = (kotlin.Pair) obj;
                Handler handler = MainActivity.mainHandler;
                Objects.requireNonNull(mainActivity);
                // Nothing happens unless the pair exists and its first element is true; only then
                // is the second element cast to MainResponse.
                if (kVar == null || !((Boolean) kVar.getFirst()).booleanValue()) {
                    return;
                }
                // The empty-state view is hidden before any of the three outcomes below.
                mainActivity.llEmpty.setVisibility(View.GONE);
                com.app.pepperfry.data.models.parse.UpdateConfig updateConfig = ((com.app.pepperfry.main.model.MainResponse) kVar.getSecond()).getUpdateConfig();
                // Only a forceUpdate value equal to "1" selects the dialog. Any other value,
                // including null or a missing update config, goes to the onboarding-or-home
                // choice.
                if (updateConfig != null && updateConfig.getForceUpdate() != null && updateConfig.getForceUpdate().equals("1")) {
                    mainActivity.pbLoading.setVisibility(View.GONE);
                    // This branch never calls showHome, so the app-wide home trace is stopped here
                    // if one is running.
                    Trace trace = PfApplication.instance.homeTrace;
                    if (trace != null) {
                        trace.stop();
                    }
                    // A finishing activity gets no dialog at all.
                    if (!mainActivity.isFinishing()) {
                        // The dialog is built once and kept on the activity; later force-update
                        // emissions reuse it and only show it again.
                        if (mainActivity.updateDialog == null) {
                            Dialog dialog = new Dialog(mainActivity);
                            mainActivity.updateDialog = dialog;
                            // Feature id 1 is Window.FEATURE_NO_TITLE, so the dialog has no title
                            // bar; it must be requested before setContentView.
                            dialog.requestWindowFeature(1);
                            if (mainActivity.updateDialog.getWindow() == null) {
                                return;
                            }
                            mainActivity.updateDialog.getWindow().getAttributes().windowAnimations = R.style.UpdateDialog;
                            // Color 0 is fully transparent, so only the layout's own background is
                            // visible around the content.
                            mainActivity.updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            mainActivity.updateDialog.setContentView(R.layout.splash_force_update_layout_new);
                            // Each button is shown only when its text is non-empty. Its URL goes
                            // into the view tag, and clicks go to the activity, which serves as
                            // the listener.
                            if (com.app.pepperfry.common.util.StringUtil.isNotEmpty(updateConfig.getLearnMoreText())) {
                                TextView textView = (TextView) mainActivity.updateDialog.findViewById(R.id.tvSplashUpdateLearnBtn);
                                textView.setText(updateConfig.getLearnMoreText());
                                textView.setOnClickListener(mainActivity);
                                textView.setTag(updateConfig.getLearnMoreUrl());
                            } else {
                                // Hiding either button also hides the vertical divider between the
                                // two.
                                mainActivity.updateDialog.findViewById(R.id.tvSplashUpdateLearnBtn).setVisibility(View.GONE);
                                mainActivity.updateDialog.findViewById(R.id.vVerticalDivider).setVisibility(View.GONE);
                            }
                            // An empty message hides the text view instead of leaving a blank
                            // line.
                            if (com.app.pepperfry.common.util.StringUtil.isNotEmpty(updateConfig.getMessage())) {
                                ((TextView) mainActivity.updateDialog.findViewById(R.id.tvSplashUpdateText)).setText(updateConfig.getMessage());
                            } else {
                                mainActivity.updateDialog.findViewById(R.id.tvSplashUpdateText).setVisibility(View.GONE);
                            }
                            if (com.app.pepperfry.common.util.StringUtil.isNotEmpty(updateConfig.getUpdateButtonText())) {
                                TextView textView2 = (TextView) mainActivity.updateDialog.findViewById(R.id.tvSplashUpdateBtn);
                                textView2.setText(updateConfig.getUpdateButtonText());
                                textView2.setOnClickListener(mainActivity);
                                textView2.setTag(updateConfig.getUpdateUrl());
                            } else {
                                mainActivity.updateDialog.findViewById(R.id.tvSplashUpdateBtn).setVisibility(View.GONE);
                                mainActivity.updateDialog.findViewById(R.id.vVerticalDivider).setVisibility(View.GONE);
                            }
                            // When neither button has text, the whole button row and the
                            // horizontal divider above it are hidden.
                            if (TextUtils.isEmpty(updateConfig.getLearnMoreText()) && TextUtils.isEmpty(updateConfig.getUpdateButtonText())) {
                                mainActivity.updateDialog.findViewById(R.id.vHorizontalDivider).setVisibility(View.GONE);
                                mainActivity.updateDialog.findViewById(R.id.llUpdateBtn).setVisibility(View.GONE);
                            }
                            // Not cancellable, so the back key and outside touches cannot dismiss
                            // the forced update.
                            mainActivity.updateDialog.setCancelable(false);
                        }
                        // Checked again so a dialog already showing is not shown twice.
                        if (!mainActivity.isFinishing() && !mainActivity.updateDialog.isShowing()) {
                            mainActivity.updateDialog.show();
                        }
                    }
                } else if (!com.app.pepperfry.common.util.PrefUtil.getBoolean("old_user") && !PfApplication.instance.isLoggedIn()) {
                    com.app.pepperfry.common.util.PrefUtil.putBoolean("old_user", true);
                    Objects.requireNonNull(com.app.pepperfry.common.navigation.Navigator.Companion);
                    // Onboarding is started for a result under request code 1111, and home is not
                    // shown in this case.
                    mainActivity.startActivityForResult(new Intent(mainActivity, OnBoardingActivity.class), 1111);
                } else {
                    // Returning guests and logged-in users go straight to the home screen.
                    mainActivity.showHome();
                }
                return;
        }
    }
}
