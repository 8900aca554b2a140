/*
 * Turns an orders response into pagination state and LiveData posts on the shared
 * OrderDetailsViewModel. It writes both PaginationHandler objects' maxPages and current page and
 * the canLoadMorePast and canLoadMoreOngoing flags. It then posts either emptyState or ordersData,
 * never both. firstLoad and orderType are fixed when the consumer is built, so each instance
 * handles one kind of load.
 */
package com.app.pepperfry.your_orders.your_order_rd;

import androidx.appcompat.widget.j;

import com.app.pepperfry.common.exceptions.PageLimitExceedException;
import com.app.pepperfry.your_orders.models.MyOrderMainModel;
import com.app.pepperfry.your_orders.models.OngoingOrders;
import com.app.pepperfry.your_orders.your_order_rd.paginationhelper.PaginationHandler;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.HashMap;

/**
 * Handles a loaded orders page. On first load it sets page limits for both sections and advances
 * each once; a later load advances the requested type. Then it publishes data or an empty state.
 */
public final class OrderPageLoadConsumer implements Consumer {
    public final OrderDetailsViewModel viewModel;
    public final boolean firstLoad;
    /**
     * Only the map's values are searched, for "past", "ongoing" or "track_order"; its keys are
     * ignored.
     */
    public final HashMap orderType;

    public OrderPageLoadConsumer(boolean firstLoad, OrderDetailsViewModel viewModel, HashMap orderType) {
        this.firstLoad = firstLoad;
        this.viewModel = viewModel;
        this.orderType = orderType;
    }

    @Override
    public final void accept(Object it) {
        // A value that is not a MyOrderMainModel throws ClassCastException here.
        accept((MyOrderMainModel) it);
    }

    private void accept(MyOrderMainModel responseModel) {
        boolean canLoadNext;

        if (this.firstLoad) {
                OngoingOrders pastOrderSection = responseModel.getPastOrders();
                Integer limit = null;
                Integer totalCount = null;

                // Limit and count both come from the past section, and a missing section gives
                // null for each. The count string goes through Integer.parseInt, which throws
                // NumberFormatException on non-numeric text.
                limit = pastOrderSection == null ? null : pastOrderSection.getLimit();
                pastOrderSection = responseModel.getPastOrders();
                String total = pastOrderSection == null ? null : pastOrderSection.getOrderCount();
                totalCount = total == null ? null : Integer.parseInt(total);

                Integer totalPages = null;
                // No count means zero pages. Otherwise pages round up: 25 orders at limit 10 give
                // 25 % 10 = 5, so 25 / 10 + 1 = 3 pages, while 20 orders at limit 10 give exactly
                // 2.
                if (totalCount == null) {
                    totalPages = 0;
                } else {
                    if (totalCount % limit == 0) {
                        totalPages = totalCount / limit;
                    } else {
                        totalPages = totalCount / limit + 1;
                    }
                }
                PaginationHandler paginationHandler = viewModel.pastOrdersPagination;
                if (totalPages != null) {
                    // -1 means no page count is known yet
                    int maxPages = paginationHandler.maxPages;
                    // A page count that is already set is kept, so a later first-load response
                    // neither shrinks nor grows it.
                    paginationHandler.maxPages = maxPages == -1 ? totalPages : maxPages;
                }
                // The same computation repeats for the ongoing section and writes to
                // ongoingOrdersPagination.
                OngoingOrders ongoingOrders = responseModel.getOngoingOrders();
                limit = ongoingOrders == null ? null : ongoingOrders.getLimit();
                ongoingOrders = responseModel.getOngoingOrders();
                total = ongoingOrders == null ? null : ongoingOrders.getOrderCount();
                totalCount = total == null ? null : Integer.parseInt(total);

                totalPages = null;
                if (totalCount == null) {
                    totalPages = 0;
                } else {
                    if (totalCount % limit == 0) {
                        totalPages = totalCount / limit;
                    } else {
                        totalPages = totalCount / limit + 1;
                    }
                }
                PaginationHandler itemPaginationHandler = viewModel.ongoingOrdersPagination;
                if (totalPages != null) {
                    int maxPages = itemPaginationHandler.maxPages;
                    itemPaginationHandler.maxPages = maxPages == -1 ? totalPages : maxPages;
                }
                // A nextPage call that returns normally sets canLoadMorePast to true. A
                // PageLimitExceedException sets it to false and is swallowed here instead of
                // propagating.
                try {
                    viewModel.pastOrdersPagination.nextPage();
                    canLoadNext = true;
                } catch (PageLimitExceedException unused) {
                    canLoadNext = false;
                }
                viewModel.canLoadMorePast = canLoadNext;

                try {
                    // The ongoing handler advances independently, so one section can be exhausted
                    // while the other still loads.
                    viewModel.ongoingOrdersPagination.nextPage();
                    canLoadNext = true;
                } catch (PageLimitExceedException unused) {
                    canLoadNext = false;
                }
                viewModel.canLoadMoreOngoing = canLoadNext;
            }

            // This is skipped on first load, where each section has already advanced. "past" is
            // checked before "ongoing", so a map holding both advances only the past section.
            if (orderType.containsValue("past") && !firstLoad) {
                try {
                    viewModel.pastOrdersPagination.nextPage();
                    canLoadNext = true;
                } catch (PageLimitExceedException unused) {
                    canLoadNext = false;
                }
                viewModel.canLoadMorePast = canLoadNext;
            } else if (orderType.containsValue("ongoing") && !firstLoad) {
                try {
                    viewModel.ongoingOrdersPagination.nextPage();
                    canLoadNext = true;
                } catch (PageLimitExceedException unused) {
                    canLoadNext = false;
                }
                viewModel.canLoadMoreOngoing = canLoadNext;
            } else if (orderType.containsValue("track_order") && !firstLoad) {
                try {
                    viewModel.ongoingOrdersPagination.nextPage();
                    canLoadNext = true;
                } catch (PageLimitExceedException unused) {
                    canLoadNext = false;}
                viewModel.canLoadMoreOngoing = canLoadNext;
            }

            // Runs before the empty check, so j.hideLoading is called whether or not data follows.
            j.hideLoading(viewModel.getLoading());

            //Code if Both Ongoing and Previous Data comes EMPTY handle ZERO state
            OngoingOrders ongoingOrders = responseModel.getOngoingOrders();

            // A null list and an empty list count the same. For example, ongoing empty with past
            // holding 3 orders skips the early return and posts ordersData.
            Collection ongoing = ongoingOrders == null  ? null : ongoingOrders.getOrderData();
            if (ongoing == null || ongoing.isEmpty()) {
                OngoingOrders pastOrderSection = responseModel.getPastOrders();
                Collection past = pastOrderSection == null  ? null : pastOrderSection.getOrderData();
                if (past == null || past.isEmpty()) {
                    viewModel.emptyState.postValue(Boolean.TRUE);
                    return;
                }
            }


            // Reached when either section has orders. The whole response is posted, including any
            // empty section.
            viewModel.ordersData.postValue(responseModel);
        }
}
