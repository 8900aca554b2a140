/*
 * Makes the terms text of GiftCardPreviewFragment clickable. A tap opens a web view whose header
 * is the title the caller passed, at the UrlModel's url. When drawn, the span is underlined and
 * coloured text_color_primary.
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

public final class TermsLinkSpan extends ClickableSpan {
    public final String title;
    public final UrlModel urlModel;
    public final GiftCardPreviewFragment fragment;

    /**
     * The title is stored as given, so the web view header shows exactly the text the fragment
     * chose for this link.
     */
    public TermsLinkSpan(String str, UrlModel urlModel, GiftCardPreviewFragment giftCardPreviewFragment) {
        this.fragment = giftCardPreviewFragment;
        this.title = str;
        this.urlModel = urlModel;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        ch.qos.logback.core.pattern.util.b.m(view, "textView");
        // The url is read from urlModel at tap time, so the model must be non-null when the span
        // is built.
        Navigator.INSTANCE.openWebView(this.title, this.urlModel.getUrl());
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        ch.qos.logback.core.pattern.util.b.m(textPaint, "ds");
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
        // requireView throws once the fragment's view is gone, and the colour is resolved through
        // the context of the tvTnC view.
        textPaint.setColor(ContextCompat.getColor(((PfTextView) this.fragment.requireView().findViewById(ViewIds.tvTnC)).getContext(), R.color.text_color_primary));
    }
}
