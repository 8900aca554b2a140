/*
 * Makes part of the text shown by GiftCardLandingFragment clickable. A tap opens a web view titled
 * with the contact_us string at the UrlModel's url. When drawn, the span has no underline and uses
 * the colorPrimary_end colour.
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

public final class ContactUsLinkSpan extends ClickableSpan {
    public final GiftCardLandingFragment fragment;
    public final UrlModel urlModel;

    public ContactUsLinkSpan(GiftCardLandingFragment giftCardLandingFragment, UrlModel urlModel) {
        this.fragment = giftCardLandingFragment;
        this.urlModel = urlModel;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        ch.qos.logback.core.pattern.util.b.m(view, "textView");
        Navigator.INSTANCE.openWebView(this.fragment.getString(R.string.contact_us), this.urlModel.getUrl());
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        ch.qos.logback.core.pattern.util.b.m(textPaint, "ds");
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        // requireView throws when the fragment has no view, so this only works while the landing
        // view exists. The colour is resolved through the context of the tvFAQ view.
        textPaint.setColor(ContextCompat.getColor(((PfTextView) this.fragment.requireView().findViewById(ViewIds.tvFAQ)).getContext(), R.color.colorPrimary_end));
    }
}
