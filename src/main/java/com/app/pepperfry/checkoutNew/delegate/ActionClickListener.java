/*
 * Handles several unrelated clicks in one listener, chosen by the constructor used and by kind.
 * The three-argument form stores first and second and leaves host null. onClick then runs the gift
 * card submit (kind 0), the question toggle (kind 1) or, for any other kind, opens the
 * write-review screen. The four-argument form stores target, view and host. A non-null host sends
 * every click to onHostClick, which verifies or resets a UPI id (kind 0) or toggles a review vote
 * (any other kind). Each branch casts the stored objects to the types it expects, so the caller
 * must pair kind with matching arguments.
 */
package com.app.pepperfry.checkoutNew.delegate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter;
import com.app.pepperfry.vip.models.review.Review2;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutNew.model.GiftCardMessage;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.needhelp.adapter.QnaAdapter;
import com.app.pepperfry.needhelp.model.QnaItem;
import com.app.pepperfry.review.adapter.ReviewItemAdapter;
import com.app.pepperfry.review.model.ReviewItem;
import com.app.pepperfry.review.model.ReviewResponse;
import com.app.pepperfry.util.PfStore;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Branch selector whose meaning depends on the constructor: kind 0 is the gift card submit with
   * first and second, but the UPI row with a host.
   */
  public final int kind;
  /**
   * first and second are set only by the three-argument constructor and are null in the
   * four-argument form.
   */
  public final Object first;
  public final Object second;
  /**
   * target, view and host are set only by the four-argument constructor. view holds the row view
   * for UPI or the adapter for review votes, not the clicked view.
   */
  public final Object target;
  public final Object view;
  public final Object host;

  @Override
  public final void onClick(View view) {
    // A non-null host marks the four-argument form. If that form is given a null host, the click
    // falls through to the switch below with first and second null.
    if (host != null) {
      onHostClick(view);
      return;
    }
    switch (kind) {
      case 0: {
        // Kind 0 expects the row root view in first and the GiftCardDelegate in second.
        View root = (View) first;
        GiftCardDelegate delegate = (GiftCardDelegate) second;
        ch.qos.logback.core.joran.conditional.f.hideKeyboard(root.getContext(), view);
        // The donation error flag lives in the shared PfStore instance and is cleared before the
        // banner is bound, so the error shows once each time the flag is raised.
        if(PfStore.getInstance().showDonationError){
          PfStore.getInstance().showDonationError = false;
          PfTextView messageView = (PfTextView) root.findViewById(ViewIds.tvDonationError);
          Context context = root.getContext();
          String donationError = ViewExtensionsKt.getStringRes(context, R.string.gift_card_donation_error);
          ViewExtensionsKt.bindStatusBanner(messageView,
              new GiftCardMessage(donationError, R.color.error_dark_red, R.color.transparent, 5000L, 16));
        }
        AppCompatEditText etGiftCardNumber = (PfEditText) root.findViewById(ViewIds.etGiftCardNumber);
        AppCompatEditText etGiftCardPin = (PfEditText) root.findViewById(ViewIds.etGiftCardPin);
        CharSequence numberText = etGiftCardNumber.getText();
        // Null or zero-length text counts as empty, but spaces count as filled, so a number of
        // three spaces makes hasNumber true.
        boolean hasNumber = numberText != null && numberText.length() != 0;
        CharSequence pinText = etGiftCardPin.getText();
        boolean hasPin = pinText != null && pinText.length() != 0;

        // submit only when both the gift card number and the pin are filled in
        if (hasPin && hasNumber) {
          ((RecyclerView) root.findViewById(ViewIds.rvGiftCard)).clearFocus();
          ((PfEditText) root.findViewById(ViewIds.etGiftCardPin)).clearFocus();
          // Both fields are read again by id and passed to the interaction's onEmiSelected, number
          // first and then pin; both are non-empty here.
          delegate.interaction.onEmiSelected(String.valueOf(((PfEditText) root.findViewById(ViewIds.etGiftCardNumber)).getText()), String.valueOf(((PfEditText) root.findViewById(ViewIds.etGiftCardPin)).getText()));
        } else {
          // Reached when either field is empty, for example a number with no pin.
          PfTextView messageView = (PfTextView) root.findViewById(ViewIds.tvGiftCardMessage);
          ViewExtensionsKt.bindStatusBanner(messageView,
              new GiftCardMessage("Please enter valid Gift card details", R.color.error_dark_red, R.color.payment_error_bg, 5000L, 16));
        }
        break;
      }
      case 1: {
        QnaItem item = (QnaItem) first;
        QnaAdapter.QnaViewHolder holder = (QnaAdapter.QnaViewHolder) second;
        // The expanded flag is flipped before the holder's current adapter position is reported to
        // its click listener, so the listener sees the new state.
        item.setExpanded(!item.isExpanded());
        holder.clickListener.onItemToggled(holder.getBindingAdapterPosition());
        break;
      }
      default: {
        // Any kind other than 0 or 1 lands here and expects a ReviewItemAdapter and a ReviewItem.
        ReviewItemAdapter adapter = (ReviewItemAdapter) first;
        ReviewItem item = (ReviewItem) second;
        ReviewResponse r = adapter.reviewResponse;
        // Without a review response on the adapter, the item keeps whatever write-review texts it
        // already had.
        if(r!=null){
          item.writeReviewPageTitle = (r.getWriteReviewPageTitle());
          item.writeReviewHeader  = (r.getWriteReviewHeader());
          item.writeReviewPlaceholder = (r.getWriteReviewPlaceholder());
          item.writeReviewTermsPolicy  = (r.getWriteReviewTermsPolicy());
          item.writeReviewSubmitButtonText = (r.getWriteReviewSubmitButtonText());
        }
        Navigator2 navigator = Navigator2.instance;
        Bundle bundle = new Bundle();
        // The item goes under the key review_item to the write_review screen; putParcelable
        // requires ReviewItem to be Parcelable.
        bundle.putParcelable("review_item", item);
        navigator.openScreen("write_review", bundle);
        break;
      }
    }
  }

  /**
   * Three-argument form: host stays null, so onClick uses the first/second switch.
   */
  public ActionClickListener(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.target = null;
    this.view = null;
    this.host = null;
  }

  /**
   * Four-argument form: o, o2 and o3 become target, view and host, and first and second stay null.
   */
  public ActionClickListener(Object o, Object o2, Object o3, int kind) {
    this.kind = kind;
    this.first = null;
    this.second = null;
    this.target = o;
    this.view = o2;
    this.host = o3;
  }

    /** The UPI-row and review-vote clicks, made with a host (four-argument form). */
    private void onHostClick(View view) {
        // Kind 0 is the UPI row, with target a PaymentOption2, view the row view and host a
        // UpiDelegate. Any other kind is a review vote.
        switch (kind){
            case 0:
                PaymentOption2 item = (PaymentOption2) target;
                View $this_apply = (View) this.view;
                DelegateBase this$0 = (UpiDelegate) host;

                ch.qos.logback.core.pattern.util.b.m(item, "$item");
                ch.qos.logback.core.pattern.util.b.m($this_apply, "$this_apply");
                ch.qos.logback.core.pattern.util.b.m(this$0, "this$0");

                  // When a VPA is already checked (verified or refused), the click resets: it clears and
                  // re-enables the field, restores the verify label without icons and forgets the check.
                  // Otherwise the typed id is sent to be verified.
                  if ((item.verifiedVpa) != null || item.vpaVerification != null){
                      ((PfEditText)$this_apply.findViewById(ViewIds.etUpiId)).setText("");
                      ((PfEditText)$this_apply.findViewById(ViewIds.etUpiId)).setFocusableInTouchMode(true);

                      TextView textView = (PfTextView)$this_apply.findViewById(ViewIds.btnVerify);
                      Context context = $this_apply.getContext();
                      ch.qos.logback.core.pattern.util.b.l(context, "context");
                      textView.setText(ViewExtensionsKt.getStringRes(context, R.string.verify_vpa));
                      ((PfTextView) $this_apply.findViewById(ViewIds.btnVerify))
                              .setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                      // Clearing both results makes the next click take the verify branch.
                      item.verifiedVpa = null;
                      item.vpaVerification = null;
                  }else {
                      // An empty field is sent as an empty string.
                      this$0.interaction.onVerifyVpa(String.valueOf(((PfEditText)
                              $this_apply.findViewById(ViewIds.etUpiId)).getText()));
                  }
                break;

            default:
                Review2 model = (Review2) target;
                CustomerReviewAdapter adapter = (CustomerReviewAdapter) this.view;
                final RecyclerView.ViewHolder viewHolder = (CustomerReviewAdapter.CustomerReviewViewHolder) host;
                int i = CustomerReviewAdapter.CustomerReviewViewHolder.viewType;
                ch.qos.logback.core.pattern.util.b.m(model, "$model");
                ch.qos.logback.core.pattern.util.b.m(adapter, "this$0");
                ch.qos.logback.core.pattern.util.b.m(viewHolder, "this$1");

                // Only status 1 counts as voted, and any other value is treated as not voted. For
                // example, status 1 with count 5 becomes status 0 with count 4 and onVote(false).
                // Status 0 with count 5 becomes 1 with count 6 and onVote(true).
                if (model.getVoteStatus() == 1) {
                    model.setVoteStatus(0);
                    model.setVoteCount(model.getVoteCount() - 1);
                    // The model is updated before onVote, so the callback receives the new status
                    // and count.
                    adapter.interaction.onVote(Boolean.FALSE, model, viewHolder.getBindingAdapterPosition(), adapter.productId);
                } else {
                    model.setVoteStatus(1);
                    model.setVoteCount(model.getVoteCount() + 1);
                    adapter.interaction.onVote(Boolean.TRUE, model, viewHolder.getBindingAdapterPosition(), adapter.productId);
                }
                break;
        }
    }
}
