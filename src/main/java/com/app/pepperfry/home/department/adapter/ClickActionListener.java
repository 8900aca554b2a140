/*
 * Routes clicks from two kinds of owner through one listener, chosen by the kind passed at
 * construction. Kind 0 forwards a department header's bound item and its stored position to the
 * holder's item listener. Every other kind checks the book-appointment form on the fragment and
 * marks a blank date or time-slot field with an error. When the whole form passes, it sends the
 * request through the fragment's booking view model and hands the resulting live data back to the
 * fragment.
 */
package com.app.pepperfry.home.department.adapter;

import android.view.View;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.application.CallbackAdapter;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.home.department.model.BrowseSubCatModel;
import com.app.pepperfry.home.main.model.FormConfig;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.main.model.StaticConfigModel;
import com.app.pepperfry.omnichannel.BookingUrls;
import com.app.pepperfry.omnichannel.forms.bookappointment.AppointmentCallbacks;
import com.app.pepperfry.omnichannel.forms.bookappointment.BookAppointmentFragment;
import com.app.pepperfry.omnichannel.forms.bookappointment.BookedStateUpdater;
import com.app.pepperfry.omnichannel.forms.bookappointment.BookAppointmentViewModel;
import com.app.pepperfry.omnichannel.forms.bookappointment.models.AppointmentRequest;
import com.app.pepperfry.omnichannel.forms.bookappointment.models.AppointmentUrlResponse;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;

import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Click listener shared by several views; {@code kind} selects the action:
 * 0 reports a department header click, any other value submits the book appointment form.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Owner of the clicked view. Its runtime type must match kind, because onClick casts it
     * without checking and a mismatch throws ClassCastException.
     */
    public final Object target;
    /**
     * 0 means the target is a DepartmentHeaderViewHolder; any other value means a
     * BookAppointmentFragment.
     */
    public final int kind;

    public ClickActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                DepartmentHeaderViewHolder holder = (DepartmentHeaderViewHolder) target;
                BrowseSubCatModel item = holder.item;
                // Nothing happens when no item is bound yet or the holder has no listener.
                if (item != null) {
                    DepartmentHeaderViewHolder.ItemClickListener<BrowseSubCatModel> itemClickListener = holder.listener;
                    if (itemClickListener != null) {
                        // The position passed on is the one stored in the model, not the adapter
                        // position.
                        int position = item.position;
                        holder.getBindingAdapterPosition();
                        itemClickListener.onItemClick(item, position);
                    }
                }
                break;
            }
            default: {
                BookAppointmentFragment fragment = (BookAppointmentFragment) target;
                // All three values are trimmed text, so whitespace-only input counts as blank in
                // the checks below.
                String dateOfVisit = ViewExtensionsKt.getTrimmedText((PfEditText) fragment.findCachedView(ViewIds.edtDateOfVisit));
                String timeSlot = ViewExtensionsKt.getTrimmedText((MaterialSpinner) fragment.findCachedView(ViewIds.spnTimeSlot));
                String comments = ViewExtensionsKt.getTrimmedText((PfEditText) fragment.findCachedView(ViewIds.edtComments));
                Objects.requireNonNull(fragment.getBookingViewModel());
                boolean hasDateOfVisit = !StringsKt.isBlank(dateOfVisit);
                Objects.requireNonNull(fragment.getBookingViewModel());
                boolean hasTimeSlot = !StringsKt.isBlank(timeSlot);
                // The two blank checks run independently, so an empty date and an empty slot each
                // get their own error on the same click.
                if (!hasDateOfVisit) {
                    String label;
                    // The date label comes from the static config's studio info when present. For
                    // example, a date label of Visit date yields the select string, a space and
                    // Visit date. A null anywhere in that chain falls back to the date_of_visit
                    // string.
                    StaticConfigModel staticConfigModel = com.app.pepperfry.main.MainViewModelProvider.getViewModel().getStaticConfig();
                    FormConfig formConfig = staticConfigModel != null ? staticConfigModel.getStudioInfo() : null;
                    if (formConfig != null) {
                        label = formConfig.getDateLabel();
                    } else {
                        label = null;
                    }
                    String label1 = label;
                    if (label1 == null) {
                        label1 = fragment.getString(R.string.date_of_visit);
                    }
                    ViewExtensionsKt.setErrorWithIcon((TextInputLayout) fragment.findCachedView(ViewIds.tiDateOfVisit), fragment.getString(R.string.select) + " " + label1);
                }
                if (!hasTimeSlot) {
                    ViewExtensionsKt.setErrorWithIcon((TextInputLayout) fragment.findCachedView(ViewIds.tiTimeSlot), fragment.getString(R.string.select_a_time_slot));
                }
                // isFormValid is evaluated first, so it runs on every click. The request is sent
                // only when it passes and both date and slot are non-blank.
                if (fragment.isFormValid() && hasDateOfVisit && hasTimeSlot) {
                    BookAppointmentViewModel source = fragment.getBookingViewModel();
                    // The studio id is null when no studio is selected; the endpoint comes from
                    // the shared booking URL holder.
                    AppointmentRequest request = new AppointmentRequest(ViewExtensionsKt.getTrimmedText((PfEditText) fragment.findCachedView(ViewIds.edtName)), ViewExtensionsKt.getTrimmedText((PfEditText) fragment.findCachedView(ViewIds.edtEmail)), ViewExtensionsKt.getTrimmedText((PfEditText) fragment.findCachedView(ViewIds.edtPhone)), fragment.getSelectedStudio() == null ? null : fragment.getSelectedStudio().getId(), dateOfVisit, timeSlot, comments, BookingUrls.Endpoints.INSTANCE.getBookAppointmentUrl());
                    Objects.requireNonNull(source);
                    // Loading is signalled on the view model's loading source before the call is
                    // subscribed.
                    j.showLoading(source.getLoadingSource());
                    // AppointmentCallbacks fills result, which is then passed to
                    // attachResponseToView together with BookedStateUpdater.
                    // AppointmentCallbacks posts through the minified MutableLiveData (s.j), so the holder is one.
                    MutableLiveData result = new androidx.lifecycle.MutableLiveData<>();
                    // The repository call is subscribed on the scheduler's subscribe-on scheduler,
                    // then passed to observeOnMain with the same scheduler holder.
                    Single<RemoteResponse<AppointmentUrlResponse>> repoResponse = source.repo.bookAppointment(request).subscribeOn(source.scheduler.subscribeOn());
                    Single source2 = androidx.room.h.observeOnMain(source.scheduler, repoResponse);
                    AppointmentCallbacks appointmentCallbacks = new AppointmentCallbacks(source, result, 0);
                    // Success values go to the callbacks that fill result; errors go to a
                    // CallbackAdapter bound to the view model.
                    io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(appointmentCallbacks, new CallbackAdapter(source, 6));
                    source2.subscribe(observer);
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = source.compositeDisposable;
                    // Adding the observer to the view model's composite disposable means clearing
                    // that composite disposes a request still in flight.
                    compositeDisposable.add(observer);
                    fragment.attachResponseToView(result, new BookedStateUpdater(fragment));
                }
                break;
            }
        }
    }
}
