/*
 * Wraps the clip feedback screen. inflate builds the layout without attaching it, looks up the
 * children and passes them to the constructor, which only stores them. The included main feedback
 * block gets its own binding through LayoutFeedbackMainBinding.bind on the included view.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * View references of fragment_clip_feedback.xml; layoutFeedback is the included main block.
 */
public final class FragmentClipFeedbackBinding {
    public final LinearLayout root;
    public final AppCompatImageView ivClose;
    public final PfTextView tvNeedHelp;
    public final LayoutFeedbackMainBinding layoutFeedback;

    public FragmentClipFeedbackBinding(LinearLayout root, AppCompatImageView ivClose, PfTextView tvNeedHelp,
                                       LayoutFeedbackMainBinding layoutFeedback) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvNeedHelp = tvNeedHelp;
        this.layoutFeedback = layoutFeedback;
    }

    public static FragmentClipFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_clip_feedback, parent, false);
        // These are plain findViewById calls with no check, so a missing ivClose or tvNeedHelp
        // arrives as a null field rather than an exception.
        return new FragmentClipFeedbackBinding((LinearLayout) view, view.findViewById(R.id.ivClose),
                view.findViewById(R.id.tvNeedHelp),
                LayoutFeedbackMainBinding.bind(view.findViewById(R.id.layoutFeedback)));
    }
}
