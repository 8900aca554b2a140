/*
 * Routes one view click to a handler chosen by the integer given at construction. Cases 0 to 7
 * each have a handler, and any other value goes to the order-item default. Each case casts the
 * stored owner and payload to the types it expects, so the objects supplied with a kind must match
 * those types or the click throws ClassCastException. The listener keeps no state between clicks.
 * Every effect goes through the adapters, holders, fragments and models it was given, mostly by
 * calling their interaction callbacks.
 */
package com.app.pepperfry.cart.adpaters.cart_adapters;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.checkoutNew.adapter.GiftCardAdapter;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderItemModel;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.clip.models.FilterItem;
import com.app.pepperfry.clip.models.FilterOption;
import com.app.pepperfry.common.util.ExternalLinkHelper;
import com.app.pepperfry.common.util.FieldValidator;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.databinding.LayoutCartSingleItemRedesignBinding;
import com.app.pepperfry.filter.adapter.FilterAdapter;
import com.app.pepperfry.filter.adapter.RadioFilterAdapter;
import com.app.pepperfry.giftcard.model.GiftCardItemModel;
import com.app.pepperfry.home.hamburger.model.HamburgerItem;
import com.app.pepperfry.homeRd.adapter.MetaAdapter;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.faq.FaqExpandableAdapter;
import com.app.pepperfry.omnichannel.landing.models.OcFaqQuestionModel;
import com.app.pepperfry.studio.adapter.PinCodeStudioAdapter;
import com.app.pepperfry.studio.models.PinCodeStudioModel;
import com.app.pepperfry.trackyourorder.item.OrderItemAdapter;
import com.app.pepperfry.your_orders.adapters.OrderDetailAdapter;
import com.app.pepperfry.your_orders.base.BaseOrderFragment;

import java.util.Arrays;

import kotlin.text.StringsKt;

