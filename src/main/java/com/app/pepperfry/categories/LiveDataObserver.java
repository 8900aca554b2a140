/*
 * Observes LiveData values and routes each one to one of three handlers picked by kind, with
 * target cast to the receiver that handler needs. Kind 0 renders a categories Resource into the
 * fragment's RecyclerView and caches the list on its view model. Kind 1 reacts to a saved address
 * by setting a preference, sending an analytics event, notifying the static address listener and
 * navigating back. Any other kind treats target as a Kotlin function and calls it with each
 * non-null value.
 */
package com.app.pepperfry.categories;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.categories.adapter.CategoryAdapter;
import com.app.pepperfry.categories.model.CategoriesData;
import com.app.pepperfry.checkoutAddress.AddressView;
import com.app.pepperfry.checkoutAddress.fragment.AddNewAddressFragment;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.home.hamburger.model.HamburgerItem;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.networking.ResponseStatus;
import com.segment.analytics.Analytics;
import com.segment.analytics.f0;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * Observer whose body is chosen by {@code kind}; {@code target} is the bound receiver.
 */
public final class LiveDataObserver implements Observer {
    /**
     * 0 and 1 select the categories and address handlers; every other value falls to the
     * function-call default.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        Object value = obj;
        switch (kind) {
            case 0:
                CategoriesFragment fragment = (CategoriesFragment) target;
                Resource resource = (Resource) value;
                int i = CategoriesFragment.defaultIndex;
                b.m(fragment, "this$0");
                if (resource.getStatus() == ResponseStatus.SUCCESS) {
                    Object data = resource.getData();
                    CategoriesData categoriesData = (CategoriesData) data;
                    // A new adapter is created and attached on each SUCCESS emission, replacing
                    // any earlier one; other statuses leave the list as it is.
                    ListAdapter adapter = new CategoryAdapter(fragment);
                    ((RecyclerView) fragment.findCachedView(ViewIds.rv_categories)).setAdapter(adapter);
                    ArrayList<HamburgerItem> submittedItems;
                    if (categoriesData == null) {
                        submittedItems = null;
                    } else {
                        submittedItems = categoriesData.getCategories();
                    }
                    // When the data is null, null is submitted, which empties the list.
                    adapter.submitList(submittedItems);
                    CategoriesViewModel viewModel3 = fragment.getCategoriesVM();
                    ArrayList<HamburgerItem> categories;
                    if (categoriesData != null) {
                        categories = categoriesData.getCategories();
                    } else {
                        categories = null;
                    }
                    // The view model gets an empty list instead of null, so later readers of
                    // categories never see null from this path.
                    if (categories == null) {
                        categories = new ArrayList<>();
                    }
                    Objects.requireNonNull(viewModel3);
                    viewModel3.categories = categories;
                    return;
                }
                return;
            case 1:
                AddNewAddressFragment addressFragment = (AddNewAddressFragment) target;
                CartMainModel cartMainModel = (CartMainModel) value;
                b.m(addressFragment, "this$0");
                if (cartMainModel != null) {
                    int sessionFlag = 1;
                    // Set for both new and edited addresses, before the analytics event is sent; a
                    // null cart model skips every step here.
                    PreferenceUtils.putBoolean("is_new_address_added", true);
                    // Edits send EDIT_ADDRESS and new addresses send ADDRESS_SAVED; both carry
                    // source Cart, platform app_android and pf_session_id read from the fet-id
                    // preference.
                    if (addressFragment.isEditAddress) {
                        SegmentEvent event = SegmentEvent.EDIT_ADDRESS;
                        b.m(event, "event");
                        f0 properties = new f0();
                        ((Map) properties).put("source", "Cart");
                        // Constant masks: the reset never runs and the session id is always added.
                        if ((4 & 2) != 0) {
                            properties = new f0();
                        }
                        int addSessionId = (4 & 4) == 0 ? 0 : sessionFlag;
                        ((Map) properties).put("platform", "app_android");
                        if (addSessionId != 0) {
                            ((Map) properties).put("pf_session_id", PreferenceUtils.getString("fet-id"));
                        }
                        Context applicationContext = PfApplication.instance.getApplicationContext();
                        Analytics.with(applicationContext).track(event.getEventName(), properties);
                    } else {
                        SegmentEvent event = SegmentEvent.ADDRESS_SAVED;
                        b.m(event, "event");
                        f0 properties = new f0();
                        ((Map) properties).put("source", "Cart");
                        // Constant masks: the reset never runs and the session id is always added.
                        if ((4 & 2) != 0) {
                            properties = new f0();
                        }
                        int addSessionId = (4 & 4) == 0 ? 0 : sessionFlag;
                        ((Map) properties).put("platform", "app_android");
                        if (addSessionId != 0) {
                            ((Map) properties).put("pf_session_id", PreferenceUtils.getString("fet-id"));
                        }
                        Context applicationContext = PfApplication.instance.getApplicationContext();
                        Analytics.with(applicationContext).track(event.getEventName(), properties);
                    }
                    // The listener is a static field on AddNewAddressFragment; when it is null,
                    // only navigation happens.
                    AddressView addressView = AddNewAddressFragment.listener;
                    if (addressView != null) {
                        addressView.showAddressResult(cartMainModel);
                    }
                    // Navigation comes after the result has been delivered to the listener.
                    addressFragment.navigateBack();
                    return;
                }
                return;
            default:
                // Here target is the callback itself rather than a screen.
                Function1 onChanged = (Function1) target;
                int flag = BaseFragment.ZERO_VALUE;
                b.m(onChanged, "$onChanged");
                // Null emissions are dropped, so the callback only ever receives non-null values.
                if (value != null) {
                    onChanged.invoke(value);
                    return;
                }
                return;
        }
    }

    /**
     * Stores the receiver and selector; kind decides which type target must have when onChanged
     * runs.
     */
    public LiveDataObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
