/*
 * Shows the wardrobe request form and relays the user's picks to ModularWardrobePresenter.
 * onViewCreated wires the pickers and the submit button, sets itself as the presenter's view and
 * starts the load. The presenter then calls showForm with the form, showTags with a picked city's
 * studios and showDetail after a submit. Design tiles each get a listener holding the full tile
 * list and their own position, and onDestroyView detaches the presenter before the view goes away.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.cart_fragments.CartActionClickListener2;
import com.app.pepperfry.common.base.ui.BaseFragment;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.modular_kitchen.models.KitchenDetailModel;
import com.app.pepperfry.modular_kitchen.models.StudioCity;
import com.app.pepperfry.modular_kitchen.models.wardrobe.WardrobeData;
import com.app.pepperfry.modular_kitchen.models.data.WardrobeOption;
import com.app.pepperfry.modular_kitchen.presenters.ModularWardrobePresenter;
import com.app.pepperfry.modular_kitchen.view.ModularKitchenDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * The modular wardrobe request form: design tiles to open, a filter, a city and its studio, and
 * the user's name and mobile.
 */
public final class ModularWardrobeFragment extends BaseFragment implements ModularKitchenDetailView {
    public static final int DEFAULT_INDEX = 0;
    public final ModularWardrobePresenter presenter = new ModularWardrobePresenter();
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
        setupToolbar((Toolbar) view.findViewById(R.id.toolbar), getString(R.string.modular_wardrobe), null);
        imvNumberInfo = view.findViewById(R.id.imvNumberInfo);
        msStudio = view.findViewById(R.id.msStudio);
        // Starts empty; studios appear only after a city is picked.
        studioAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        msStudio.setAdapter(studioAdapter);
        ((MaterialSpinner) view.findViewById(R.id.msCity)).setOnItemClickListener(new ModularWardrobeItemClickListener(this));
        ((MaterialSpinner) view.findViewById(R.id.msOption)).setOnItemClickListener(new ModularItemSelectionListener(this, 0));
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
        // Detaching first makes the presenter's isViewAttached checks fail, so an answer that
        // arrives after the view is gone is not shown.
        presenter.detachView();
        super.onDestroyView();
    }

    /** Fills the pickers, the number hint and the design tiles. */
    public void showForm(WardrobeData data) {
        // requireView throws when there is no view, so this relies on the presenter calling it
        // only while attached.
        View view = requireView();
        ((PfTextView) view.findViewById(R.id.tvFormTitle)).setText(data.getTitle());
        ((MaterialSpinner) view.findViewById(R.id.msOption)).setAdapter(new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1, data.getOptions() == null ? new ArrayList<WardrobeOption>() : data.getOptions()));
        // City names follow the order of data's cities, so a picker position maps directly to the
        // index that onCitySelected uses.
        List<String> cityNames = new ArrayList<>();
        if (data.getCities() != null) {
            for (StudioCity city : data.getCities()) cityNames.add(city.getName());
        }
        ((MaterialSpinner) view.findViewById(R.id.msCity)).setAdapter(new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1, cityNames));
        // Unlike the kitchen form, which passes only its first section, this passes the whole info
        // block together with 3, the zero-based index of the fourth item.
        if (data.getInfo() != null) {
            imvNumberInfo.setOnClickListener(new CartActionClickListener2(this, data.getInfo(), 3));
        }
        LinearLayout tiles = view.findViewById(R.id.llTiles);
        // Cleared so that a second load does not add the tiles twice.
        tiles.removeAllViews();
        if (data.getTiles() != null) {
            // An index loop, because each tile's listener receives both the full tile list and
            // that tile's position; for example, the third tile gets position 2.
            for (int i = 0; i < data.getTiles().size(); i++) {
                PfTextView tile = new PfTextView(requireContext());
                tile.setPadding(0, 24, 0, 24);
                tile.setText(data.getTiles().get(i).getTitle());
                // The tag holds the tile's url; its title is only the visible text.
                tile.setTag(data.getTiles().get(i).getUrl());
                tile.setOnClickListener(new ModularWardrobeTileClickListener(data.getTiles(), i));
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
