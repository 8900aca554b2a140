/*
 * Routes clicks from several unrelated lists and screens through one View.OnClickListener: cart
 * items, order status, popular filters, sort options, blogs, consultation questions, FAQs, order
 * timelines and order details. Each instance holds a kind code plus two objects. onClick casts
 * those objects to the types that kind expects, then forwards the click to a listener, callback or
 * screen method reached through them. Because the casts happen only at click time, a mismatched
 * kind, target and payload passed to the constructor shows up as a ClassCastException when the
 * view is tapped, not when it is built.
 */
package com.app.pepperfry.cart.adpaters.cart_adapters;

import android.view.View;

import com.app.pepperfry.checkoutNew.orderstatus.model.OrderItemModel;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.clip.adapter.PopularFilterDelegate;
import com.app.pepperfry.clip.models.PopularFilterModel;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.filter.adapter.SortOptionAdapter;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.BlogAdapter;
import com.app.pepperfry.homeRd.models.HomeItemImage;
import com.app.pepperfry.homeRd.models.RankedItem;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BfcDetailsAdapter;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.QuestionModel;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.faq.FaqExpandableAdapter;
import com.app.pepperfry.omnichannel.landing.models.OcFaqQuestionModel;
import com.app.pepperfry.trackyourorder.item.OrderTimelineAdapter;
import com.app.pepperfry.trackyourorder.item.models.TyoItemTimelineModel;
import com.app.pepperfry.your_orders.adapters.OrderDetailAdapter;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderDetailsFragment;
import com.app.pepperfry.your_orders.views.TrackOrderItemView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The meaning of target and payload depends entirely on kind. Case 1 puts the data object in
 * target and the fragment in payload, while most other cases put the adapter or holder in target.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // One listener shared by several screens; kind selects which click is handled.
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
        // If the cart adapter has no listener set, the click is dropped.
        case 0: {
            CartItemAdapter adapter = (CartItemAdapter) this.target;
            CartItemModel cartItemModel = (CartItemModel) this.payload;
            CartItemAdapter.CartItemListener listener = adapter.listener;
            if (listener != null) {
                listener.onItemClicked(cartItemModel);
            }
            break;
        }
        // The deep link opens only when the response carries a redirect URL. A null URL makes the
        // click do nothing.
        case 1: {
            OrderStatusResponse response = (OrderStatusResponse) this.target;
            OrderStatusFragment2 fragment = (OrderStatusFragment2) this.payload;
            String redirectUrl = response.getRedirectUrl();
            if (redirectUrl != null) {
                fragment.openDeepLink(redirectUrl);
            }
            break;
        }
        case 2: {
            PopularFilterDelegate delegate = (PopularFilterDelegate) this.target;
            PopularFilterModel model = (PopularFilterModel) this.payload;
            // Unlike cases 0 and 5, the listener is not null-checked here.
            delegate.listener.onPopularFilterClicked(model);
            break;
        }
        case 3: {
            SortOptionAdapter adapter = (SortOptionAdapter) this.target;
            SortOptionAdapter.SortOptionViewHolder holder = (SortOptionAdapter.SortOptionViewHolder) this.payload;
            // The old index is saved before it is overwritten so that both rows get redrawn. For
            // example, moving the selection from 2 to 5 notifies rows 2 and 5: the old row loses
            // its highlight and the new row gains it.
            int previousPosition = adapter.selectedPosition;
            adapter.selectedPosition = holder.getBindingAdapterPosition();
            adapter.notifyItemChanged(previousPosition);
            adapter.notifyItemChanged(adapter.selectedPosition);
            Function1 onOptionSelected = adapter.onSortSelected;
            // Reads the item again by the holder's current adapter position, so the callback gets
            // the option that was just selected.
            Object item = adapter.getCurrentList().get(holder.getBindingAdapterPosition());
            onOptionSelected.invoke(item);
            break;
        }
        case 4: {
            BlogAdapter adapter = (BlogAdapter) this.target;
            RankedItem item = (RankedItem) this.payload;
            HomeInteraction interaction = adapter.interaction;
            String url = null;
            // url stays null when the images list is null or empty, because getOrNull returns null
            // for an index out of range. onBlogClicked is called in every case, so it must accept
            // a null URL.
            ArrayList<HomeItemImage> images = item.getImages();
            if (images != null) {
                HomeItemImage firstImage = CollectionsKt.getOrNull(images, 0);
                if (firstImage != null) {
                    url = firstImage.getUrl();
                }
            }
            interaction.onBlogClicked(url);
            break;
        }
        case 5: {
            BfcDetailsAdapter.BfcDetailsViewHolder holder = (BfcDetailsAdapter.BfcDetailsViewHolder) this.target;
            QuestionModel option = (QuestionModel) this.payload;
            // Reports the tapped option's id, not its label, together with the row position of the
            // holder.
            String value = option.getId();
            BfcDetailsAdapter.BfcSelectionListener listener = holder.listener;
            if (listener != null) {
                listener.onItemTextChanged(holder.getBindingAdapterPosition(), value);
            }
            break;
        }
        case 6: {
            FaqExpandableAdapter.FaqChildViewHolder holder = (FaqExpandableAdapter.FaqChildViewHolder) this.target;
            OcFaqQuestionModel question = (OcFaqQuestionModel) this.payload;
            holder.onQuestionClicked(question);
            break;
        }
        case 7: {
            OrderTimelineAdapter adapter = (OrderTimelineAdapter) this.target;
            TyoItemTimelineModel item = (TyoItemTimelineModel) this.payload;
            // Passes only the milestone detail of the tapped timeline entry to the adapter's
            // interaction.
            adapter.interaction.onStatusClick(item.getMilestoneDetail());
            break;
        }
        // Every kind other than 0 to 7 ends up here. The track-order view must be an
        // OrderDetailsFragment, and the item is reported with the flag true and the order id of
        // the adapter's order detail.
        default: {
            OrderDetailAdapter adapter = (OrderDetailAdapter) this.target;
            OrderItemModel item = (OrderItemModel) this.payload;
            TrackOrderItemView trackOrderView = adapter.trackOrderView;
            String orderId = adapter.orderDetail.getOrderId();
            ((OrderDetailsFragment) trackOrderView).onTrackItemClicked(item, true, orderId);
            break;
        }
        }
    }
}
