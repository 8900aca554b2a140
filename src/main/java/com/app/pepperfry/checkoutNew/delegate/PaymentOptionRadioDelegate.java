/*
 * Shows wallet and cardless payment options as one checkout row holding a list of radio choices.
 * The check method returns true only when the item's payment type names WALLET or CARDLESS.
 * bindItem fills the row's rvRadioList with a new PaymentOptionAdapter that holds the item's
 * sub-options. The adapter reports a pick back through onResult, which passes it on to the shared
 * checkout interaction.
 */
package com.app.pepperfry.checkoutNew.delegate;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.contract.ResultCallback;
import com.app.pepperfry.checkoutNew.PaymentOptionType;
import com.app.pepperfry.checkoutNew.adapter.CheckoutDelegateAdapter;
import com.app.pepperfry.checkoutNew.adapter.PaymentOptionAdapter;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.checkoutNew.model.PaymentSubOption;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class PaymentOptionRadioDelegate extends DelegateBase implements ResultCallback<PaymentSubOption> {

    @Override
    public final boolean d(Object obj, List list) {
        PaymentOption2 paymentOption2 = (PaymentOption2) obj;
        ch.qos.logback.core.pattern.util.b.m(paymentOption2, "item");
        ch.qos.logback.core.pattern.util.b.m(list, "items");
        String paymentType = paymentOption2.getPaymentType();
        PaymentOptionType paymentOptionType = null;
        PaymentOptionType valueOf;
        if (paymentType != null) {
            try {
                valueOf = PaymentOptionType.valueOf(paymentType);
            } catch (Exception e) {
                valueOf = null;
            }
        } else {
            valueOf = null;
        }
        // valueOf is case-sensitive and any failure is caught as null. So a type of "wallet", a
        // string naming no constant, or a null type goes on to the CARDLESS test, and if that also
        // fails the method returns false.
        if (valueOf != PaymentOptionType.WALLET) {
            String paymentType2 = paymentOption2.getPaymentType();
            if (paymentType2 != null) {
                try {
                    paymentOptionType = PaymentOptionType.valueOf(paymentType2);
                } catch (Exception e) {}
            }
            if (paymentOptionType != PaymentOptionType.CARDLESS) {
                return false;
            }
        }
        return true;
    }

    @Override 
    public final void onResult(PaymentSubOption result) {

        // The adapter calls back here with the chosen sub-option, because bindItem passes this
        // delegate to it as its callback.
        this.interaction.onItemEdited(result);

    }

    @Override
    public final void bindItem(PaymentOption2 item, final DelegateBase.DelegateViewHolder holder) {
        ch.qos.logback.core.pattern.util.b.m(item, "item");
        ch.qos.logback.core.pattern.util.b.m(holder, "holder");
        // A new adapter is built on every bind, so a recycled row never keeps the adapter of the
        // item it showed before. The second argument is dpToPx(8).
        final PaymentOptionAdapter paymentOptionAdapter = new PaymentOptionAdapter(this, com.app.pepperfry.kbase.extensions.FormatExtensionsKt.dpToPx(8));
        RecyclerView tvSectionTitle = holder.itemView.findViewById(ViewIds.rvRadioList);

        RecyclerView recyclerView = tvSectionTitle;

        recyclerView.setAdapter(paymentOptionAdapter);

        List<PaymentSubOption> subOptions = item.getSubOptions();
        Unit unit = null;

        if (subOptions != null) {
            paymentOptionAdapter.updateItems(subOptions);
            unit = Unit.INSTANCE;
        }
        // unit stays null only when subOptions is null. The adapter is then given EmptyList, so it
        // always receives a list and shows no rows for such an item.
        if (unit == null) {

            paymentOptionAdapter.updateItems(EmptyList.INSTANCE);

        }

    }


    public PaymentOptionRadioDelegate(CheckoutDelegateAdapter.CheckoutInteraction interaction) {
        super(interaction);
        ch.qos.logback.core.pattern.util.b.m(interaction, "interaction");
    }

    @Override
    public final int getLayoutId() {
        // bindItem looks up rvRadioList in this layout and calls setAdapter on it. The layout must
        // therefore contain a RecyclerView with that id, or the bind fails on a null view.
        return R.layout.item_payment_option_radio;
    }
}
