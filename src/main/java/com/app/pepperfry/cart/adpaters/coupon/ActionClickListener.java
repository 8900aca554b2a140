/*
 * Routes a click to one of seven handlers picked by an integer type, so one listener class serves
 * the coupon list, cart checkout, chatbot bubble, cart assembly icon, order-status list, home clip
 * list and recent-order list. Each creator passes the owning object as target and the per-row or
 * per-view data as payload. onClick casts both back to the types its type expects. The three
 * fields are final and set once in the constructor.
 */
package com.app.pepperfry.cart.adpaters.coupon;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment;
import com.app.pepperfry.cart.fragment.coupon.CouponFragment;
import com.app.pepperfry.cart.models.coupon.CouponItem;
import com.app.pepperfry.chatbot.ChatbotBubble;
import com.app.pepperfry.chatbot.DialogClickListener;
import com.app.pepperfry.checkoutNew.orderstatus.adapter.OrderStatusAdapter;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusItem;
import com.app.pepperfry.clip.models.DealBlocksModel;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.homeRd.adapter.HomeClipAdapter;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.needhelp.adapter.RecentOrderAdapter;
import com.app.pepperfry.needhelp.model.NeedHelpItem;
import com.facebook.drawee.view.SimpleDraweeView;

import ch.qos.logback.core.pattern.util.b;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 5 each have their own case, and any other value falls to
     * the recent-order case.
     */
    public final int type;
    /**
     * Per-click data whose runtime type must match the branch chosen by type, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object payload;
    /**
     * The object that owns the clicked view, such as an adapter or fragment; it is cast in onClick
     * the same way payload is.
     */
    public final Object target;

    // The type selects which screen's click handling runs.
    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0: {
                CouponAdapter adapter = (CouponAdapter) target;
                CouponItem item = (CouponItem) payload;
                b.m(adapter, "this$0");
                b.m(item, "$item");
                CouponFragment fragment = adapter.fragment;
                // String.valueOf turns a null coupon code into the text null rather than throwing.
                String couponCode = String.valueOf(item.getCouponCode());
                Objects.requireNonNull(fragment);
                // The fragment's buyNow flag is passed along with the code when the coupon is
                // applied.
                fragment.getCouponViewModel().applyCoupon(couponCode, fragment.buyNow);
                break;
            }
            case 1: {
                CartFragment fragment = (CartFragment) target;
                CartMainModel cartMainModel = (CartMainModel) payload;
                b.m(fragment, "this$0");
                b.m(cartMainModel, "$cartMainModel");
                // Guests are sent to login. A logged-in user reaches checkout only when the cart
                // model reports no errors; otherwise the click does nothing.
                if (!PfApplication.session.isLoggedIn()) {
                    fragment.openLogin();
                } else if (PfApplication.session.isLoggedIn() && !cartMainModel.hasErrors()) {
                    fragment.proceedToCheckout();
                }
                break;
            }
            case 2: {
                SimpleDraweeView bot = (SimpleDraweeView) target;
                AppCompatImageView closeIcon = (AppCompatImageView) payload;
                b.m(bot, "$bot");
                Context context = bot.getContext();
                b.l(context, "bot.context");
                // The bubble and its close icon are wrapped here but handed only to the positive
                // button's listener, so nothing happens to them unless the user confirms.
                ChatbotBubble closeAction = new ChatbotBubble(bot, closeIcon);
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                builder.setMessage(R.string.chatbot_close_msg);
                // Back press or an outside tap closes the dialog without running either button's
                // action.
                builder.setCancelable(true);
                builder.setPositiveButton(context.getString(R.string.chatbot_pos_btn), new DialogClickListener(closeAction, 0));
                String negativeText = context.getString(R.string.chatbot_neg_btn);
                // A null listener leaves the negative button to just dismiss the dialog.
                builder.setNegativeButton(negativeText, null);
                builder.create().show();
                break;
            }
            case 3: {
                CartItemModel checkoutProduct = (CartItemModel) target;
                View itemView = (View) payload;
                b.m(checkoutProduct, "$checkoutProduct");
                b.m(itemView, "$this_apply");
                // The icon is passed on only when the product has non-empty assembly info;
                // otherwise the click is ignored.
                if (FormatExtensionsKt.isNotNullOrEmpty(checkoutProduct.getAssemblyInfo())) {
                    String assemblyInfo = checkoutProduct.getAssemblyInfo();
                    ImageView assemblyInfoIcon = (ImageView) itemView.findViewById(ViewIds.assemblyInfoIcon);
                    b.l(assemblyInfoIcon, "assemblyInfoIcon");
                    ch.qos.logback.core.net.d.i(assemblyInfo, assemblyInfoIcon);
                }
                break;
            }
            case 4: {
                OrderStatusAdapter adapter = (OrderStatusAdapter) target;
                RecyclerView.ViewHolder holder = (OrderStatusAdapter.OrderStatusViewHolder) payload;
                b.m(adapter, "this$0");
                b.m(holder, "this$1");
                OrderStatusAdapter.OrderStatusListener listener = adapter.interaction;
                // The position is read at click time rather than bind time, so the item matches
                // the row's current place even after earlier rows were inserted or removed.
                OrderStatusItem item = (OrderStatusItem) adapter.getItem(holder.getBindingAdapterPosition());
                b.l(item, "getItem(bindingAdapterPosition)");
                listener.onItemClick(item, holder.getBindingAdapterPosition(), adapter.itemType);
                break;
            }
            case 5: {
                HomeClipAdapter adapter = (HomeClipAdapter) target;
                DealBlocksModel item = (DealBlocksModel) payload;
                b.m(adapter, "this$0");
                b.m(item, "$item");
                adapter.interaction.onUrlClicked(b.u("https://www.store.example/", item.getUrl()));
                break;
            }
            // Reached for type 6 and for any other value not matched above.
            default: {
                RecentOrderAdapter adapter = (RecentOrderAdapter) target;
                NeedHelpItem item = (NeedHelpItem) payload;
                b.m(adapter, "this$0");
                b.m(item, "$item");
                adapter.listener.onItemSelected(item);
                break;
            }
        }
    }

    /**
     * Argument order differs from field order: target first, then payload, then type.
     */
    public ActionClickListener(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }
}
