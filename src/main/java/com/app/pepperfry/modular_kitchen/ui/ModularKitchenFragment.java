/*
 * Shows the kitchen request form and relays the user's picks to ModularKitchenPresenter.
 * onViewCreated wires the pickers and the submit button, sets itself as the presenter's view and
 * starts the load. The presenter then calls showForm with the form, showTags with a picked city's
 * studios and showDetail after a submit. The studio adapter is made once and refilled in place,
 * and onDestroyView detaches the presenter so later answers are dropped.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.app.pepperfry.R;
import com.app.pepperfry.checkoutNew.adapter.DispatchingClickListener;
import com.app.pepperfry.clip.fragment.SwitchingItemClickListener;
import com.app.pepperfry.common.base.ui.BaseFragment;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.modular_kitchen.models.KitchenData;
import com.app.pepperfry.modular_kitchen.models.KitchenDetailModel;
import com.app.pepperfry.modular_kitchen.models.StudioCity;
import com.app.pepperfry.modular_kitchen.models.data.KitchenType;
import com.app.pepperfry.modular_kitchen.models.option.KitchenOption;
import com.app.pepperfry.modular_kitchen.presenters.ModularKitchenPresenter;
import com.app.pepperfry.modular_kitchen.view.ModularKitchenDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * The modular kitchen request form: kitchen types to browse, a layout, a city and its studio, and
 * the user's name and mobile.
 */
public final class ModularKitchenFragment extends BaseFragment implements ModularKitchenDetailView {
    public static final int CLASS_ID = 92;
    public static final int DEFAULT_INDEX = 0;
    public final ModularKitchenPresenter presenter = new ModularKitchenPresenter();
    public ImageView imvNumberInfo;
    public MaterialSpinner msStudio;
    /**
     * Kept so showTags can refill the same adapter the studio picker already uses.
     */
    private ArrayAdapter<String> studioAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_modular_form;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar((Toolbar) view.findViewById(R.id.toolbar), getString(R.string.modular_kitchen), null);
        imvNumberInfo = view.findViewById(R.id.imvNumberInfo);
        msStudio = view.findViewById(R.id.msStudio);
        // Starts empty; studios appear only after a city is picked.
        studioAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        msStudio.setAdapter(studioAdapter);
        ((MaterialSpinner) view.findViewById(R.id.msCity)).setOnItemClickListener(new ModularKitchenItemClickListener(this));
        ((MaterialSpinner) view.findViewById(R.id.msOption)).setOnItemClickListener(new SwitchingItemClickListener(this, 1));
        // The name and mobile are trimmed of outer spaces, while the studio is sent as its picker
        // shows it.
        view.findViewById(R.id.btnFormSubmit).setOnClickListener(v -> presenter.submit(
                ((PfEditText) view.findViewById(R.id.etFormName)).getText().toString().trim(),
                ((PfEditText) view.findViewById(R.id.etFormMobile)).getText().toString().trim(),
                msStudio.getText().toString()));
        // The view must be set before loadForm, because send shows progress only on an attached
        // view and onFormLoaded calls view.showForm.
        presenter.view = this;
        presenter.loadForm();
    }

    @Override
    public void onDestroyView() {
        // Detaching before the view goes away makes the presenter's isViewAttached checks fail, so
        // an answer that arrives later is not shown.
        presenter.detachView();
        super.onDestroyView();
    }

    /** Fills the pickers, the number hint and the kitchen type tiles. */
    public void showForm(KitchenData data) {
        // requireView throws when there is no view, so this relies on the presenter calling it
        // only while attached.
        View view = requireView();
        ((PfTextView) view.findViewById(R.id.tvFormTitle)).setText(data.getTitle());
        ((MaterialSpinner) view.findViewById(R.id.msOption)).setAdapter(new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1, data.getOptions() == null ? new ArrayList<KitchenOption>() : data.getOptions()));
        // City names follow the order of data's cities, so a picker position maps directly to the
        // index that onCitySelected uses.
        List<String> cityNames = new ArrayList<>();
        if (data.getCities() != null) {
            for (StudioCity city : data.getCities()) cityNames.add(city.getName());
        }
        ((MaterialSpinner) view.findViewById(R.id.msCity)).setAdapter(new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1, cityNames));
        // Only the first info section is wired to the number hint, and 3 is passed with it, which
        // is the zero-based index of the fourth entry that the model describes as the hint.
        if (data.getInfo() != null && data.getInfo().getSections() != null && !data.getInfo().getSections().isEmpty()) {
            imvNumberInfo.setOnClickListener(new DispatchingClickListener(this, data.getInfo().getSections().get(0), 3));
        }
        LinearLayout tiles = view.findViewById(R.id.llTiles);
        // Cleared so that a second load does not add the tiles twice.
        tiles.removeAllViews();
        if (data.getTypes() != null) {
            for (KitchenType type : data.getTypes()) {
                PfTextView tile = new PfTextView(requireContext());
                tile.setPadding(0, 24, 0, 24);
                // For example, a type named "L-shaped" with count "12" reads "L-shaped (12)"; a
                // null count prints as "null".
                tile.setText(type.getName() + " (" + type.getCount() + ")");
                // Every tile gets the same listener instance, so the tag is the only thing that
                // tells one tile's type from another.
                tile.setTag(type);
                tile.setOnClickListener(KitchenTypeClickListener.INSTANCE);
                tiles.addView(tile);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showTags(List studios) {
        // Clearing before adding makes the list show only the studios of the city just picked.
        studioAdapter.clear();
        studioAdapter.addAll(studios);
    }

    @Override
    public void showMessage(String message) {
        showSnackbar(message);
    }

    @Override
    public void showDetail(KitchenDetailModel detail) {
        // Falls back to the built-in sent text when either the answer or its message is null.
        showSnackbar(detail != null && detail.getMessage() != null ? detail.getMessage() : getString(R.string.modular_request_sent));
    }
}
