/*
 * Binds the shared modular form flow to kitchens. It asks for form type "kitchen" and stores the
 * loaded KitchenData so the city picker's positions resolve against its cities. It supplies the
 * picked layout's id for the submit.
 */
package com.app.pepperfry.modular_kitchen.presenters;

import com.app.pepperfry.modular_kitchen.models.KitchenData;
import com.app.pepperfry.modular_kitchen.models.StudioCity;
import com.app.pepperfry.modular_kitchen.models.option.KitchenOption;
import com.app.pepperfry.modular_kitchen.ui.ModularKitchenFragment;

import java.util.List;

/** The modular kitchen form; the layout picked in the option list goes with the request. */
public final class ModularKitchenPresenter extends ModularPresenter<KitchenData, ModularKitchenFragment> {
    public KitchenData kitchenData;
    public KitchenOption selectedOption;

    public ModularKitchenPresenter() {
        super(KitchenData.class, "kitchen");
    }

    @Override
    protected List<StudioCity> cities() {
        // Null until a form has loaded; the base class then picks no city and shows no studios for
        // any position.
        return kitchenData == null ? null : kitchenData.getCities();
    }

    @Override
    protected void onFormLoaded(KitchenData data) {
        kitchenData = data;
        view.showForm(data);
    }

    @Override
    protected String selectedOptionId() {
        // When no layout has been picked, the request body holds null for option_id.
        return selectedOption == null ? null : selectedOption.getId();
    }
}
