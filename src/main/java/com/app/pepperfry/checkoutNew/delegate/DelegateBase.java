/*
 * Builds and binds the shared shell of each checkout payment option row. c inflates a base layout
 * and places the subclass body from getLayoutId inside its layoutContent frame. f fills the shared
 * header from a PaymentOption2 (title, image, message, arrow and tag) and attaches a header click
 * listener. It then calls bindViewHolder, which by default calls bindItem, so a subclass binds its
 * body after the header. Matching goes through d to isForViewType, which subclasses override.
 */
package com.app.pepperfry.checkoutNew.delegate;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutNew.adapter.CheckoutDelegateAdapter;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

public abstract class DelegateBase extends com.hannesdorfmann.adapterdelegates4.b {
  /**
   * Read by the header listener and by the UPI click handler to report selection, offers and VPA
   * checks.
   */
  public final CheckoutDelegateAdapter.CheckoutInteraction interaction;

  public DelegateBase(CheckoutDelegateAdapter.CheckoutInteraction interaction) {
    super();
    this.interaction = interaction;
  }

  @Override
  public final RecyclerView.ViewHolder c(ViewGroup parent) {
    // Both layouts are inflated without attaching. The body goes into the shell's layoutContent
    // frame, which f shows or hides as a whole.
    View view = ViewExtensionsKt.inflateView(parent, R.layout.item_payment_option_base, false);
    FrameLayout layoutContent = (FrameLayout) view.findViewById(ViewIds.layoutContent);
    layoutContent.addView(ViewExtensionsKt.inflateView(parent, getLayoutId(), false));
    return new DelegateBase.DelegateViewHolder(view);
  }

  @Override
  public final void f(Object itemObject, RecyclerView.ViewHolder viewHolder, List payloads) {
    // The casts require a PaymentOption2 item and a DelegateViewHolder, as c creates.
    PaymentOption2 item = (PaymentOption2) itemObject;
    DelegateBase.DelegateViewHolder holder = (DelegateBase.DelegateViewHolder) viewHolder;
    View itemView = holder.itemView;
    PfTextView tvPaymentTitle = (PfTextView) itemView.findViewById(ViewIds.tvPaymentTitle);
    tvPaymentTitle.setText(item.getTitle());
    ImageView ivPaymentOption = (ImageView) itemView.findViewById(ViewIds.ivPaymentOption);
    ViewExtensionsKt.loadImage(ivPaymentOption, item.getImageUrl(), false);
    // Enabled rows hide the message and let expanded drive the body and arrow, so expanded gives a
    // visible body and an arrow turned 180 degrees. Disabled rows always hide the body and keep
    // the arrow at 0, showing the message only when expanded and not empty.
    if(item.isEnabled()){
      PfTextView tvMessage = (PfTextView) itemView.findViewById(ViewIds.tvMessage);
      ViewExtensionsKt.hide(tvMessage);
      FrameLayout layoutContent = (FrameLayout) itemView.findViewById(ViewIds.layoutContent);
      boolean now = item.expanded;
      ViewExtensionsKt.setVisibleOrGone(layoutContent, now);
      ImageView ivArrow = (ImageView) itemView.findViewById(ViewIds.ivArrow);
      ivArrow.setRotation((float) (item.expanded ? 180 : 0));
    }else{
      FrameLayout layoutContent = (FrameLayout) itemView.findViewById(ViewIds.layoutContent);
      ViewExtensionsKt.hide(layoutContent);
      ImageView ivArrow = (ImageView) itemView.findViewById(ViewIds.ivArrow);
      ivArrow.setRotation((float) (0));
      PfTextView tvMessage = (PfTextView) itemView.findViewById(ViewIds.tvMessage);
      String message = item.getMessage();
      ViewExtensionsKt.setVisibleOrGone(tvMessage, item.expanded && FormatExtensionsKt.isNotEmptyString(message));

    }
    PfTextView tvMessage = (PfTextView) itemView.findViewById(ViewIds.tvMessage);
    String value = item.getMessage();
    // The message text is set in both cases, whether it is visible or not.
    tvMessage.setText(value);
    PfTextView titleView = (PfTextView) itemView.findViewById(ViewIds.tvPaymentTitle);
    ViewExtensionsKt.setTextColorRes(titleView, item.isEnabled() ? R.color.text_primary : R.color.gray_1);

    ImageView ivArrow = (ImageView) itemView.findViewById(ViewIds.ivArrow);
    // Enabled rows get the chevron. Disabled rows get the info icon when there is a message, and
    // otherwise resource 0, which leaves no image.
    ivArrow.setImageResource(item.isEnabled() ? R.drawable.ic_chevron_rounded_down_15 : FormatExtensionsKt.isNotEmptyString(item.getMessage()) ? R.drawable.ic_info : 0);
    ImageView arrowView = (ImageView) itemView.findViewById(ViewIds.ivArrow);
    ImageViewCompat.setImageTintList(arrowView, ColorStateList.valueOf(ContextCompat.getColor(
        arrowView.getContext(), item.isEnabled() ? R.color.text_tertiary : R.color.gray_1)));
    // The tag wins over the secondary tag. With both empty the view is hidden and its text
    // cleared, so a reused holder drops an old tag.
    if(FormatExtensionsKt.isNotEmptyString(item.getTag())){
      ViewExtensionsKt.show((PfTextView) itemView.findViewById(ViewIds.tvPaymentTag));
      ((PfTextView) itemView.findViewById(ViewIds.tvPaymentTag)).setText(item.getTag());

    }else if(FormatExtensionsKt.isNotEmptyString(item.getSecondaryTag())){
      ViewExtensionsKt.show((PfTextView) itemView.findViewById(ViewIds.tvPaymentTag));
      ((PfTextView) itemView.findViewById(ViewIds.tvPaymentTag)).setText(item.getSecondaryTag());
    }else{
      ViewExtensionsKt.hide((PfTextView) itemView.findViewById(ViewIds.tvPaymentTag));
      ((PfTextView) itemView.findViewById(ViewIds.tvPaymentTag)).setText("");
    }

    // A new listener is attached on every bind so it holds the current item; kind 0 toggles
    // expansion or asks for offers.
    itemView.findViewById(ViewIds.header).setOnClickListener(new EmiBankClickListener(item, this, 0));
    // Called last, so subclass binding can override anything set above.
    bindViewHolder(item, holder);
  }

  /** Binds the option's body; subclasses override this or bindItem. */
  public void bindViewHolder(PaymentOption2 item, DelegateBase.DelegateViewHolder holder) {
    bindItem(item, holder);
  }

  public void bindItem(PaymentOption2 item, DelegateBase.DelegateViewHolder holder) {
  }

  /** Whether this delegate shows the item; subclasses override this or d. */
  public boolean isForViewType(Object item, List items) {
    // A subclass that overrides neither this nor d matches no item.
    return false;
  }

  @Override
  public boolean d(Object item, List items) {
    return isForViewType(item, items);
  }

  /**
   * Body layout that c inflates into layoutContent.
   */
  public abstract int getLayoutId();

  public static final class DelegateViewHolder extends RecyclerView.ViewHolder {
    public DelegateViewHolder(View view) {
      super(view);
    }
  }
}
