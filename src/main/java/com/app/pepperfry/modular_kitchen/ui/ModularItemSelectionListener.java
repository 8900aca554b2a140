/*
 * A shared item-click listener whose kind, fixed at construction, picks which screen's selection
 * it records. Kind 0 treats the fragment as a ModularWardrobeFragment and stores the clicked
 * wardrobe option on its presenter. Any other kind treats it as a BookFreeConsultationFragment and
 * stores the clicked city's id in its view model. The fragment passed in must match the kind, or
 * the cast fails with ClassCastException.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.modular_kitchen.models.data.WardrobeOption;
import com.app.pepperfry.modular_kitchen.presenters.ModularWardrobePresenter;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationFragment;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationViewModel;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.CityItemModel;

import java.util.List;

public final class ModularItemSelectionListener implements android.widget.AdapterView.OnItemClickListener {
    /**
     * 0 selects the wardrobe branch; every other value selects the consultation branch.
     */
    public final int kind;
    public final Fragment fragment;

    public ModularItemSelectionListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                ModularWardrobePresenter presenter = ((ModularWardrobeFragment)this.fragment).presenter;
                // The click position i indexes the presenter's filter options directly, so the
                // displayed list must be in the same order as filterData.getOptions().
                presenter.selectedOption = (WardrobeOption) presenter.filterData.getOptions().get(i);
                return;
            default:
                BookFreeConsultationFragment bookFreeConsultationFragment = (BookFreeConsultationFragment)this.fragment;
                b.m(bookFreeConsultationFragment, "this$0");
                BookFreeConsultationViewModel viewModel = bookFreeConsultationFragment.getViewModel();
                List<CityItemModel> list = viewModel.questions;
                // Stays null when the view model has no questions list or the clicked entry is
                // null, and such a click then sets selectedPosition to null.
                Integer selectedId = null;
                if(list != null)
                {
                    CityItemModel cityItemModel = list.get(i);
                    if(cityItemModel != null)
                    {
                        selectedId = cityItemModel.getId();
                    }
                }
                // selectedPosition receives the city's id, not the click position. For example,
                // clicking position 2 of a list whose element at index 2 has id 14 stores 14.
                viewModel.selectedPosition = selectedId;
                return;
        }
    }
}
