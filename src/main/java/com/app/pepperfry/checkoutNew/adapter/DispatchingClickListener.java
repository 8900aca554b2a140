/*
 * Click listener that dispatches on a type code to one of six unrelated actions. Each branch reads
 * target and captured as the pair it expects: a bank choice, an order status wishlist tap, a hero
 * banner tap, a kitchen info tooltip, a recent order choice, or leaving the appointment form for a
 * URL. The pair given to the constructor must match the type, or the branch casts throw
 * ClassCastException. Each branch returns after its action, so none falls through.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.view.View;

import com.app.pepperfry.checkoutNew.model.PaymentSubOption;
import com.app.pepperfry.checkoutNew.orderstatus.adapter.OrderStatusAdapter;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusItem;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.delegate.HeroBannerDelegate;
import com.app.pepperfry.homeRd.models.HomeItemImage;
import com.app.pepperfry.homeRd.models.HomeSectionItem;
import com.app.pepperfry.homeRd.models.RankedItem;
import com.app.pepperfry.modular_kitchen.models.KitchenInfo;
import com.app.pepperfry.modular_kitchen.ui.ModularKitchenFragment;
import com.app.pepperfry.needhelp.adapter.RecentOrderAdapter;
import com.app.pepperfry.needhelp.model.NeedHelpItem;
import com.app.pepperfry.omnichannel.forms.bookappointment.BookAppointmentFragment;
import com.app.pepperfry.tooltip.Tooltip;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * 0 is bank, 1 order status, 2 hero banner, 3 kitchen tooltip and 4 recent order; every other
     * value runs the appointment branch.
     */
    public final int type;
    public final Object target;
    public final Object captured;

    public DispatchingClickListener(Object obj, Object obj2, int type) {
        this.type = type;
        this.target = obj;
        this.captured = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Only the banner branch writes str; it stays null unless a first image is found.
        String str = null;
        switch (this.type) {
            case 0: {
                BankListAdapter bankListAdapter = (BankListAdapter) this.target;
                PaymentSubOption bankOption = (PaymentSubOption) this.captured;
                ch.qos.logback.core.pattern.util.b.m(bankListAdapter, "this$0");
                Function1<PaymentSubOption, Unit> onBankClick = bankListAdapter.onBankClick;
                ch.qos.logback.core.pattern.util.b.l(bankOption, "model");
                // onBankClick receives the exact option object captured when the listener was
                // made.
                onBankClick.invoke(bankOption);
                return;
            }
            case 1: {
                OrderStatusAdapter orderStatusAdapter = (OrderStatusAdapter) this.target;
                OrderStatusAdapter.OrderStatusViewHolder orderStatusViewHolder = (OrderStatusAdapter.OrderStatusViewHolder) this.captured;
                ch.qos.logback.core.pattern.util.b.m(orderStatusAdapter, "this$0");
                ch.qos.logback.core.pattern.util.b.m(orderStatusViewHolder, "this$1");
                OrderStatusAdapter.OrderStatusListener orderStatusListener = orderStatusAdapter.interaction;
                int position = orderStatusViewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer bound to
                // an adapter row. The tap is then ignored rather than reading an item.
                if (position == -1) {
                    return;
                }
                OrderStatusItem orderStatusItem = (OrderStatusItem) orderStatusAdapter.getItem(position);
                ch.qos.logback.core.pattern.util.b.l(orderStatusItem, "getItem(bindingAdapterPosition)");
                // The item, its current position and the adapter's itemType are passed together to
                // the listener.
                orderStatusListener.onWishlistClick(orderStatusItem, orderStatusViewHolder.getBindingAdapterPosition(), orderStatusAdapter.itemType);
                return;
            }
            case 2: {
                HeroBannerDelegate heroBannerDelegate = (HeroBannerDelegate) this.target;
                HomeSectionItem homeSectionItem = (HomeSectionItem) this.captured;
                ch.qos.logback.core.pattern.util.b.m(heroBannerDelegate, "this$0");
                ch.qos.logback.core.pattern.util.b.m(homeSectionItem, "$item");
                HomeInteraction homeInteraction = heroBannerDelegate.interaction;
                ArrayList<RankedItem> rankedItems = homeSectionItem.getRankedItems();
                if (rankedItems != null) {
                    // getOrNull returns null for an empty list. A section with no ranked items, or
                    // a first ranked item with no images, therefore gives onBannerClick a null URL
                    // instead of throwing.
                    RankedItem rankedItem = kotlin.collections.CollectionsKt.getOrNull(rankedItems, 0);
                    if (rankedItem != null) {
                        ArrayList<HomeItemImage> images = rankedItem.getImages();
                        if (images != null) {
                            HomeItemImage image = kotlin.collections.CollectionsKt.getOrNull(images, 0);
                            if (image != null) {
                                str = image.getUrl();
                            }
                        }
                    }
                }
                homeInteraction.onBannerClick(str);
                return;
            }
            case 3: {
                ModularKitchenFragment modularKitchenFragment = (ModularKitchenFragment) this.target;
                KitchenInfo.Section section = (KitchenInfo.Section) this.captured;
                Tooltip.Builder builder = new Tooltip.Builder(modularKitchenFragment.imvNumberInfo);
                // The text is the fourth entry's description, so the section needs at least four
                // entries or get throws IndexOutOfBoundsException.
                builder.text = ((KitchenInfo.Entry) section.getEntries().get(3)).getDescription();
                // As ARGB ints, -1 is 0xFFFFFFFF and -16777216 is 0xFF000000: opaque white text on
                // an opaque black background.
                builder.setTextColor(-1);
                builder.dismissOnTouch = true;
                builder.backgroundColor = -16777216;
                builder.showArrow();
                builder.cancelable = true;
                builder.build().show();
                return;
            }
            case 4: {
                RecentOrderAdapter recentOrderAdapter = (RecentOrderAdapter) this.target;
                NeedHelpItem needHelpItem = (NeedHelpItem) this.captured;
                ch.qos.logback.core.pattern.util.b.m(recentOrderAdapter, "this$0");
                ch.qos.logback.core.pattern.util.b.m(needHelpItem, "$item");
                // The captured item is passed on unchanged with no position lookup, so the item
                // bound when the listener was made is the one reported.
                recentOrderAdapter.listener.onOrderSelected(needHelpItem);
                return;
            }
            default: {
                BookAppointmentFragment bookAppointmentFragment = (BookAppointmentFragment) this.target;
                String url = (String) this.captured;
                ch.qos.logback.core.pattern.util.b.m(bookAppointmentFragment, "this$0");
                ch.qos.logback.core.pattern.util.b.m(url, "$url");
                // The fragment navigates back before the URL is handed on with
                // Navigator2.instance.
                bookAppointmentFragment.navigateBack();
                androidx.appcompat.view.f.c(Navigator2.instance, url, null);
                return;
            }
        }
    }
}
