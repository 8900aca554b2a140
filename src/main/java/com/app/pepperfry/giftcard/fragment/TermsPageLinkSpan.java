/*
 * Clickable terms link for PhysicalGiftCardPreviewFragment. A tap opens a web view titled with the
 * caller's string at the UrlModel's url. When drawn, the span is underlined and coloured
 * text_color_primary, matching the terms link on the e-card preview.
 */
package com.app.pepperfry.giftcard.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.giftcard.model.UrlModel;

public final class TermsPageLinkSpan extends ClickableSpan {
    public final String title;
    public final UrlModel urlModel;
    public final PhysicalGiftCardPreviewFragment fragment;

    /**
     * Keeps the caller's title so the opened page is labelled the way the physical-card screen
     * chose, and keeps urlModel for the tap.
     */
    public TermsPageLinkSpan(String str, UrlModel urlModel, PhysicalGiftCardPreviewFragment physicalGiftCardPreviewFragment) {
        this.fragment = physicalGiftCardPreviewFragment;
        this.title = str;
        this.urlModel = urlModel;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        ch.qos.logback.core.pattern.util.b.m(view, "textView");
        // The url is taken from urlModel only when tapped, so urlModel must not be null.
        Navigator.INSTANCE.openWebView(this.title, this.urlModel.getUrl());
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        ch.qos.logback.core.pattern.util.b.m(textPaint, "ds");
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
        // This reads the tvTnC view through requireView, which throws if the physical preview
        // fragment has no view at draw time.
        textPaint.setColor(ContextCompat.getColor(((PfTextView) this.fragment.requireView().findViewById(ViewIds.tvTnC)).getContext(), R.color.text_color_primary));
    }
}
