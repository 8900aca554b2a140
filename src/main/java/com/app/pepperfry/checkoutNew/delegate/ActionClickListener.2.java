package com.app.pepperfry.checkoutNew.delegate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter;
import com.app.pepperfry.vip.models.review.Review2;

/**
 * One click listener shared by two screens. kind picks the branch and decides how target, view and
 * host are cast, so the constructor arguments must match the branch's types.
 */
public final class ActionClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;
    public final Object view;
    public final Object host;

    @Override public final void onClick(View view) {
        switch (kind){
            // kind 0 is the UPI id row: target is the PaymentOption2, view is the row view and
            // host is the UpiDelegate.
            case 0:
                PaymentOption2 item = (PaymentOption2) target;
                View $this_apply = (View) this.view;
                DelegateBase this$0 = (UpiDelegate) host;

                ch.qos.logback.core.pattern.util.b.m(item, "$item");
                ch.qos.logback.core.pattern.util.b.m($this_apply, "$this_apply");
                ch.qos.logback.core.pattern.util.b.m(this$0, "this$0");

                  // When a VPA is already verified, the click resets: it clears and re-enables the
                  // field, restores the verify label without icons and forgets the verified value.
                  // Otherwise the typed id is passed on through onCouponApplied.
                  if ((item.verifiedVpa) != null){
                      ((PfEditText)$this_apply.findViewById(ViewIds.etUpiId)).setText("");
                      ((PfEditText)$this_apply.findViewById(ViewIds.etUpiId)).setFocusableInTouchMode(true);

                      TextView textView = (PfTextView)$this_apply.findViewById(ViewIds.btnVerify);
                      Context context = $this_apply.getContext();
                      ch.qos.logback.core.pattern.util.b.l(context, "context");
                      textView.setText(ViewExtensionsKt.getStringRes(context, R.string.verify_vpa));
                      ((PfTextView) $this_apply.findViewById(ViewIds.btnVerify))
                              .setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                      item.verifiedVpa = null;
                  }else {
                      this$0.interaction.onCouponApplied(String.valueOf(((PfEditText)
                              $this_apply.findViewById(ViewIds.etUpiId)).getText()));
                  }
                break;

            // Every other kind is the review vote toggle: target is the Review2, view is the
            // CustomerReviewAdapter and host is the row's view holder.
            default:
                Review2 model = (Review2) target;
                CustomerReviewAdapter adapter = (CustomerReviewAdapter) this.view;
                final RecyclerView.ViewHolder viewHolder = (CustomerReviewAdapter.CustomerReviewViewHolder) host;
                int i = CustomerReviewAdapter.CustomerReviewViewHolder.viewType;
                ch.qos.logback.core.pattern.util.b.m(model, "$model");
                ch.qos.logback.core.pattern.util.b.m(adapter, "this$0");
                ch.qos.logback.core.pattern.util.b.m(viewHolder, "this$1");

                // Status 1 means the review is already voted. A click then undoes the vote and
                // lowers the count by one; any other status casts a vote and raises it. The model
                // changes before onVote, so the callback sees the new values.
                if (model.getVoteStatus() == 1) {
                    model.setVoteStatus(0);
                    model.setVoteCount(model.getVoteCount() - 1);
                    adapter.interaction.onVote(Boolean.FALSE, model, viewHolder.getBindingAdapterPosition(), adapter.productId);
                } else {
                    model.setVoteStatus(1);
                    model.setVoteCount(model.getVoteCount() + 1);
                    adapter.interaction.onVote(Boolean.TRUE, model, viewHolder.getBindingAdapterPosition(), adapter.productId);
                }
                break;
        }
    }

    public ActionClickListener(Object o, Object o2, Object o3, int kind) {
        this.kind = kind;
        this.target = o;
        this.view = o2;
        this.host = o3;
    }
}
