/*
 * Keeps the review form's character counter and rating error in step with the review text box.
 * After each edit, afterTextChanged builds a count string from the text length and formats it into
 * the counter label through a string resource, then hides the rating error view. It reads the
 * fragment's customerReviewBinding twice, so that binding must be set before the watcher fires; a
 * null binding ends the handler in an exception.
 */
package com.app.pepperfry.vip.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.pepperfry.R;
import com.app.pepperfry.databinding.CustomerReviewBinding;
import com.app.pepperfry.databinding.ReviewFormBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensions;

/**
 * Watcher Class for handling the length of the review text
 * @see VipProductFragment
 */
public final class CharacterCountWatcher implements TextWatcher {
    public final VipProductFragment fragment;

    public CharacterCountWatcher(VipProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The conditional boxes the length as an Integer, so an edit leaving 42 characters gives
        // "42/300" and a null editable appends the object null, giving "null/300".
        CharSequence valueOf = new StringBuilder().append(editable == null ? null : editable.length()).append("/300").toString();
        CustomerReviewBinding customerReviewBinding = fragment.customerReviewBinding;
        if (customerReviewBinding == null) {
            ch.qos.logback.core.pattern.util.b.w("customerReviewBinding");
            throw null;
        }
        ((ReviewFormBinding) customerReviewBinding.reviewForm).charCount.setText(fragment.getString(R.string.vip_qna_edittext_character_limit, valueOf));
        CustomerReviewBinding customerReviewBinding1 = fragment.customerReviewBinding;
        if (customerReviewBinding1 == null) {
            ch.qos.logback.core.pattern.util.b.w("customerReviewBinding");
            throw null;
        }
        ViewExtensions.hide(((ReviewFormBinding) customerReviewBinding1.reviewForm).ratingError);
    }
}
