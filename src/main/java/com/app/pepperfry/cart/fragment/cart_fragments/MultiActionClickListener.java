/*
 * Maps a view click to one UI action picked by the integer fixed at construction, with the target
 * cast to the type that branch expects. Most branches are one step: dismissing a sheet, retrying
 * or going back through the host activity, paging a banner, clearing a search field or leaving
 * account edit mode. Two do more: the cart branch may seed the product cache before opening the
 * wishlist, and the event RSVP branch checks its form, starts an RxJava request held by the view
 * model and observes a fresh LiveData for its outcome. Any action outside 0 to 10 is handled as
 * the reset password back action.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.viewmodels.coupon.CouponCallbackDispatcher;
import com.app.pepperfry.checkoutNew.CheckoutCallbacks2;
import com.app.pepperfry.checkoutNew.CheckoutResultHandler;
import com.app.pepperfry.clip.fragment.MoreColorsSheet;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.view.ServerErrorFragment;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.BannerPagerBinding;
import com.app.pepperfry.homeRd.adapter.delegate.HomeShareLoveDelegate;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.nps.fragment.NpsFragment;
import com.app.pepperfry.nps.model.NpsFeedbackData;
import com.app.pepperfry.omnichannel.api.urls.BookingUrls;
import com.app.pepperfry.omnichannel.forms.eventrsvp.EventRsvpFragment;
import com.app.pepperfry.omnichannel.forms.eventrsvp.EventRsvpViewModel;
import com.app.pepperfry.omnichannel.forms.eventrsvp.SuccessVisibilityHandler;
import com.app.pepperfry.omnichannel.forms.eventrsvp.models.EventRsvpRequest;
import com.app.pepperfry.omnichannel.landing.models.OcEventItemModel;
import com.app.pepperfry.omnichannel.studiolocator.placesuggest.PlaceSuggestFragment;
import com.app.pepperfry.review.fragment.ReviewListingFragment;
import com.app.pepperfry.studio.fragment.StudioLandingFragment;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import com.app.pepperfry.user.login.ui.ResetPasswordFragment;
import com.app.pepperfry.util.ProductCache;
import com.app.pepperfry.wishlist.fragment.WishlistFragment;

import java.util.Objects;

/**
 * Click listener whose behaviour is selected by the action index given at construction.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; each of 0 to 10 has a case and every other value runs the
     * default reset password branch.
     */
    public final int action;
    /**
     * Cast by the chosen branch, e.g. to CartFragment for 0 or BannerPagerBinding for 4; a
     * mismatched pair fails with ClassCastException on click.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                CartFragment fragment = (CartFragment) target;
                b.m(fragment, "this$0");
                // When buyNow is set, the fragment's cached products are put into ProductCache
                // before the back stack is cleared and the wishlist is opened.
                if (fragment.buyNow) {
                    ProductCache.getInstance().setProducts(fragment.cachedProducts);
                }
    
                Navigator2.instance.clearBackStack();
                Navigator2.instance.replaceFragment(new WishlistFragment(), true);
            }
            return;
            case 1: {
                View rootView = (View) target;
                b.m(rootView, "$this_apply");
                int wrapperAllBanks = ViewIds.wrapperAllBanks;
                // The visibility is read once before either card changes, so both cards follow the
                // all-banks card's old state: when it was GONE (8) both are passed true and the
                // spinner gets the up arrow, otherwise both get false and the down arrow.
                int visibility = ((CardView) rootView.findViewById(wrapperAllBanks)).getVisibility();
                ViewExtensionsKt.setVisibleOrGone(((CardView) rootView.findViewById(wrapperAllBanks)), visibility == 8);
                ViewExtensionsKt.setVisibleOrGone(((CardView) rootView.findViewById(ViewIds.wrapperSearch)), visibility == 8);
                if (visibility == 8)
                    ((PfTextView) rootView.findViewById(ViewIds.tvSpinner)).setDrawableRight(R.drawable.ic_arrow_up);
                else
                    ((PfTextView) rootView.findViewById(ViewIds.tvSpinner)).setDrawableRight(R.drawable.ic_faq_arrow_down);
            }
            return;
            case 2: {
                MoreColorsSheet sheet = (MoreColorsSheet) target;
                MoreColorsSheet.MoreColorsSheetCompanion moreColorsSheetCompanion = MoreColorsSheet.MoreColorsSheetCompanion;
                b.m(sheet, "this$0");
                sheet.dismiss();
            }
            return;
            case 3: {
                // Retries through the host MainActivity only while the fragment is attached.
                Fragment fragment = (ServerErrorFragment) target;
                int classId = ServerErrorFragment.CLASS_ID;
                if (fragment.getActivity() != null) {
                    ((MainActivity) fragment.getActivity()).retry();
                }
            }
            return;
            case 4: {
                BannerPagerBinding binding = (BannerPagerBinding) target;
                int viewType = HomeShareLoveDelegate.ShareLoveViewHolder.VIEW_TYPE;
                b.m(binding, "$this_apply");
                ViewPager2 pager = binding.viewPager;
                // Moves one page back; from page 0 this asks for -1, which ViewPager2 clamps to 0,
                // so the click has no effect there.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
            return;
            case 5: {
                NpsFeedbackData npsSubmitFeedbackModel = (NpsFeedbackData) target;
                int classId = NpsFragment.CLASS_ID;
                b.m(npsSubmitFeedbackModel, "$npsSubmitFeedbackModel");
                String redirectUrl = npsSubmitFeedbackModel.getRedirectUrl();
                // Feedback without a redirect URL leaves the click with no effect.
                if (redirectUrl != null) {
                    androidx.appcompat.view.f.c(Navigator2.instance, redirectUrl, null);
                }
            }
            return;
            case 6: {
                EventRsvpFragment fragment = (EventRsvpFragment) target;
                b.m(fragment, "this$0");
                // An invalid form stops the click here, with nothing shown as loading and no
                // request sent.
                if (fragment.isFormValid()) {
                    EventRsvpViewModel viewModel = (EventRsvpViewModel) fragment.getViewModelLazy().getValue();
                    PfEditText field = (PfEditText) fragment.findCachedView(ViewIds.edtName);
                    b.l(field, "edtName");
                    String name = ViewExtensionsKt.getTrimmedText(field);
                    field = (PfEditText) fragment.findCachedView(ViewIds.edtEmail);
                    b.l(field, "edtEmail");
                    String email = ViewExtensionsKt.getTrimmedText(field);
                    field = (PfEditText) fragment.findCachedView(ViewIds.edtPhone);
                    b.l(field, "edtPhone");
                    String phone = ViewExtensionsKt.getTrimmedText(field);
                    OcEventItemModel ocEventItemModel = fragment.getEventItem();
                    // Studio and event ids come from the event item and are null when the fragment
                    // has none, but the request is still built with them.
                    String studioId = ocEventItemModel == null ? null : ocEventItemModel.getStudioId();
                    ocEventItemModel = fragment.getEventItem();
                    String eventId = ocEventItemModel == null ? null : ocEventItemModel.getEventId();
                    String eventrsvpUrl = BookingUrls.getEventRsvpUrl();
                    // Throws NullPointerException if the lazy view model yields null, before
                    // anything is shown as loading.
                    Objects.requireNonNull(viewModel);
                    b.m(name, "name");
                    b.m(email, "email");
                    b.m(phone, "phone");
                    b.m(eventrsvpUrl, "url");
                    androidx.appcompat.widget.j.showLoading(viewModel.getLoadingSource());
                    // A fresh LiveData per accepted click, so two submissions each get their own
                    // result holder and their own observer registration.
                    androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData<>();
                    EventRsvpRequest request = new EventRsvpRequest(name, email, phone, studioId, eventId, eventrsvpUrl);
                    // The RSVP call runs on the io scheduler and its result is delivered on the ui
                    // scheduler, both taken from the view model's scheduler provider.
                    io.reactivex.SingleSource single = viewModel.repo.submitEventRsvp(request)
                            .subscribeOn(viewModel.getSchedulerProvider().io())
                            .observeOn(viewModel.getSchedulerProvider().ui());
                    CheckoutCallbacks2 checkoutCallbacks = CheckoutCallbacks2.INSTANCE;
                    CheckoutResultHandler onSuccess = new CheckoutResultHandler(viewModel, result, 1);
                    CouponCallbackDispatcher onError = new CouponCallbackDispatcher(viewModel, 4);
                    // The success handler is built with the view model and the result LiveData,
                    // the error handler with the view model; the observer passes each outcome to
                    // the matching one.
                    io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                    Objects.requireNonNull(observer, "observer is null");
                    // A NullPointerException from subscribing is rethrown unchanged; any other
                    // Throwable is rethrown as what the helper call builds from it with the
                    // subscribeActual failed message.
                    try {
                        single.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(observer, checkoutCallbacks));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e);
                    }
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                    b.n(compositeDisposable, "compositeDisposable");
                    // Held in the view model's CompositeDisposable so the request is disposed
                    // together with the view model's other subscriptions.
                    compositeDisposable.add(observer);
                    fragment.observe(result, new SuccessVisibilityHandler(fragment));
                }
            }
            return;
            case 7: {
                PlaceSuggestFragment fragment = (PlaceSuggestFragment) target;
                int classId = PlaceSuggestFragment.CLASS_ID;
                b.m(fragment, "this$0");
                ((PfEditText) fragment.findCachedView(ViewIds.edtPlaceSuggest)).setText("");
            }
            return;
            case 8: {
                ReviewListingFragment fragment = (ReviewListingFragment) target;
                int classId = ReviewListingFragment.CLASS_ID;
                b.m(fragment, "this$0");
                // Only an attached fragment with a MainActivity host triggers the retry.
                if (fragment.getActivity() != null) {
                    MainActivity mainActivity = (MainActivity) fragment.getActivity();
                    if (mainActivity != null) {
                        mainActivity.retry();
                    }
                }
            }
            return;
            case 9: {
                Fragment fragment = (StudioLandingFragment) target;
                String tag = StudioLandingFragment.TAG;
                // Back is pressed on the host activity only while the fragment is attached.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
            }
            return;
            case 10: {
                EditAccountFragment fragment = (EditAccountFragment) target;
                int classId = EditAccountFragment.CLASS_ID;
                b.m(fragment, "this$0");
                fragment.setEditMode(false);
            }
            return;
            default: {
                // Any action outside 0 to 10, such as 11 or -1, leaves the reset password screen
                // through goBack.
                ResetPasswordFragment fragment = (ResetPasswordFragment) target;
                int classId = ResetPasswordFragment.CLASS_ID;
                b.m(fragment, "this$0");
                fragment.goBack();
            }
            break;
         }
    }
}
