/*
 * Maps navigation tags to screen classes and builds a fresh instance of the screen a tag names.
 * The table is filled once when the class loads and is only read after that. create looks the tag
 * up, swaps in the track-order form when a track_order_status request names no order, builds the
 * class through its no-argument constructor and attaches the arguments. The other public methods
 * are aliases that forward to create.
 */
package com.app.pepperfry.common.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment;
import com.app.pepperfry.categories.CategoriesFragment;
import com.app.pepperfry.checkoutAddress.fragment.AddNewAddressFragment;
import com.app.pepperfry.clip.fragment.ClipFragment;
import com.app.pepperfry.clp.fragment.ClpFragment;
import com.app.pepperfry.common.cms.ui.PFWebViewFragment;
import com.app.pepperfry.giftcard.fragment.GiftCardLandingFragment;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import com.app.pepperfry.needhelp.fragment.NeedHelpFragment;
import com.app.pepperfry.notifications.NotificationListFragment;
import com.app.pepperfry.omnichannel.forms.bookappointment.BookAppointmentFragment;
import com.app.pepperfry.search.fragment.SearchFragment;
import com.app.pepperfry.user.account.ui.ProfileFragment;
import com.app.pepperfry.user.account.view.ReferFriendDialog;
import com.app.pepperfry.user.login.fragment.WhatsAppOptInSuccessFragment;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import com.app.pepperfry.wishlist.fragment.WishlistFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.TrackOrderFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.YourOrderRdFragment;

import java.util.HashMap;

/** The screen registry: each navigation tag names the screen it opens. */
public final class NavigationArgs {

    /**
     * Keys are exact, case-sensitive tags, and several tags may share one class. Putting a tag a
     * second time replaces its earlier class.
     */
    private static final HashMap<String, Class<? extends Fragment>> SCREENS = new HashMap<>();

    static {
        SCREENS.put("home", HomeRdFragment.class);
        SCREENS.put("my_account", ProfileFragment.class);
        SCREENS.put("giftcard_home", GiftCardLandingFragment.class);
        SCREENS.put("all_categories", CategoriesFragment.class);
        // web_view, studio_web_view and custom all open the same web view screen, so the screen
        // works out what to load from the arguments it gets.
        SCREENS.put("web_view", PFWebViewFragment.class);
        SCREENS.put("studio_web_view", PFWebViewFragment.class);
        SCREENS.put("custom", PFWebViewFragment.class);
        SCREENS.put("need_help", NeedHelpFragment.class);
        SCREENS.put("write_to_us", com.app.pepperfry.writetous.landing.LandingFragment.class);
        SCREENS.put("track_order_status", TrackOrderFragment.class);
        SCREENS.put("track_order_details", com.app.pepperfry.trackyourorder.item.TrackOrderDetailsFragment.class);
        SCREENS.put("order_feedback", com.app.pepperfry.your_orders.views.FeedbackDialog.class);
        SCREENS.put("my_orders", YourOrderRdFragment.class);
        SCREENS.put("change_pwd", com.app.pepperfry.user.account.ui.ChangePasswordFragment.class);
        SCREENS.put("reset_password", com.app.pepperfry.user.login.ui.ResetPasswordFragment.class);
        SCREENS.put("account_verification", com.app.pepperfry.user.login.ui.AccountStatusFragment.class);
        SCREENS.put("write_review", com.app.pepperfry.review.fragment.WriteReviewFragment.class);
        SCREENS.put("add_address_fragment", AddNewAddressFragment.class);
        SCREENS.put("address", com.app.pepperfry.checkoutAddress.fragment.AddressListFragment.class);
        SCREENS.put("whatsapp_standalone", com.app.pepperfry.user.login.fragment.WhatsAppOtpFragment.class);
        SCREENS.put("whatsapp_standalone_success", WhatsAppOptInSuccessFragment.class);
        SCREENS.put("vip", VipProductFragment.class);
        SCREENS.put("clip", ClipFragment.class);
        SCREENS.put("clp", ClpFragment.class);
        SCREENS.put("cart", CartFragment.class);
        SCREENS.put("wishlist", WishlistFragment.class);
        SCREENS.put("search", SearchFragment.class);
        SCREENS.put("notification", NotificationListFragment.class);
        SCREENS.put("nps_rating", com.app.pepperfry.nps.fragment.NpsFragment.class);
        SCREENS.put("refer_friend", ReferFriendDialog.class);
        SCREENS.put("studio_appointment", BookAppointmentFragment.class);
        SCREENS.put("studio_landing", com.app.pepperfry.omnichannel.landing.OcLandingFragment.class);
        SCREENS.put("social_signup", com.app.pepperfry.pepperfry_social.fragment.SocialSignUpFragment.class);
        SCREENS.put("modular_kitchen", com.app.pepperfry.modular_kitchen.ui.ModularKitchenFragment.class);
        SCREENS.put("modular_wardrobe", com.app.pepperfry.modular_kitchen.ui.ModularWardrobeFragment.class);
        SCREENS.put("selection_page", com.app.pepperfry.selection_pages.ui.SelectionPageFragment.class);
        SCREENS.put("wallet_details", com.app.pepperfry.wallet.fragment.WalletSummaryFragment.class);
        SCREENS.put("departments", com.app.pepperfry.home.department.fragment.DepartmentFragment.class);
        SCREENS.put("about_us", com.app.pepperfry.home.aboutus.AboutUsFragment.class);
        SCREENS.put("write_review", com.app.pepperfry.review.fragment.WriteReviewFragment.class);
        SCREENS.put("my_reviews", com.app.pepperfry.review.fragment.ReviewListingFragment.class);
        SCREENS.put("recently_viewed", com.app.pepperfry.recentlyviewed.fragment.RecentlyViewedFragment.class);
    }

