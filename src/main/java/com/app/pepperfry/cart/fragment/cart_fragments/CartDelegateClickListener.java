/*
 * Dispatches a click to one of four handlers by type, using the two captured objects as inputs.
 * Type 0 resets the cart's coupon section and resubmits the cart items. Type 1 passes a product's
 * delivery note along with its info icon. Type 2 forwards a social banner to its adapter's
 * interaction, and any other type passes a help option to its adapter's contract. Each branch
 * casts first and second to its own classes, so mismatched objects raise ClassCastException on
 * click.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.view.View;
import android.widget.ImageView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.adpaters.cart_adapters.CartItemAdapter;
import com.app.pepperfry.checkoutAddress.adapter.ProductListAdapter;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.databinding.CartFragmentBinding;
import com.app.pepperfry.home.main.model.HomeBanner;
import com.app.pepperfry.homeRd.adapter.SocialIconAdapter;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.needhelp.adapter.NeedHelpAdapter;
import com.app.pepperfry.needhelp.model.HelpOption;
import com.app.pepperfry.util.PfStore;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Shared click listener taking two captured objects; {@code type} selects the handler.
 */
public final class CartDelegateClickListener implements View.OnClickListener {
    /**
     * Branch selector. Values 0, 1 and 2 are matched exactly; every other value uses the
     * help-option handler.
     */
    public final int type;
    public final Object first;
    public final Object second;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                // Here first is the cart fragment and second is the cart model whose items are
                // resubmitted to the adapter.
                CartFragment this$0 = (CartFragment) this.first;
                CartMainModel cartMainModel = (CartMainModel) this.second;
                b.m(this$0, "this$0");
                b.m(cartMainModel, "$cartMainModel");
                // binding is read and null-checked again before each use. If it is null at any
                // step, the branch ends by throwing, and any coupon fields already changed stay
                // changed.
                CartFragmentBinding cartFragmentBinding = this$0.binding;
                List list = null;
                if (cartFragmentBinding == null) {
                    b.w("binding");
                    throw null;
                }
                // The input, apply label and hint are emptied and the error is hidden before the
                // remove control and the container are shown.
                cartFragmentBinding.couponSection.couponInput.setText("");
                CartFragmentBinding cartFragmentBinding3 = this$0.binding;
                if (cartFragmentBinding3 == null) {
                    b.w("binding");
                    throw null;
                }
                cartFragmentBinding3.couponSection.couponApply.setText("");
                CartFragmentBinding cartFragmentBinding5 = this$0.binding;
                if (cartFragmentBinding5 == null) {
                    b.w("binding");
                    throw null;
                }
                cartFragmentBinding5.couponSection.couponHint.setText("");
                CartFragmentBinding cartFragmentBinding7 = this$0.binding;
                if (cartFragmentBinding7 == null) {
                    b.w("binding");
                    throw null;
                }
                ViewExtensionsKt.hide(cartFragmentBinding7.couponSection.couponError);
                CartFragmentBinding cartFragmentBinding9 = this$0.binding;
                if (cartFragmentBinding9 == null) {
                    b.w("binding");
                    throw null;
                }
                ViewExtensionsKt.show(cartFragmentBinding9.couponSection.couponRemove);
                CartFragmentBinding cartFragmentBinding11 = this$0.binding;
                if (cartFragmentBinding11 == null) {
                    b.w("binding");
                    throw null;
                }
                ViewExtensionsKt.show(cartFragmentBinding11.couponSection.couponContainer);
                // The adapter receives the cart items as a mutable list in the map's value
                // iteration order. When getCartItems() returns null, or its values are null, list
                // stays null and null is submitted.
                CartItemAdapter adapter = this$0.getAdapter();
                Map<String, CartItemModel> cartItems = cartMainModel.getCartItems();
                if (cartItems != null) {
                    Collection<CartItemModel> collection = cartItems.values();
                    if (collection != null) {
                        list = kotlin.collections.CollectionsKt.toMutableList(collection);
                    }
                }
                adapter.submitItems(list, false);
                // PfStore is refreshed only after the adapter has been handed the new list.
                PfStore.getInstance().refresh();
                return;
            case 1:
                // Here first is the product and second is the row view that holds its info icon.
                CartItemModel checkoutProduct = (CartItemModel) this.first;
                View view = (View) this.second;
                int i2 = ProductListAdapter.ProductViewHolder.$stable;
                b.m(checkoutProduct, "$checkoutProduct");
                b.m(view, "$this_apply");
                // Nothing happens unless the delivery note passes isNotEmptyString.
                if (FormatExtensionsKt.isNotEmptyString(checkoutProduct.getDeliveryNote())) {
                    String deliveryNote = checkoutProduct.getDeliveryNote();
                    // The icon is looked up inside the captured row view, not inside the clicked
                    // view v. The note and the icon are then passed on together.
                    ImageView deliveryInfoIcon = (ImageView) view.findViewById(ViewIds.deliveryInfoIcon);
                    b.l(deliveryInfoIcon, "deliveryInfoIcon");
                    ch.qos.logback.core.net.d.i(deliveryNote, deliveryInfoIcon);
                }
                return;
            case 2:
                SocialIconAdapter this$03 = (SocialIconAdapter) this.first;
                HomeBanner homeBanner = (HomeBanner) this.second;
                int i3 = SocialIconAdapter.SocialIconViewHolder.VIEW_TYPE;
                b.m(this$03, "this$0");
                b.m(homeBanner, "$item");
                // The adapter's interaction receives the banner bound to this row.
                this$03.interaction.onItemClicked(homeBanner);
                return;
            default:
                NeedHelpAdapter this$04 = (NeedHelpAdapter) this.first;
                HelpOption helpOption = (HelpOption) this.second;
                int i4 = NeedHelpAdapter.NeedHelpViewHolder.viewType;
                b.m(this$04, "this$0");
                b.m(helpOption, "$item");
                // The adapter's contract receives the help option bound to this row.
                this$04.contract.onHelpOptionSelected(helpOption);
                return;
        }
    }

    /**
     * Arguments come in the order first, second, then type, and type is stored without any range
     * check.
     */
    public CartDelegateClickListener(Object o, Object o2, int i) {
        this.type = i;
        this.first = o;
        this.second = o2;
    }
}
