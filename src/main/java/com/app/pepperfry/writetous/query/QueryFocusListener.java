/*
 * Handles focus changes on the query form's order id field. On focus loss with non-empty trimmed
 * text it asks the fragment's view model to verify the id. On every change it tints the field
 * background: primary colour while focused, secondary text colour otherwise.
 */
package com.app.pepperfry.writetous.query;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class QueryFocusListener implements View.OnFocusChangeListener {

    public final WriteToUsQueryFragment activity;

    public QueryFocusListener(WriteToUsQueryFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        b.m(activity, "this$0");

        CharSequence trimmedText = null;
        // The cached view may be absent, so it is read once with a null check before deciding
        // whether to verify.
        PfEditText edt = (PfEditText) activity.findCachedView(ViewIds.edtOrderId);

        if (edt != null) {
            trimmedText = ViewExtensionsKt.getTrimmedText(edt);
        }
        // Nothing to verify while the order id field is empty
        boolean isEmpty = trimmedText == null || trimmedText.length() == 0;

        if (!hasFocus && !isEmpty) {
            WriteToUsQueryViewModel viewModel = activity.getViewModel();
            // Looked up again after the emptiness check; it is non-null here, because a missing
            // view leaves the text null and skips this branch.
            PfEditText edtOrderId = (PfEditText) activity.findCachedView(ViewIds.edtOrderId);
            b.l(edtOrderId, "edtOrderId");
            viewModel.verifyOrderId(ViewExtensionsKt.getTrimmedText(edtOrderId));
        }

        // The tint follows the focus state whether or not the field is empty.
        Drawable background = view.getBackground();
        if (hasFocus) {
            // SRC_ATOP paints the colour only where the background is opaque, so the shape stays
            // and only its colour changes.
            ColorFilter colorFilter = androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.colorPrimary_end), androidx.core.graphics.BlendModeCompat.SRC_ATOP);
            background.setColorFilter(colorFilter);
        } else {
            ColorFilter colorFilterGray = androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.secondary_text_color), androidx.core.graphics.BlendModeCompat.SRC_ATOP);
            background.setColorFilter(colorFilterGray);
        }
    }
}
