/*
 * Maps a view click to one UI action chosen by the integer fixed at construction, applied to the
 * target after casting it to the type that branch expects. Branches range from dismissing a sheet
 * and toggling a text view to showing the rating dialog and scrolling the signup form, and only
 * branch 2 also uses the clicked view itself. Any action outside 0 to 10 falls to the default,
 * which presses back on the target fragment's activity when it has one.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.home.department.adapter.DepartmentExpandableViewHolder;
import com.app.pepperfry.home.department.model.BrowseSubCatModel;
import com.app.pepperfry.homeRd.adapter.delegate.RegistrationBannerDelegate;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.modular_kitchen.ui.ModularKitchenFragment;
import com.app.pepperfry.rating.fragment.RatingFragment;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.pepperfry_social.fragment.SocialSignUpFragment;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import com.app.pepperfry.vip.fragment.QnaListFragment;
import com.app.pepperfry.omnichannel.studiolocator.placesuggest.PlaceSuggestFragment;

/**
 * Click listener whose behaviour is selected by the action index given at construction.
 */
public final class FragmentActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; 0 to 10 have their own case and any other value, negative ones
     * included, reaches the default.
     */
    public final int action;
    /**
     * Must have the type the chosen branch casts to, for example CartFragment for 1 or
     * MainActivity for 5, or the click throws ClassCastException.
     */
    public final Object target;

    public FragmentActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                DeliveryIssueBottomSheet sheet = (DeliveryIssueBottomSheet) target;
                int classId = DeliveryIssueBottomSheet.ZERO_INDEX;
                b.m(sheet, "this$0");
                sheet.dismiss();
            }
            return;
            case 1: {
                CartFragment fragment = (CartFragment) target;
                b.m(fragment, "this$0");
                String string = fragment.getResources().getString(R.string.text_wishlist);
                b.l(string, "resources.getString(R.string.text_wishlist)");
                // Opens the same bulk dialog as a remove action but titled with the wishlist
                // string; the item count goes in as text, so two items give "2".
                fragment.showBulkActionDialog(string, fragment.postalCode, String.valueOf(fragment.checkoutItems.size()), fragment.checkoutItems);
            }
            return;
            case 2: {
                View rootView = (View) target;
                b.m(rootView, "$this_apply");
                // The message is resolved with the root view's context, while the helper call
                // below receives the clicked view, which may be a different view.
                Context context = rootView.getContext();
                b.l(context, "context");
                String msg = ViewExtensionsKt.getStringRes(context, R.string.please_enter_cvv_as_card);
                b.l(v, "it");
                ch.qos.logback.core.net.d.i(msg, v);
            }
            return;
            case 3: {
                DepartmentExpandableViewHolder holder = (DepartmentExpandableViewHolder) target;
                b.m(holder, "this$0");
                BrowseSubCatModel subCategory = holder.item;
                // Nothing happens for a missing or disabled sub-category; otherwise the toggle
                // listener, if set, is told only when the expanded value passes the check against
                // Boolean.FALSE.
                if (subCategory != null && !subCategory.isDisabled()) {
                    if (b.f(holder.expanded, Boolean.FALSE)) {
                        DepartmentExpandableViewHolder.ItemToggleListener<BrowseSubCatModel> itemToggleListener = holder.listener;
                        if (itemToggleListener != null) {
                            itemToggleListener.onItemToggled(subCategory);
                        }
                    }
                }
            }
            return;
            case 4: {
                RegistrationBannerDelegate delegate = (RegistrationBannerDelegate) target;
                int zero = RegistrationBannerDelegate.RegistrationBannerViewHolder.ZERO;
                b.m(delegate, "this$0");
                delegate.interaction.onRegistrationBannerClicked();
            }
            return;
            case 5: {
                MainActivity activity = (MainActivity) target;
                // The rate-us view is removed and the stored rating_shown_count rises by one, say
                // from 2 to 3, before the finishing check, so both happen even when no dialog is
                // shown.
                activity.swipeContainer.removeView(activity.rateUsView);
                PreferenceUtils.putInt("rating_shown_count", PreferenceUtils.getInt("rating_shown_count") + 1);
                if (!activity.isFinishing()) {
                    RatingFragment ratingFragment = new RatingFragment();
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    int classId = RatingFragment.CLASS_ID;
                    ratingFragment.show(supportFragmentManager, "RatingFragment");
                }
            }
            return;
            case 6: {
                TextView textView = (TextView) target;
                int classId = ModularKitchenFragment.CLASS_ID;
                // 8 is View.GONE and 0 is View.VISIBLE, so a gone view becomes visible and a
                // visible or invisible one becomes gone.
                textView.setVisibility((textView.getVisibility() != 8) ? 8 : 0);
            }
            return;
            case 7: {
                PlaceSuggestFragment fragment = (PlaceSuggestFragment) target;
                int classId = PlaceSuggestFragment.CLASS_ID;
                b.m(fragment, "this$0");
                fragment.hideKeyboard();
            }
            return;
            case 8: {
                SocialSignUpFragment fragment = (SocialSignUpFragment) target;
                int classId = SocialSignUpFragment.CLASS_ID;
                b.m(fragment, "this$0");
                ((NestedScrollView) fragment.findCachedView(ViewIds.nestedSvSocial)).smoothScrollTo((int) ((LinearLayoutCompat) fragment.findCachedView(ViewIds.llSignup)).getX(), (int) ((LinearLayoutCompat) fragment.findCachedView(ViewIds.llSignup)).getY(), 1_000);
            }
            return;
            case 9: {
                EditAccountFragment fragment = (EditAccountFragment) target;
                int classId = EditAccountFragment.CLASS_ID;
                b.m(fragment, "this$0");
                fragment.setEditMode(true);
            }
            return;
            case 10: {
                QnaListFragment fragment = (QnaListFragment) target;
                int classId = QnaListFragment.CLASS_ID;
                b.m(fragment, "this$0");
                fragment.goBack();
            }
            return;
            default: {
                Fragment fragment = (Fragment) target;
                // A detached fragment has no activity, in which case the click does nothing.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
            }
            break;
        }
    }
}
