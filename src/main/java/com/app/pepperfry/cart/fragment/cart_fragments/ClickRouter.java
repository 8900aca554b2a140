/*
 * Dispatches a click to one of ten actions, chosen by the selector integer and applied to the
 * owner and payload captured at construction. Most branches forward the clicked model to an
 * adapter's interaction or listener: an address edit, a UPI handle, colour details, a hamburger
 * category, a home feature link, a FAQ toggle, a show-more link, or an order item's appointment
 * link. Selector 0 reapplies the cart's coupon. Selector 7 checks the answers on the current
 * consultation form step, posts the step back with its error flags, and then either loads the next
 * step or submits all answers over RxJava. The runtime types of owner and payload must match the
 * selector, because each branch casts them without checking.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutAddress.adapter.CheckoutAddressAdapter;
import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress;
import com.app.pepperfry.checkoutNew.CheckoutCallbacks2;
import com.app.pepperfry.checkoutNew.adapter.UpiHandleAdapter;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderItemModel;
import com.app.pepperfry.clip.adapter.ColorOptionAdapter;
import com.app.pepperfry.clip.models.ColorOptionItem;
import com.app.pepperfry.common.util.ExternalLinkHelper;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.data.observables.CouponInfo;
import com.app.pepperfry.home.hamburger.HamburgerClickType;
import com.app.pepperfry.home.hamburger.delegates.CategoryDelegate;
import com.app.pepperfry.home.hamburger.listeners.HamburgerListener;
import com.app.pepperfry.home.hamburger.model.HamburgerCategory;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.HomeFeatureAdapter;
import com.app.pepperfry.homeRd.models.HomeItemImage;
import com.app.pepperfry.homeRd.models.RankedItem;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.needhelp.adapter.FaqItemAdapter;
import com.app.pepperfry.needhelp.contract.FaqPresenter;
import com.app.pepperfry.needhelp.model.FaqQuestion;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BfcDetailsFragment;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BookFreeConsultationDetailsViewModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.BfcStepModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.BfcSubmitRequestModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.DetailsResponseModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.QuestionModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.QuestionPositionModel;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.HomeLandingAdapter;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.modular_categories.ModularCategoriesDelegate;
import com.app.pepperfry.omnichannel.landing.models.CategoryItem;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;
import com.app.pepperfry.your_orders.adapters.OrderDetailAdapter;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderDetailsFragment;
import com.app.pepperfry.your_orders.views.TrackOrderItemView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Values 0 to 8 have their own branches; any other value runs the appointment-link branch.
     */
    public final int selector;
    /**
     * Object that the chosen branch works on, cast to that branch's type inside onClick.
     */
    public final Object owner;
    /**
     * Companion object for the chosen branch, cast in the same way as owner.
     */
    public final Object payload;

    public ClickRouter(Object owner, Object payload, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.payload = payload;
    }

    // Runs the click action chosen by selector.
    @Override
    public final void onClick(View v) {
        int selected = this.selector;
        // Stays null unless a branch finds a link; branches 5 and 8 pass it on as is when no URL
        // is available.
        String url = null;
        // Used as the step count when the form has no step list, so in that case nextIndex < 0 is
        // false and the form goes to submission.
        int emptyCount = 0;
        switch (selected) {
            case 0 -> {
                CartFragment fragment = (CartFragment) this.owner;
                CartResponse response = (CartResponse) this.payload;
                CartFragment.CartFragmentFactory factory = CartFragment.FACTORY;
                b.m(fragment, "this$0");
                CartMainModel cartSummary = fragment.cartSummary;
                // The coupon is reapplied only when the summary, its coupon info and the code are
                // all non-null; otherwise the click does nothing, not even the checkout state
                // change.
                if (cartSummary != null) {
                    CouponInfo couponInfo = cartSummary.getCouponInfo();
                    if (couponInfo != null) {
                        String couponCode = couponInfo.getCouponCode();
                        if (couponCode != null) {
                            // Raised before the coupon request is sent, so it is already true when
                            // the response comes back.
                            fragment.firstLoad = true;
                            // Buy-now carts go through their own coupon call; both calls receive
                            // the same code.
                            if (!fragment.buyNow) {
                                fragment.getViewModel2().updateCoupon(couponCode);
                            } else {
                                fragment.getViewModel2().updateBuyNowCoupon(couponCode);
                            }
                            fragment.setCheckoutState(false, response);
                        }
                    }
                }
                return;
            }

            case 1 -> {
                CheckoutAddressAdapter.AddressViewHolder holder = (CheckoutAddressAdapter.AddressViewHolder) this.owner;
                ShippingBillingAddress coAddressListModelItem = (ShippingBillingAddress) this.payload;
                int viewType = CheckoutAddressAdapter.AddressViewHolder.POSITION_DEFAULT;
                b.m(holder, "this$0");
                b.m(coAddressListModelItem, "$coAddressListModelItem");
                // The holder's interaction receives the address object bound to this row.
                holder.interaction.onAddressEdit(coAddressListModelItem);
                return;
            }

            case 2 -> {
                UpiHandleAdapter adapter = (UpiHandleAdapter) this.owner;
                String model = (String) this.payload;
                b.m(adapter, "this$0");
                // The adapter's function receives the clicked handle string unchanged.
                kotlin.jvm.functions.Function1<String, kotlin.Unit> onHandleClick = adapter.onHandleClick;
                b.l(model, "model");
                onHandleClick.invoke(model);
                return;
            }

            case 3 -> {
                ColorOptionAdapter adapter = (ColorOptionAdapter) this.owner;
                RecyclerView.ViewHolder holder = (ColorOptionAdapter.ColorViewHolder) this.payload;
                int viewType = ColorOptionAdapter.ColorViewHolder.VIEW_TYPE;
                b.m(adapter, "this$0");
                b.m(holder, "this$1");
                ColorOptionAdapter.ColorOptionInteraction interaction = adapter.interaction;
                // Same position lookup at click time as a colour selection, but the interaction is
                // told about a details click instead.
                ColorOptionItem item = (ColorOptionItem) adapter.getItem(holder.getBindingAdapterPosition());
                b.l(item, "getItem(bindingAdapterPosition)");
                interaction.onColorDetailsClicked(item);
                return;
            }

            case 4 -> {
                CategoryDelegate.CategoryViewHolder holder = (CategoryDelegate.CategoryViewHolder) this.owner;
                HamburgerCategory category = (HamburgerCategory) this.payload;
                int defaultIndex = CategoryDelegate.CategoryViewHolder.defaultIndex;
                b.m(holder, "this$0");
                b.m(category, "$item");
                HamburgerListener listener = holder.listener;
                // With no listener the click is ignored; the listener gets the category and the
                // CATEGORY click type, not the row position.
                if (listener != null) {
                    HamburgerClickType type = HamburgerClickType.CATEGORY;
                    holder.getAbsoluteAdapterPosition();
                    listener.onItemClicked(category, type);
                }
                return;
            }

            case 5 -> {
                HomeFeatureAdapter adapter = (HomeFeatureAdapter) this.owner;
                RankedItem item = (RankedItem) this.payload;
                int viewType = HomeFeatureAdapter.FeatureViewHolder.VIEW_TYPE;
                b.m(adapter, "this$0");
                b.m(item, "$item");
                HomeInteraction interaction = adapter.interaction;
                // Only the first image's navigation URL is used; a null or empty list, or a null
                // first image, sends null.
                ArrayList<HomeItemImage> images = item.getImages();
                if (images != null) {
                    HomeItemImage image = kotlin.collections.CollectionsKt.getOrNull(images, 0);
                    if (image != null) {
                        url = image.getNavigationUrl();
                    }
                }
                interaction.onUrlClicked(url);
                return;
            }

            case 6 -> {
                FaqQuestion question = (FaqQuestion) this.owner;
                FaqItemAdapter.FaqItemViewHolder holder = (FaqItemAdapter.FaqItemViewHolder) this.payload;
                int viewType = FaqItemAdapter.FaqItemViewHolder.VIEW_TYPE;
                b.m(question, "$item");
                b.m(holder, "this$0");
                // The model's expanded flag is flipped in place, and then the presenter receives
                // only the row position.
                question.setExpanded(!question.isExpanded());
                FaqPresenter presenter = holder.presenter;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                ((RecyclerView) holder.itemView.findViewById(ViewIds.rvQA)).getAdapter();
                presenter.onQuestionToggled(bindingAdapterPosition);
                return;
            }

            case 7 -> {
                BfcDetailsFragment fragment = (BfcDetailsFragment) this.owner;
                BfcStepModel model = (BfcStepModel) this.payload;
                b.m(fragment, "this$0");
                b.m(model, "$model");
                // The primary button comes from the model captured with the click, while the step
                // being validated comes from the view model.
                BookFreeConsultationDetailsViewModel viewModel = fragment.getDetailsViewModel();
                CategoryItem primaryButton = model.getPrimaryButton();
                BfcStepModel currentStep = viewModel.getCurrentStep();
                // Without a current step or a question list the click does nothing; validation
                // works on copies of the questions, so flags are set on the copies and the stored
                // step stays unchanged until the copy is posted.
                if (currentStep != null) {
                    Iterable questions = currentStep.getQuestions();
                    ArrayList validatedQuestions;
                    if (questions == null) {
                        validatedQuestions = null;
                    } else {
                        // Presizes the list to the question count when the iterable is a
                        // collection, otherwise to 10.
                        validatedQuestions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(questions, 10));
                        for (QuestionModel question : (Iterable<QuestionModel>) questions) {
                            validatedQuestions.add(QuestionModel.copy(question));
                        }
                    }
                    if (validatedQuestions != null) {
                        // Validate answers, then either load the next step or submit the form.
                        int canProceed = 1;
                        // A mandatory question counts as answered when the answers map holds a
                        // non-null list under its id. Its copy at the recorded position gets its
                        // error flag set or cleared, and the loop checks every question even after
                        // one fails, so all errors show together.
                        for (QuestionPositionModel questionPosition : (ArrayList<QuestionPositionModel>) viewModel.mandatoryQuestions) {
                            if ((List) viewModel.answers.get(questionPosition.questionId) != null) {
                                ((QuestionModel) validatedQuestions.get(questionPosition.position)).showError = false;
                                continue;
                            }
                            ((QuestionModel) validatedQuestions.get(questionPosition.position)).showError = true;
                            canProceed = 0;
                        }
                        // Applies only when the step is mandatory and all of its questions are
                        // optional: at least one must be answered. Unanswered questions, and the
                        // step, are marked until an answered one clears its own flag and the step
                        // flag and allows progress. If none is answered, the iterator runs out and
                        // blocks progress. Example: with A and B, where only B is answered, A
                        // stays marked and the step proceeds.
                        if (viewModel.mandatoryQuestions.isEmpty() && !viewModel.optionalQuestions.isEmpty() && currentStep.isMandatory()) {
                            Iterator iterator = viewModel.optionalQuestions.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    canProceed = 0;
                                    break;
                                }
                                QuestionPositionModel questionPosition = (QuestionPositionModel) iterator.next();
                                if ((List) viewModel.answers.get(questionPosition.questionId) != null) {
                                    ((QuestionModel) validatedQuestions.get(questionPosition.position)).stepMandatory = false;
                                    currentStep.showStepError = false;
                                    canProceed = 1;
                                    break;
                                }
                                ((QuestionModel) validatedQuestions.get(questionPosition.position)).stepMandatory = true;
                                currentStep.showStepError = true;
                            }
                        }
                        // The updated copy is posted even when validation fails, so the error
                        // flags reach the screen; postValue can be called from any thread.
                        viewModel.stepLiveData.postValue(BfcStepModel.copyWithQuestions(currentStep, validatedQuestions));
                        if (canProceed != 0) {
                            // The index is raised before the bounds check. With 3 steps, moving
                            // from index 1 gives 2, which is below 3, so the next step loads;
                            // moving from index 2 gives 3, which fails 3 < 3, so the answers are
                            // submitted instead.
                            int nextIndex = ++viewModel.currentStepIndex;
                            DetailsResponseModel formsData = viewModel.formsData;
                            if (formsData == null) {
                                b.w("allFormsData");
                                throw null;
                            }
                            List<BfcStepModel> steps = formsData.getSteps();
                            if (nextIndex < (steps != null ? steps.size() : emptyCount)) {
                                viewModel.loadStep(viewModel.getCurrentStep());
                            } else if (primaryButton != null && FormatExtensionsKt.isNotEmptyString(primaryButton.getUrl())) {
                                String submitUrl = primaryButton.getUrl();
                                // Sends the selected answer together with the whole answers map.
                                BfcSubmitRequestModel request = new BfcSubmitRequestModel(viewModel.selectedAnswer,
                                        viewModel.answers);
                                androidx.appcompat.widget.j.showLoading(viewModel.getLoadingState());
                                // The request runs on the scheduler's io thread, and its result is
                                // delivered on the main thread.
                                io.reactivex.SingleSource single = viewModel.repo.updateFreeConsultationDetails(submitUrl, request).subscribeOn(viewModel.scheduler.io()).observeOn(viewModel.scheduler.main());
                                CheckoutCallbacks2 onSubscribe = CheckoutCallbacks2.INSTANCE;
                                ai.welraro.android.wrapper.sdk.a_2 onSuccess = new ai.welraro.android.wrapper.sdk.a_2(viewModel, 6);
                                ai.welraro.android.wrapper.sdk.b onError = new ai.welraro.android.wrapper.sdk.b(viewModel, 7);
                                // RxJava's ConsumerSingleObserver passes a success value to the
                                // first consumer and an error to the second.
                                io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess,
                                        onError);
                                Objects.requireNonNull(observer, "observer is null");
                                try {
                                    // Subscribing starts the request; a NullPointerException
                                    // propagates unchanged, while any other failure goes through
                                    // the separate catch below.
                                    single.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(observer, onSubscribe));
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable e) {
                                    throw androidx.constraintlayout.solver.widgets.a_2.a(e,
                                            "subscribeActual failed", e);
                                }
                                io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                                b.n(compositeDisposable, "compositeDisposable");
                                // Adding the observer to the composite means that disposing the
                                // composite also cancels a pending submission.
                                compositeDisposable.add(observer);
                            }
                        }
                    }
                }
                return;
            }

            case 8 -> {
                ModularCategoriesDelegate delegate = (ModularCategoriesDelegate) this.owner;
                OCLandingItemModel item = (OCLandingItemModel) this.payload;
                int viewType = ModularCategoriesDelegate.ModularCategoriesHolder.viewType;
                b.m(delegate, "this$0");
                b.m(item, "$item");
                HomeLandingAdapter.HomeInteractions interaction = delegate.interaction;
                CategoryItem showMore = item.getShowMore();
                // When the item has no show-more entry, the still-null url is sent.
                interaction.onUrlClicked(showMore != null ? showMore.getUrl() : url);
                return;
            }

            default -> {
                OrderDetailAdapter adapter = (OrderDetailAdapter) this.owner;
                OrderItemModel item = (OrderItemModel) this.payload;
                TrackOrderItemView itemListener = adapter.itemListener;
                // Opens the item's appointment booking URL with the fragment's context; this
                // requires the adapter's listener to be an OrderDetailsFragment.
                ExternalLinkHelper.openUrl(item.getBookAppointmentUrl(), ((OrderDetailsFragment) itemListener).getContext());
                return;
            }
        }
    }
}
