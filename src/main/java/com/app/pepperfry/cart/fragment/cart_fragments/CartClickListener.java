/*
 * Routes a click to one of three handlers chosen by type, each reading its two captured objects in
 * a fixed order. Type 0 confirms a delivery-issue sheet, type 1 expands or collapses a Q&A row,
 * and any other type opens a clip screen for a trending search keyword. The first and second
 * objects must be the classes the chosen branch casts them to, or the click fails with a
 * ClassCastException.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.view.View;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.clip.fragment.ClipFragment;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.segment.SegmentAnalytics;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.lms.LmsTracker;
import com.app.pepperfry.lms.models.impressionsource.SearchClickedAnalyticsSource;
import com.app.pepperfry.lms.models.screenvisit.SearchScreenVisitAnalyticsSource;
import com.app.pepperfry.needhelp.adapter.QnaAdapter;
import com.app.pepperfry.needhelp.model.QnaItem;
import com.app.pepperfry.search.fragment.SearchFragment2;
import com.app.pepperfry.search.models.search_page.SearchKeyword;
import com.app.pepperfry.util.PfStore;

/**
 * Shared click listener taking two captured objects; {@code type} selects the handler.
 */
public final class CartClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 and 1 are matched exactly, and every other value falls
     * to the search handler.
     */
    public final int type;
    public final Object first;
    public final Object second;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                // Here first is the button label and second is the sheet. Only the labels "Remove"
                // and "Wishlist" act: each confirms through the listener when one is set, then
                // dismisses. Any other label leaves the sheet open.
                String str = (String) this.first;
                DeliveryIssueBottomSheet deliveryIssueBottomSheet = (DeliveryIssueBottomSheet) this.second;
                int i1 = DeliveryIssueBottomSheet.ZERO_INDEX;
                b.m(str, "$buttonText");
                b.m(deliveryIssueBottomSheet, "this$0");
                if (b.f(str, "Remove")) {
                    DeliveryIssueBottomSheet.DeliveryIssueListener deliveryIssueListener = deliveryIssueBottomSheet.getListener();
                    if (deliveryIssueListener != null) {
                        deliveryIssueListener.onConfirm();
                    }
                    deliveryIssueBottomSheet.dismiss();
                } else if (b.f(str, "Wishlist")) {
                    DeliveryIssueBottomSheet.DeliveryIssueListener deliveryIssueListener2 = deliveryIssueBottomSheet.getListener();
                    if (deliveryIssueListener2 != null) {
                        deliveryIssueListener2.onConfirm();
                    }
                    deliveryIssueBottomSheet.dismiss();
                }
                return;
            case 1:
                QnaItem qnaItem = (QnaItem) this.first;
                QnaAdapter.QnaViewHolder qnaViewHolder = (QnaAdapter.QnaViewHolder) this.second;
                int i2 = QnaAdapter.QnaViewHolder.viewType;
                b.m(qnaItem, "$item");
                b.m(qnaViewHolder, "this$0");
                // The flag is flipped before the listener is notified, so the listener reads the
                // new state. A collapsed item becomes expanded on one click and collapsed again on
                // the next.
                qnaItem.setExpanded(!qnaItem.isExpanded());
                qnaViewHolder.clickListener.onItemToggled(qnaViewHolder.getBindingAdapterPosition());
                return;
            default:
                SearchFragment2 searchFragment2 = (SearchFragment2) this.first;
                SearchKeyword searchKeyword = (SearchKeyword) this.second;
                int i3 = SearchFragment2.DEFAULT_INDEX;
                b.m(searchFragment2, "this$0");
                b.m(searchKeyword, "$data");
                String str2 = searchKeyword.getNewUrl();
                ch.qos.logback.core.joran.conditional.f.hideKeyboard(searchFragment2.getActivity());
                // When newUrl does not pass isNotEmptyString, the click ends here with no tracking
                // and no navigation.
                if (FormatExtensionsKt.isNotEmptyString(str2)) {
                    // query is set before tracking so that the SearchClickedAnalyticsSource built
                    // below carries "trending_search" as its query.
                    searchFragment2.query = "trending_search";
                    if (PfStore.getInstance().lmsEnabled) {
                        // The LMS event is sent only when lmsEnabled is set, and it reports the
                        // current count of recent searches, for example 3 when three are stored.
                        int size = searchFragment2.getViewModel().recentSearches.size();
                        LmsTracker.trackEvent(searchFragment2.getOrCreateSessionId(), "search", "search_clicked", null, size,
                                new SearchClickedAnalyticsSource("", searchFragment2.query, str2, null),
                                "search_clicked");
                    }
                    AnalyticsTracker.track("Search", str2);
                    SegmentAnalytics.PRIMARY.trackProductSearch(str2);
                    // The screen-visit source is set to the keyword URL before the clip screen is
                    // added.
                    LmsTracker.INSTANCE.setScreenVisitSource(new SearchScreenVisitAnalyticsSource(str2));
                    // The keyword URL is the only real argument given to the new ClipFragment; the
                    // rest are null or false. The fragment is then added through Navigator2.
                    ClipFragment clipFragment = ClipFragment.Companion.newInstance(str2, null, null, null, false);
                    Navigator2.instance.addFragment(clipFragment);
                }
                return;
        }
    }

    /**
     * Arguments come in the order first, second, then type, and type is stored without any range
     * check.
     */
    public CartClickListener(Object o, Object o2, int i) {
        this.type = i;
        this.first = o;
        this.second = o2;
    }
}