/** Click listener shared by several adapters; {@code kind} selects the handler. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the switch case in onClick; values 0 to 7 have their own case and every other value
     * falls to the order-item default.
     */
    public final int kind;
    /**
     * Cast in onClick to a type that depends on kind, for example the cart view holder for kind 0
     * and an adapter for kinds 1, 3, 4, 6, 7 and the default.
     */
    public final Object owner;
    /**
     * Second object for the chosen case: the cart adapter for kind 0, a model for most kinds, or a
     * view holder whose position is read at click time for kinds 3 and 7.
     */
    public final Object payload;

    public ActionClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (i) {
            case 0:
                CartItemAdapter.CartItemViewHolder cartItemViewHolder = (CartItemAdapter.CartItemViewHolder) owner;
                CartItemAdapter cartItemAdapter = (CartItemAdapter) payload;
                String email = StringsKt.trim(String.valueOf(cartItemViewHolder.binding.etEmail.getText())).toString();
                if (FormatExtensionsKt.isNotEmptyString(email)) {
                    if (FieldValidator.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,4})$", email)) {
                        ch.qos.logback.core.joran.conditional.f.hideKeyboard(cartItemViewHolder.binding.root.getContext(), cartItemViewHolder.binding.etEmail);
                        CartItemAdapter.CartItemListener cartItemListener = cartItemAdapter.listener;
                        // With no listener the click does nothing, and no error is shown because
                        // the address already passed the check.
                        if (cartItemListener == null) {
                            return;
                        }
                        cartItemViewHolder.getBindingAdapterPosition();
                        // The item is looked up in the adapter's current list at the holder's
                        // present position, so the request names whatever row the holder shows
                        // now.
                        CartItemModel item = (CartItemModel) cartItemAdapter.getCurrentList().get(cartItemViewHolder.getBindingAdapterPosition());
                        cartItemListener.onNotifyMe(item, email);
                        return;
                    }
                }
                // An empty address and one that fails the pattern both end here and get the same
                // invalid-email message.
                LayoutCartSingleItemRedesignBinding cartSingleItemRedesignBinding = cartItemViewHolder.binding;
                cartSingleItemRedesignBinding.tvEmailError.setText(cartSingleItemRedesignBinding.root.getResources().getString(R.string.oos_invalid_email));
                ViewExtensionsKt.show(cartItemViewHolder.binding.tvEmailError);
                return;
            case 1:
                GiftCardAdapter giftCardAdapter = (GiftCardAdapter) owner;
                GiftCardItemModel giftCardItemModel = (GiftCardItemModel) payload;
                // The card number is passed to the adapter's interaction as the offer code to
                // apply.
                giftCardAdapter.interaction.onOfferCodeApplied(giftCardItemModel.getCardNo());
                return;
            case 2:
                OrderStatusFragment2 orderStatusFragment2 = (OrderStatusFragment2) owner;
                OrderStatusResponse orderStatusResponse = (OrderStatusResponse) payload;
                // The clipboard label is fixed; the copied text is the response's coupon code.
                StringUtils.copyToClipboard(orderStatusFragment2.getContext(), "Coupon Code", orderStatusResponse.getCouponCode());
                Context context = orderStatusFragment2.getContext();
                // The toast needs a context, so it is skipped when getContext() returns null.
                if (context != null) {
                    String string = orderStatusFragment2.getString(R.string.copied_to_clipboard);
                    // The resource string is used as a format pattern with the coupon code as its
                    // only argument.
                    String format = String.format(string, Arrays.copyOf(new Object[]{orderStatusResponse.getCouponCode()}, 1));
                    Toast.makeText(context, format, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            case 3:
                RadioFilterAdapter radioFilterAdapter = (RadioFilterAdapter) owner;
                RecyclerView.ViewHolder viewHolder = (RadioFilterAdapter.RadioViewHolder) payload;
                // The old index is saved before it is overwritten so that both the previously
                // checked row and the new one are rebound. Moving from row 2 to row 5 refreshes
                // rows 2 and 5, and clicking the checked row refreshes it twice.
                int previousPosition = radioFilterAdapter.selectedPosition;
                radioFilterAdapter.selectedPosition = viewHolder.getBindingAdapterPosition();
                radioFilterAdapter.notifyItemChanged(previousPosition);
                radioFilterAdapter.notifyItemChanged(radioFilterAdapter.selectedPosition);
                FilterAdapter.FilterInteraction filterInteraction = radioFilterAdapter.interaction;
                FilterItem filterItem = radioFilterAdapter.mainModel;
                // The option is read at the clicked holder's position and reported together with
                // the adapter's filter group.
                Object item2 = radioFilterAdapter.getItem(viewHolder.getBindingAdapterPosition());
                filterInteraction.onOptionChecked(filterItem, (FilterOption) item2);
                return;
            case 4:
                MetaAdapter metaAdapter = (MetaAdapter) owner;
                HamburgerItem hamburgerItem = (HamburgerItem) payload;
                // Only the menu item's URL is forwarded; the interaction decides what to open.
                metaAdapter.interaction.onUrlClicked(hamburgerItem.getUrl());
                return;
            case 5:
                FaqExpandableAdapter.FaqChildViewHolder faqChildViewHolder = (FaqExpandableAdapter.FaqChildViewHolder) owner;
                OcFaqQuestionModel ocFaqQuestionModel = (OcFaqQuestionModel) payload;
                // The holder toggles the answer first, and onCollapse is then called after every
                // toggle while a toggle listener is set.
                faqChildViewHolder.toggle(ocFaqQuestionModel);
                FaqExpandableAdapter.FaqChildViewHolder.ChildToggleListener<OcFaqQuestionModel> toggleListener = faqChildViewHolder.toggleListener;
                if (toggleListener != null) {
                    faqChildViewHolder.getBindingAdapterPosition();
                    toggleListener.onCollapse();
                    return;
                }
                return;
            case 6:
                PinCodeStudioAdapter pinCodeStudioAdapter = (PinCodeStudioAdapter) owner;
                PinCodeStudioModel studioModel = (PinCodeStudioModel) payload;
                // The link is read through the model's nested studio object and opened with the
                // adapter's stored context.
                ExternalLinkHelper.openLink(pinCodeStudioAdapter.context, studioModel.getStudio().getLink());
                return;
            case 7:
                OrderItemAdapter orderItemAdapter = (OrderItemAdapter) owner;
                RecyclerView.ViewHolder productViewHolder = (OrderItemAdapter.ProductViewHolder) payload;
                // Only the holder's current position is reported, read at click time so it follows
                // moves in the list.
                orderItemAdapter.interaction.onItemClick(productViewHolder.getBindingAdapterPosition());
                return;
            default:
                // Every kind other than 0 to 7 lands here, and the adapter's orderView must be a
                // BaseOrderFragment for the cast below to succeed.
                OrderDetailAdapter orderDetailAdapter = (OrderDetailAdapter) owner;
                OrderItemModel orderItemModel = (OrderItemModel) payload;
                ((BaseOrderFragment) orderDetailAdapter.orderView).onOrderItemClicked(orderDetailAdapter.order, orderItemModel);
                return;
        }
    }
}
