/*
 * Serves as the item click handler for two screens, chosen by the type passed at construction.
 * Type 0 treats the fragment as the clip feedback screen. It resets the reason dropdown to its
 * grey border with a down arrow, hides the reason error and stores the chosen reason's option id.
 * Any other type treats the fragment as the modular kitchen screen and sets the presenter's
 * selected option from the clicked position.
 */
package com.app.pepperfry.clip.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.app.pepperfry.R;
import com.app.pepperfry.clip.models.ResponseFeedbackModel;
import com.app.pepperfry.databinding.FragmentClipFeedbackBinding;
import com.app.pepperfry.databinding.LayoutFeedbackMainBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.modular_kitchen.models.option.KitchenOption;
import com.app.pepperfry.modular_kitchen.presenters.ModularKitchenPresenter;
import com.app.pepperfry.modular_kitchen.ui.ModularKitchenFragment;

import java.util.List;

public final class SwitchingItemClickListener
    implements AdapterView.OnItemClickListener {
  /**
   * Selects the branch in onItemClick. The fragment must be of the matching class, or the cast
   * throws ClassCastException.
   */
  public final int type;

  public final Fragment fragment;

  public SwitchingItemClickListener(Fragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    switch (this.type) {
      // 0: feedback reason dropdown, otherwise the modular kitchen option list
      case 0: {
        ClipFeedbackFragment feedbackFragment = (ClipFeedbackFragment) this.fragment;
        Context context = feedbackFragment.requireContext();
        Drawable drawable = context.getDrawable(R.drawable.ic_arrow_down_black);
        // The binding is read again before each use. A null binding ends the click with a
        // NullPointerException from throw null.
        FragmentClipFeedbackBinding binding = feedbackFragment.binding;
        if (binding == null) {
          ch.qos.logback.core.pattern.util.b.w("binding");
          throw null;
        }
        ((LayoutFeedbackMainBinding) binding.layoutFeedback).reasonDropdown.setBackgroundResource(R.drawable.border_color_grey);
        FragmentClipFeedbackBinding binding2 = feedbackFragment.binding;
        if (binding2 == null) {
          ch.qos.logback.core.pattern.util.b.w("binding");
          throw null;
        }
        ((LayoutFeedbackMainBinding) binding2.layoutFeedback).reasonDropdown.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        FragmentClipFeedbackBinding binding3 = feedbackFragment.binding;
        if (binding3 == null) {
          ch.qos.logback.core.pattern.util.b.w("binding");
          throw null;
        }
        ViewExtensionsKt.hide(((LayoutFeedbackMainBinding) binding3.layoutFeedback).reasonError);
        // The reasons list is filled in when the feedback observer receives it. Until then a click
        // changes the styling but leaves selectedReasonId unchanged.
        List reasons = feedbackFragment.reasons;
        if (reasons != null) {
          // The click position indexes the reasons list directly, so a position outside the list
          // throws IndexOutOfBoundsException.
          feedbackFragment.selectedReasonId = ((ResponseFeedbackModel) reasons.get(position)).getOptionId();
        }
        return;
      }
      default: {
        ModularKitchenPresenter presenter = ((ModularKitchenFragment) this.fragment).presenter;
        // The kitchen data's option list is indexed directly by position in the same way.
        presenter.selectedOption = (KitchenOption) presenter.kitchenData.getOptions().get(position);
        return;
      }
    }
  }
}