    /**
     * There are no instances; the registry is used only through its static methods.
     */
    private NavigationArgs() {}

    /** A new screen for the tag with the bundle as its arguments, or null for an unknown tag. */
    public static Fragment create(String tag, Bundle bundle) {
        // A null tag gets no screen. It then fails the track-order check below and ends as a null
        // result.
        Class<? extends Fragment> screen = tag == null ? null : SCREENS.get(tag);
        // a "Track Order" link (drawer, help page) names no order: it opens the form that finds one
        if ("track_order_status".equals(tag) && (bundle == null || !bundle.containsKey("order_cancel_data"))) {
            // The override also covers a null bundle. For example, create("track_order_status",
            // null) gives the form, while a bundle holding "order_cancel_data" keeps
            // TrackOrderFragment.
            screen = com.app.pepperfry.trackyourorder.guestform.TrackOrderFormFragment.class;
        }
        // An unknown tag returns null rather than throwing, so callers must check the result
        // before showing it.
        if (screen == null) {
            return null;
        }
        try {
            // Each call builds a new instance, so every registered class needs an accessible
            // no-argument constructor.
            Fragment fragment = screen.getDeclaredConstructor().newInstance();
            // A null bundle becomes an empty one, so the screen always finds arguments set.
            fragment.setArguments(bundle == null ? new Bundle() : bundle);
            return fragment;
        } catch (ReflectiveOperationException e) {
            // A class that cannot be built through that constructor is treated as a broken
            // registry entry and rethrown unchecked, with the tag in the message.
            throw new IllegalStateException("cannot create the screen for " + tag, e);
        }
    }

    // Other names callers use for create.
    public static Fragment createFragment(String tag, Bundle bundle) { return create(tag, bundle); }

    public static Fragment createWithFragment(String tag, Bundle bundle) { return create(tag, bundle); }

    public static Fragment getFragment(String tag, Bundle bundle) { return create(tag, bundle); }

    public static Fragment of(String tag, Bundle bundle) { return create(tag, bundle); }
}
