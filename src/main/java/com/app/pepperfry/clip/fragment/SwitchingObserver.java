/*
 * Acts as the observer for two screens, chosen by the type passed at construction. Type 0 receives
 * the feedback reasons list. It fills the clip feedback dropdown with each reason's text and keeps
 * the list on the fragment, so the click listener can map a pick back to a reason. Any other type
 * receives a gift card preview model and fills the preview screen. That covers the title, content,
 * issuer text and logo, preview image, greeting built from the form's names, amount, personal
 * message, an optional terms link and the pay button's click handler.
 */
package com.app.pepperfry.clip.fragment;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.clip.models.ResponseFeedbackModel;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.FragmentClipFeedbackBinding;
import com.app.pepperfry.databinding.LayoutFeedbackMainBinding;
import com.app.pepperfry.giftcard.fragment.GiftCardPreviewFragment;
import com.app.pepperfry.giftcard.fragment.TermsLinkSpan;
import com.app.pepperfry.giftcard.model.FormPreviewModel;
import com.app.pepperfry.giftcard.model.IssuesByModel;
import com.app.pepperfry.giftcard.model.PreviewModel;
import com.app.pepperfry.giftcard.model.UrlModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.text.StringsKt;

public final class SwitchingObserver
    implements Observer {
  /**
   * Picks the branch in onChanged. Both the fragment and the emitted value must match the branch,
   * or the casts throw ClassCastException.
   */
  public final int type;

  public final Fragment fragment;

  public SwitchingObserver(Fragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object o) {
    switch (this.type) {
      // 0: feedback reasons loaded, otherwise the gift card preview data
      case 0: {
        ClipFeedbackFragment feedbackFragment = (ClipFeedbackFragment) this.fragment;
        ArrayList reasons = (ArrayList) o;
        FragmentClipFeedbackBinding binding = feedbackFragment.binding;
        if (binding == null) {
          ch.qos.logback.core.pattern.util.b.w("binding");
          throw null;
        }
        ((LayoutFeedbackMainBinding) binding.layoutFeedback).reasonDropdown.setDropDownBackgroundResource(R.drawable.border_color_grey_no_top);
        ArrayList<String> optionTexts = new ArrayList<>();
        // Reasons with null text are skipped, so the adapter can hold fewer entries than the list.
        int size = reasons.size();
        for (int index = 0; index < size; index++) {
          String optionText = ((ResponseFeedbackModel) reasons.get(index)).getOptionText();
          if (optionText != null) {
            optionTexts.add(optionText);
          }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(feedbackFragment.requireContext(), R.layout.item_spinner_dropdown,
            optionTexts);
        FragmentClipFeedbackBinding binding2 = feedbackFragment.binding;
        if (binding2 == null) {
          ch.qos.logback.core.pattern.util.b.w("binding");
          throw null;
        }
        ((LayoutFeedbackMainBinding) binding2.layoutFeedback).reasonDropdown.setAdapter(adapter);
        // The list is stored after the adapter is set. SwitchingItemClickListener reads it to turn
        // a clicked position into selectedReasonId.
        feedbackFragment.reasons = reasons;
        return;
      }
      default: {
        GiftCardPreviewFragment previewFragment = (GiftCardPreviewFragment) this.fragment;
        PreviewModel data = (PreviewModel) o;
        ((PfTextView) previewFragment.findCachedViewById(ViewIds.tvTitle)).setText(data.getTitle());
        ((PfTextView) previewFragment.findCachedViewById(ViewIds.tvContent)).setText(data.getContent());
        TextView issuedByView = (PfTextView) previewFragment.findCachedViewById(ViewIds.tvIssuedBy);
        IssuesByModel issuedBy = data.getIssuedBy();
        // When there is no issuer, the text is set to null and a null image is passed to loadImage
        // below.
        issuedByView.setText(issuedBy == null ? null : issuedBy.getText());
        ImageView issuedByImage = (ImageView) previewFragment.findCachedViewById(ViewIds.ivIssuedBy);
        IssuesByModel issuedByForLogo = data.getIssuedBy();
        ViewExtensionsKt.loadImage(issuedByImage, issuedByForLogo != null ? issuedByForLogo.getImage() : null, false);
        ViewExtensionsKt.loadImage((ImageView) previewFragment.findCachedViewById(ViewIds.ivPreview), data.getImage(),
            false);
        TextView toNameView = (PfTextView) previewFragment.findCachedViewById(ViewIds.tvToName);
        String dearText = previewFragment.getString(R.string.dear_text);
        Object[] nameArgs = new Object[2];
        FormPreviewModel formData = previewFragment.formData;
        nameArgs[0] = formData.firstName;
        nameArgs[1] = formData.lastName;
        // Formats the dear_text string with two arguments, first name then last name, both taken
        // from the form data kept on the fragment.
        String toName = String.format(dearText, Arrays.copyOf(nameArgs, 2));
        toNameView.setText(toName);
        TextView valueView = (PfTextView) previewFragment.findCachedViewById(ViewIds.eGiftCardValue);
        String valueFormat = previewFragment.getString(R.string.e_gift_card_value);
        // The amount is the single argument of the e_gift_card_value string.
        String value = String.format(valueFormat, Arrays.copyOf(new Object[]{previewFragment.formData.amount}, 1));
        valueView.setText(value);
        ((PfTextView) previewFragment.findCachedViewById(ViewIds.personalMsg)).setText(previewFragment.formData.message);
        UrlModel terms = data.getFooter();
        // Without a footer, the terms view is left as it was.
        if (terms != null) {
          int tvTnC = ViewIds.tvTnC;
          ((PfTextView) previewFragment.findCachedViewById(tvTnC)).setMovementMethod(LinkMovementMethod.getInstance());
          String text = terms.getText();
          String linkText = terms.getLink();
          // The span is built only when both the text and the link text are non-empty. Otherwise
          // the terms view keeps its previous text.
          if (FormatExtensionsKt.isNotNullOrEmpty(text) && FormatExtensionsKt.isNotNullOrEmpty(linkText)) {
            // make the link text inside the terms clickable
            int start = StringsKt.indexOf(text, linkText, 0, false);
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new TermsLinkSpan(linkText, terms, previewFragment), start,
                linkText.length() + start, 33);
            ((PfTextView) previewFragment.findCachedViewById(tvTnC)).setText(spannable);
          }
        }
        ((PfTextView) previewFragment.findCachedViewById(ViewIds.proceedToPay)).setOnClickListener(previewFragment);
        return;
      }
    }
  }
}
