/*
 * Shows studio events in a list and reloads them through its EventsPresenter. setupViews wires the
 * toolbar and the reset button, then starts a load with the current category and date filters and
 * an empty search. The presenter builds query parameters from those filters, cancels any running
 * request and shows progress. It subscribes to the events service on an IO thread and delivers
 * results on the main thread. showEvents refills the events list the adapter was built with,
 * refreshes the adapter and shows the reset button only while a filter is set. onDestroyView
 * disposes the pending request so no result arrives after the view is gone.
 */
package com.app.pepperfry.studio.events_list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.adpaters.coupon.CouponClickListener;
import com.app.pepperfry.common.base.adapter.BaseRecyclerAdapter;
import com.app.pepperfry.common.base.ui.BaseLoadingFragment;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.OmnichannelComponent;
import com.app.pepperfry.omnichannel.forms.eventrsvp.EventRsvpFragment;
import com.app.pepperfry.omnichannel.landing.models.OcEventItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The studio events list opened from the studio landing search: events filtered by category and
 * date; "reset" clears both filters and loads everything. A tap opens the event's RSVP form.
 */
public final class StudioEventsListFragment extends BaseLoadingFragment {
    /**
     * null means no category filter, and loadEvents then sends no category parameter.
     */
    public String selectedCategory;
    /**
     * 0 or below means no date filter; only positive values are sent as "date".
     */
    public long selectedDate;
    /**
     * Created with the fragment, not the view, so it lives across view recreation and holds at
     * most one outstanding request.
     */
    public final EventsPresenter presenter = new EventsPresenter(this);
    /**
     * This is the list handed to the adapter. showEvents clears and refills it rather than
     * replacing it, then notifies the adapter.
     */
    private final List<OcEventItemModel> events = new ArrayList<>();

    public static StudioEventsListFragment newInstance() {
        return new StudioEventsListFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_studio_events_list;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new EventsAdapter(events);
    }

    @Override
    public void setupViews(View view) {
        setupToolbar();
        setToolbarTitle(getString(R.string.studio_events));
        view.findViewById(R.id.tvResetFilters).setOnClickListener(new CouponClickListener(this, 6));
        // Every new view starts a load, so returning to this screen fetches again with whatever
        // filters the fields still hold.
        presenter.loadEvents(selectedCategory, selectedDate, "");
    }

    /** Shows the filters as cleared; the list reload is done by the caller. */
    public void resetFilters() {
        View view = getView();
        // If the view is already gone, nothing is hidden and the call has no effect.
        if (view != null) view.findViewById(R.id.tvResetFilters).setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        presenter.dispose();
        super.onDestroyView();
    }

    /**
     * Runs on the main thread from the presenter's success callback; null data leaves the list
     * empty.
     */
    void showEvents(List<OcEventItemModel> loaded) {
        events.clear();
        if (loaded != null) events.addAll(loaded);
        // The list is refilled even when there is no recycler view or adapter to refresh.
        if (recyclerView != null && recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
        View view = getView();
        if (view != null) {
            // Example: category null and date 0 hide the button; any category, or any date above
            // 0, shows it.
            view.findViewById(R.id.tvResetFilters).setVisibility(
                    selectedCategory != null || selectedDate > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** Loads the events for a category (null: all), a day (0: any) and a search text. */
    public static final class EventsPresenter {
        private final StudioEventsListFragment fragment;
        private Disposable request;

        EventsPresenter(StudioEventsListFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Example: category "sofa", date 0 and query "" produce only category=sofa; a null or
         * empty query adds no "q".
         */
        public void loadEvents(String category, long date, String query) {
            Map<String, String> params = new HashMap<>();
            if (category != null) params.put("category", category);
            if (date > 0) params.put("date", String.valueOf(date));
            if (query != null && !query.isEmpty()) params.put("q", query);
            // Dropping the previous subscription first keeps a slower earlier request from
            // overwriting the list after a newer one.
            dispose();
            fragment.showProgress();
            // Network work runs on the IO scheduler and the callbacks on the main thread, because
            // they touch views.
            request = OmnichannelComponent.INSTANCE.getService().getStudioEvents(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        fragment.hideProgress();
                        fragment.showEvents(response.getData());
                    }, error -> {
                        fragment.hideProgress();
                        // The error's message is shown as is, and getMessage can return null.
                        fragment.showSnackbar(error.getMessage());
                    });
        }

        void dispose() {
            // Does nothing before the first load; disposing a subscription that has already
            // finished has no effect.
            if (request != null) request.dispose();
        }
    }

    private static final class EventsAdapter extends BaseRecyclerAdapter {
        EventsAdapter(List<OcEventItemModel> events) {
            super(events);
        }

        @Override
        public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oc_event, parent, false);
            // Overrides the width from item_oc_event so each card spans the full list.
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A plain anonymous holder is enough because bindHolder looks its views up from
            // itemView on every bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void bindHolder(RecyclerView.ViewHolder holder, int position) {
            // Items come out of the base adapter's list untyped and are cast to the event model
            // here.
            OcEventItemModel event = (OcEventItemModel) dataList.get(position);
            ((PfTextView) holder.itemView.findViewById(R.id.tvEventName)).setText(event.getName());
            ViewExtensionsKt.loadImage((ImageView) holder.itemView.findViewById(R.id.ivEventImage), event.getImageUrl(), false);
            // Each bind sets a new listener that captures this position's event, so a recycled row
            // opens the event it now shows.
            holder.itemView.setOnClickListener(v ->
                    Navigator2.instance.replaceFragment(EventRsvpFragment.Companion.newInstance(event), true));
        }
    }
}
