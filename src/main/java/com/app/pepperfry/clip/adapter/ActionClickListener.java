/*
 * Routes a click to one of seven handlers chosen by the integer action fixed at construction.
 * Before use, owner and payload are cast to the pair of types that handler expects. Each handler
 * reads state from its adapter, fragment or bottom sheet and passes a value from the tapped model
 * to that object's listener or method. The caller must pass owner and payload in the order and
 * types the action's case casts them to. A mismatch throws ClassCastException on the first click,
 * not at construction.
 */
package com.app.pepperfry.clip.adapter;

import android.view.View;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.clip.models.ConfigurableMappedModel;
import com.app.pepperfry.clip.models.SubCategoryItemModel;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationFragment;
import com.app.pepperfry.omnichannel.forms.getlocation.GetLocationFragment;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.BannerDelegate;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.HomeLandingAdapter;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;
import com.app.pepperfry.user.account.adapter.MyAccountAdapter;
import com.app.pepperfry.user.account.model.AccountItemModel;
import com.app.pepperfry.vip.adapter.SizeSelectorAdapter;
import com.app.pepperfry.your_orders.models.MilestoneDetail2;
import com.app.pepperfry.your_orders.models.OrderItem;
import com.app.pepperfry.your_orders.models.OrderItem2;
import com.app.pepperfry.your_orders.models.TrackOrderItemModel;
import com.app.pepperfry.your_orders.your_order_rd.adapter.OrderStatusAdapter;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderRdBottomSheet;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick. Values 0 to 5 each select a handler, and any other value,
     * including a negative one, falls through to the order bottom-sheet handler.
     */
    public final int action;
    /**
     * The cast depends on the case: the item model in cases 0, 2 and 5, and the adapter or screen
     * in cases 1, 3, 4 and default.
     */
    public final Object owner;
    /**
     * The partner of owner: the adapter in cases 0 and 5, the banner delegate in case 2, the url
     * string in case 1, the model in case 3 and default, and the view holder in case 4.
     */
    public final Object payload;

    // The action value picks which screen's click handling runs for owner and payload.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Here owner is the model and payload the adapter, the reverse of the pairing in
                // case 3.
                SubCategoryItemModel subCategoryItemModel = (SubCategoryItemModel) this.owner;
                SubCategoryAdapter subCategoryAdapter = (SubCategoryAdapter) this.payload;
                b.m(subCategoryItemModel, "$subCategoryItemModel");
                b.m(subCategoryAdapter, "this$0");
                // Only an item whose selected value is 0 fires. A selected item, a null category
                // id or a null adapter listener turns the click into a no-op.
                if (subCategoryItemModel.getSelected() == 0) {
                    String categoryId = subCategoryItemModel.getCategoryId();
                    if (categoryId != null) {
                        ClipInteraction clipInteraction = subCategoryAdapter.listener;
                        if (clipInteraction != null) {
                            clipInteraction.onDealClicked(categoryId);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BaseFragment baseFragment = (GetLocationFragment) this.owner;
                String url = (String) this.payload;
                int defaultValue = GetLocationFragment.DEFAULT_VALUE;
                b.m(baseFragment, "this$0");
                b.m(url, "$url");
                // Back navigation comes first, and the url is handed on only after it.
                baseFragment.navigateBack();
                androidx.appcompat.view.f.c(Navigator2.COMPANION, url, null);
                return;
            case 2:
                OCLandingItemModel landingItemModel = (OCLandingItemModel) this.owner;
                BannerDelegate bannerDelegate = (BannerDelegate) this.payload;
                int bannerViewType = BannerDelegate.BannerViewHolder.viewType;
                b.m(landingItemModel, "$item");
                b.m(bannerDelegate, "this$0");
                String layout = landingItemModel.getLayout();
                // The comparison ignores case, so any casing of studio_page_banner does nothing. A
                // null layout compares unequal, so it opens the consultation form like any other
                // layout.
                if (!kotlin.text.StringsKt.equals(layout, "studio_page_banner", true)) {
                    HomeLandingAdapter.HomeInteractions homeInteractions = bannerDelegate.interactionListener;
                    // A new BookFreeConsultationFragment is built on every tap.
                    homeInteractions.openFragment(new BookFreeConsultationFragment());
                    return;
                }
                return;
            case 3:
                MyAccountAdapter myAccountAdapter = (MyAccountAdapter) this.owner;
                AccountItemModel accountItemModel = (AccountItemModel) this.payload;
                int accountViewType = MyAccountAdapter.AccountItemHolder.viewType;
                b.m(myAccountAdapter, "this$0");
                b.m(accountItemModel, "$data");
                // Forwards the whole tapped account model, not its position.
                myAccountAdapter.listener.onMenuItemClick(accountItemModel);
                return;
            case 4:
                SizeSelectorAdapter sizeSelectorAdapter = (SizeSelectorAdapter) this.owner;
                SizeSelectorAdapter.SizeViewHolder sizeViewHolder = (SizeSelectorAdapter.SizeViewHolder) this.payload;
                int sizeViewType = SizeSelectorAdapter.SizeViewHolder.viewType;
                b.m(sizeSelectorAdapter, "this$0");
                b.m(sizeViewHolder, "this$1");
                // Tapping the size that is already selected does nothing. Example: with
                // selectedPosition 2, a tap at 5 unmarks and redraws item 2, marks and redraws
                // item 5, then calls onDimensionSelected(5).
                if (sizeSelectorAdapter.selectedPosition != sizeViewHolder.getBindingAdapterPosition()) {
                    Object previousItem = sizeSelectorAdapter.getItem(sizeSelectorAdapter.selectedPosition);
                    b.l(previousItem, "getItem(previousSelectedPosition)");
                    ConfigurableMappedModel previousModel = (ConfigurableMappedModel) previousItem;
                    previousModel.isSelected = false;
                    // The changed model goes in as the payload of notifyItemChanged, so the rebind
                    // receives it in its payloads list.
                    sizeSelectorAdapter.notifyItemChanged(sizeSelectorAdapter.selectedPosition, previousModel);
                    Object selectedItem = sizeSelectorAdapter.getItem(sizeViewHolder.getBindingAdapterPosition());
                    b.l(selectedItem, "getItem(bindingAdapterPosition)");
                    ConfigurableMappedModel selectedModel = (ConfigurableMappedModel) selectedItem;
                    selectedModel.isSelected = true;
                    sizeSelectorAdapter.notifyItemChanged(sizeViewHolder.getBindingAdapterPosition(), selectedModel);
                    sizeSelectorAdapter.interaction.onDimensionSelected(sizeViewHolder.getBindingAdapterPosition());
                    return;
                }
                return;
            case 5:
                TrackOrderItemModel trackOrderItemModel = (TrackOrderItemModel) this.owner;
                OrderStatusAdapter orderStatusAdapter = (OrderStatusAdapter) this.payload;
                int statusViewType = OrderStatusAdapter.OrderStatusViewHolder.viewType;
                b.m(trackOrderItemModel, "$item");
                b.m(orderStatusAdapter, "this$0");
                MilestoneDetail2 milestoneDetail = trackOrderItemModel.getMilestoneDetail();
                // A row whose model has no milestone detail sends nothing when tapped.
                if (milestoneDetail != null) {
                    orderStatusAdapter.interaction.onMilestoneClicked(milestoneDetail);
                    return;
                }
                return;
            default:
                OrderRdBottomSheet orderRdBottomSheet = (OrderRdBottomSheet) this.owner;
                OrderItem orderItem = (OrderItem) this.payload;
                int sheetDefaultValue = OrderRdBottomSheet.DEFAULT_VALUE;
                b.m(orderRdBottomSheet, "this$0");
                b.m(orderItem, "$item");
                // Passes the item's enabled flag and the sheet's order id. The id is null when the
                // sheet has no orderDetail yet.
                boolean enabled = orderItem.isEnabled();
                OrderItem2 orderDetail = orderRdBottomSheet.orderDetail;
                orderRdBottomSheet.onItemAction(orderItem, enabled, orderDetail == null ? null : orderDetail.getOrderId());
                return;
        }
    }

    public ActionClickListener(Object owner, Object payload, int action) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }
}
