/*
 * Routes LiveData values to one of five fragment handlers, picked by the variant fixed at
 * construction. Variant 0 toggles the name error label of AddressFragment, and 1 shows the emitted
 * string as a toast on AddNewAddressFragment. Variant 2 reloads the address list: it works out the
 * selected id, copies the selection state from the view model into the adapter, submits a copy of
 * the list and switches between the list and empty layouts. Variant 3 binds the gift card form,
 * and any other variant shows a social sign-up field error and then clears the view model's
 * uiState. Fragment and payload are cast per variant, so they must match it.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.checkoutAddress.adapter.AddressListAdapter;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.giftcard.fragment.GiftCardFormFragment;
import com.app.pepperfry.giftcard.model.GcFormMainModel;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.pepperfry_social.FormFieldError;
import com.app.pepperfry.pepperfry_social.fragment.SocialSignUpFragment;
import com.segment.analytics.f0;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Observer shared by several fragments; variant selects which fragment's handler runs.
public final class ValidationAndListObserver implements Observer {
    /**
     * 0 AddressFragment with Boolean, 1 AddNewAddressFragment with String, 2 AddressListFragment
     * with ArrayList, 3 GiftCardFormFragment with GcFormMainModel, any other SocialSignUpFragment
     * with FormFieldError.
     */
    public final int variant;
    public final BaseFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                AddressFragment addressFragment = (AddressFragment) this.fragment;
                Boolean it = (Boolean) obj;
                int i = AddressFragment.REQUEST_CODE;
                b.m(addressFragment, "this$0");
                PfTextView pfTextView = (PfTextView) addressFragment.findViewByIdCached(R.id.tvNameError);
                b.l(it, "it");
                // The label follows the Boolean directly: true shows it, false sets it gone.
                ViewExtensionsKt.setVisibleOrGone(pfTextView, it.booleanValue());
                return;
            case 1:
                AddNewAddressFragment addNewAddressFragment = (AddNewAddressFragment) this.fragment;
                String str = (String) obj;
                b.m(addNewAddressFragment, "this$0");
                addNewAddressFragment.showToast(str);
                return;
            case 2:
                AddressListFragment addressListFragment = (AddressListFragment) this.fragment;
                ArrayList arr = (ArrayList) obj;
                b.m(addressListFragment, "this$0");
                ((RecyclerView) addressListFragment.findViewByIdCached(R.id.rvListAddress)).setAdapter((AddressListAdapter) addressListFragment.getAdapter());
                // In selection flow the preselected id depends on the key type.
                if (b.f(addressListFragment.flow, "1")) {
                    // Type "0" reads field a of the selected pair, and other types read b_3. A
                    // missing pair or value keeps the address the list holds (the step's own, passed
                    // in, or the one picked): "" left nothing picked, and Continue then saved no address.
                    if (b.f(addressListFragment.type, "0")) {
                        // The selected address is a pair in the view model; this branch takes its
                        // first element.
                        kotlin.Pair selected = addressListFragment.getViewModel().getSelectedAddress().getValue();
                        String selectedId = selected != null ? (String) selected.getFirst() : null;
                        if (selectedId == null) {
                            selectedId = addressListFragment.selectedAddressId;
                        }
                        // Either the pair's value or the fragment's current id is written back, so
                        // the field is never replaced by null from a missing pair.
                        addressListFragment.selectedAddressId = selectedId;
                    } else {
                        kotlin.Pair selected = addressListFragment.getViewModel().getSelectedAddress().getValue();
                        String selectedId = selected != null ? (String) selected.getSecond() : null;
                        if (selectedId == null) {
                            selectedId = addressListFragment.selectedAddressId;
                        }
                        addressListFragment.selectedAddressId = selectedId;
                    }
                }
                // The adapter gets the selected id, flow and type from the fragment, and the
                // default and preselected ids from the first and second elements of the view
                // model's pair. For a pair ("12", "34") defaultAddressId is "12" and
                // preselectedAddressId is "34"; with no pair, or a null element, each becomes "".
                AddressListAdapter addressListAdapter = (AddressListAdapter) addressListFragment.getAdapter();
                String entityId = addressListFragment.selectedAddressId;
                String flowType = addressListFragment.flow;
                String type = addressListFragment.type;
                kotlin.Pair defaultPair = addressListFragment.getViewModel().getSelectedAddress().getValue();
                String defaultId = defaultPair != null ? (String) defaultPair.getFirst() : null;
                if (defaultId == null) {
                    defaultId = "";
                }
                kotlin.Pair preselectedPair = addressListFragment.getViewModel().getSelectedAddress().getValue();
                String preselectedId = preselectedPair != null ? (String) preselectedPair.getSecond() : null;
                if (preselectedId == null) {
                    preselectedId = "";
                }
                b.m(entityId, "entityId");
                b.m(flowType, "flowType");
                b.m(type, "keyType");
                addressListAdapter.selectedAddressId = entityId;
                addressListAdapter.selectionMode = flowType;
                addressListAdapter.editMode = type;
                addressListAdapter.defaultAddressId = defaultId;
                addressListAdapter.preselectedAddressId = preselectedId;
                // The list is cleared with null before the copy is submitted, and
                // notifyDataSetChanged then redraws every row, so rows pick up the new selection
                // fields even when the items are unchanged.
                addressListAdapter.submitList(null);
                List list = null;
                if (arr != null) {
                    // toMutableList hands the adapter a new list, so it does not share the emitted
                    // ArrayList.
                    list = kotlin.collections.CollectionsKt.toMutableList(arr);
                }
                addressListAdapter.submitList(list);
                addressListAdapter.notifyDataSetChanged();
                ((PfTextView) addressListFragment.findViewByIdCached(R.id.tvAddNewAddress)).setSelected(arr.size() == 9);
                // Only flow "0" switches these views; other flows leave them as they are. An empty
                // list hides the list, add and continue controls, shows the empty group and
                // records an "Empty" screen event.
                if (b.f(addressListFragment.flow, "0") && arr.size() == 0) {
                    ((PfTextView) addressListFragment.findViewByIdCached(R.id.tvAddNewAddress)).setVisibility(android.view.View.GONE);
                    addressListFragment.findViewByIdCached(R.id.viewAddAddress).setVisibility(android.view.View.GONE);
                    addressListFragment.findViewByIdCached(R.id.bottomContinue).setVisibility(android.view.View.GONE);
                    ((NestedScrollView) addressListFragment.findViewByIdCached(R.id.nsView)).setVisibility(android.view.View.GONE);
                    ((Group) addressListFragment.findViewByIdCached(R.id.gpEmptyAddress)).setVisibility(android.view.View.VISIBLE);
                    // The screen event carries page_type, page_name and platform, plus the extra
                    // keys given to putWithEncoded.
                    f0 trackProperties = new f0();
                    ((Map) trackProperties).put((Object) "page_type", "Empty");
                    androidx.room.i.putWithEncoded(trackProperties, "page_name", "Address Book Empty", "fet-id", "pf_session_id");
                    ((Map) trackProperties).put((Object) "platform", "app_android");
                    androidx.core.graphics.e.screen(PfApplication.instance, "Empty", "Address Book Empty", trackProperties);
                } else if (b.f(addressListFragment.flow, "0") && arr.size() > 0) {
                    ((PfTextView) addressListFragment.findViewByIdCached(R.id.tvAddNewAddress)).setVisibility(android.view.View.VISIBLE);
                    addressListFragment.findViewByIdCached(R.id.viewAddAddress).setVisibility(android.view.View.VISIBLE);
                    addressListFragment.findViewByIdCached(R.id.bottomContinue).setVisibility(android.view.View.GONE);
                    ((NestedScrollView) addressListFragment.findViewByIdCached(R.id.nsView)).setVisibility(android.view.View.VISIBLE);
                    ((Group) addressListFragment.findViewByIdCached(R.id.gpEmptyAddress)).setVisibility(android.view.View.GONE);
                }
                ((ConstraintLayout) addressListFragment.findViewByIdCached(R.id.clMain)).setVisibility(android.view.View.VISIBLE);
                return;
            case 3:
                GiftCardFormFragment giftCardFragment = (GiftCardFormFragment) this.fragment;
                GcFormMainModel gcFormMainModel = (GcFormMainModel) obj;
                int i2 = GiftCardFormFragment.DEFAULT_INDEX;
                b.m(giftCardFragment, "this$0");
                // The form is bound only when both the model and its denomination model are
                // non-null; otherwise the emission does nothing.
                if ((gcFormMainModel == null ? null : gcFormMainModel.getDenominationModel()) != null) {
                    giftCardFragment.bindGiftCardDetail(gcFormMainModel);
                    return;
                }
                return;
            default:
                SocialSignUpFragment socialFragment = (SocialSignUpFragment) this.fragment;
                FormFieldError error = (FormFieldError) obj;
                int i3 = SocialSignUpFragment.TAG_ID_NONE;
                b.m(socialFragment, "this$0");
                // A null error returns without touching uiState.
                if (error != null) {
                    switch (error) {
                        // Each field error goes to its own label through setTextIfNotEmpty, with
                        // the message resolved from the error's string resource.
                        case NAME: {
                            PfTextView errorView = (PfTextView) socialFragment.getCachedView(R.id.tvNameError);
                            b.l(errorView, "tvNameError");
                            ViewExtensionsKt.setTextIfNotEmpty(errorView, socialFragment.getString(error.getMessage()));
                            break;
                        }
                        case EMAIL: {
                            PfTextView errorView = (PfTextView) socialFragment.getCachedView(R.id.tvEmailError);
                            b.l(errorView, "tvEmailError");
                            ViewExtensionsKt.setTextIfNotEmpty(errorView, socialFragment.getString(error.getMessage()));
                            break;
                        }
                        // Mobile and OTP errors both go to showPhoneError instead of a label.
                        case MOBILE:
                            socialFragment.showPhoneError(socialFragment.getString(error.getMessage()));
                            break;
                        case OTP:
                            socialFragment.showPhoneError(socialFragment.getString(error.getMessage()));
                            break;
                        case DOB: {
                            PfTextView errorView = (PfTextView) socialFragment.getCachedView(R.id.tvDobError);
                            b.l(errorView, "tvDobError");
                            ViewExtensionsKt.setTextIfNotEmpty(errorView, socialFragment.getString(error.getMessage()));
                            break;
                        }
                        case PINCODE: {
                            PfTextView errorView = (PfTextView) socialFragment.getCachedView(R.id.tvPincodeError);
                            b.l(errorView, "tvPincodeError");
                            ViewExtensionsKt.setTextIfNotEmpty(errorView, socialFragment.getString(error.getMessage()));
                            break;
                        }
                        // CITY messages go to the pincode error label.
                        case CITY: {
                            PfTextView errorView = (PfTextView) socialFragment.getCachedView(R.id.tvPincodeError);
                            b.l(errorView, "tvPincodeError");
                            ViewExtensionsKt.setTextIfNotEmpty(errorView, socialFragment.getString(error.getMessage()));
                            break;
                        }
                        case GENDER: {
                            PfTextView errorView = (PfTextView) socialFragment.getCachedView(R.id.tvGenderError);
                            b.l(errorView, "tvGenderError");
                            ViewExtensionsKt.setTextIfNotEmpty(errorView, socialFragment.getString(error.getMessage()));
                            break;
                        }
                        case INSTA_HANDLE: {
                            PfTextView errorView = (PfTextView) socialFragment.getCachedView(R.id.tvInstaHandleError);
                            b.l(errorView, "tvInstaHandleError");
                            ViewExtensionsKt.setTextIfNotEmpty(errorView, socialFragment.getString(error.getMessage()));
                            break;
                        }
                        case NUM_OF_FOLLOWERS: {
                            PfTextView errorView = (PfTextView) socialFragment.getCachedView(R.id.tvNumOfFollowersError);
                            b.l(errorView, "tvNumOfFollowersError");
                            ViewExtensionsKt.setTextIfNotEmpty(errorView, socialFragment.getString(error.getMessage()));
                            break;
                        }
                        case CATEGORY: {
                            PfTextView errorView = (PfTextView) socialFragment.getCachedView(R.id.tvCategoryError);
                            b.l(errorView, "tvCategoryError");
                            ViewExtensionsKt.setTextIfNotEmpty(errorView, socialFragment.getString(error.getMessage()));
                            break;
                        }
                        // Any other constant shows nothing but still reaches the uiState reset.
                        default:
                            break;
                    }
                    // uiState is set back to null after every non-null error, whether or not
                    // it was displayed.
                    socialFragment.getSocialViewModel().getUiState().setValue(null);
                    return;
                }
                return;
        }
    }

    /**
     * The variant must match the fragment passed here.
     */
    public ValidationAndListObserver(BaseFragment baseFragment, int i) {
        this.variant = i;
        this.fragment = baseFragment;
    }
}
