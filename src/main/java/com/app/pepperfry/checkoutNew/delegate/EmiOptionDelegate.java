package com.app.pepperfry.checkoutNew.delegate;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.checkoutNew.PaymentOptionType;
import com.app.pepperfry.checkoutNew.adapter.CheckoutDelegateAdapter;
import com.app.pepperfry.checkoutNew.adapter.EmiCardAdapter;
import com.app.pepperfry.checkoutNew.adapter.PaymentModeAdapter;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.checkoutNew.model.PaymentSubOption;
import com.app.pepperfry.emi.model.EmiBreakupData;

import java.util.List;

import kotlin.Unit;

/**
 * Card EMI option: one row per EMI kind (credit or debit card), each with its banks, tenures and
 * card fields. Picking a row selects it alone; picking a tenure is reported as an edit.
 */
public final class EmiOptionDelegate extends DelegateBase implements PaymentModeAdapter.Interaction {

    public EmiOptionDelegate(CheckoutDelegateAdapter.CheckoutInteraction interaction) {
        super(interaction);
    }

    @Override
    public boolean isForViewType(Object item, List items) {
        return PaymentOptionType.CREDIT_CARD_EMI.name().equals(((PaymentOption2) item).getPaymentType());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_payment_emi;
    }

    @Override
    public void bindItem(PaymentOption2 item, DelegateViewHolder holder) {
        RecyclerView rows = holder.itemView.findViewById(R.id.rvEmi);
        List<EmiBreakupData.EmiInstallment> installments = item.emiOptions;
        EmiCardAdapter adapter = new EmiCardAdapter(this, selected -> {
            if (installments != null) {
                for (EmiBreakupData.EmiInstallment one : installments) {
                    one.isSelected = one == selected;
                }
            }
            return Unit.INSTANCE;
        });
        rows.setAdapter(adapter);
        adapter.submitList(installments);
    }

    @Override
    public void onTextChanged(String text) {
        // The card fields are read back into the row by the adapter itself.
    }

    @Override
    public void onEmiOptionSelected(PaymentSubOption option) {
        if (option != null) {
            interaction.onItemEdited(option);
        }
    }
}
