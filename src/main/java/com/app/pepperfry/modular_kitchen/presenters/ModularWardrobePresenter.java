/*
 * Binds the shared modular form flow to wardrobes. It asks for form type "wardrobe" and stores
 * WardrobeData in filterData so city positions resolve against its cities. It sends the picked
 * filter's id as option_id.
 */
package com.app.pepperfry.modular_kitchen.presenters;

import com.app.pepperfry.modular_kitchen.models.StudioCity;
import com.app.pepperfry.modular_kitchen.models.data.WardrobeOption;
import com.app.pepperfry.modular_kitchen.models.wardrobe.WardrobeData;
import com.app.pepperfry.modular_kitchen.ui.ModularWardrobeFragment;

import java.util.List;

/** The modular wardrobe form; the filter picked in the option list goes with the request. */
public final class ModularWardrobePresenter extends ModularPresenter<WardrobeData, ModularWardrobeFragment> {
    public WardrobeData filterData;
    public WardrobeOption selectedOption;

    public ModularWardrobePresenter() {
        super(WardrobeData.class, "wardrobe");
    }

    @Override
    protected List<StudioCity> cities() {
        // Null until a form has loaded; the base class then picks no city for any position.
        return filterData == null ? null : filterData.getCities();
    }

    @Override
    protected void onFormLoaded(WardrobeData data) {
        filterData = data;
        view.showForm(data);
    }

    @Override
    protected String selectedOptionId() {
        // When no filter has been picked, the request body holds null for option_id.
        return selectedOption == null ? null : selectedOption.getId();
    }
}
