/*
 * Drives both modular request forms over one network flow. loadForm sends a GET carrying the form
 * type, and submit sends a POST body; both go through send, which records in submitting which of
 * the two is in flight. The answer's data member is parsed into either the subclass's data class
 * or a KitchenDetailModel, and onResponse routes it to onFormLoaded or view.showDetail. The city
 * picked through onCitySelected supplies the submit's city_id.
 */
package com.app.pepperfry.modular_kitchen.presenters;

import com.app.pepperfry.common.mvp.MvpPresenter;
import com.app.pepperfry.common.network.ApiClient;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.NetworkResponse;
import com.app.pepperfry.common.exceptions.NoInternetException;
import com.app.pepperfry.common.network.RequestConfig;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.modular_kitchen.models.KitchenDetailModel;
import com.app.pepperfry.modular_kitchen.models.StudioCity;
import com.app.pepperfry.modular_kitchen.view.ModularKitchenDetailView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A modular solution's form (kitchen or wardrobe): loads the form from modular_kitchen with its
 * type, keeps the picked city and sends the filled request to modular_form.
 */
@SuppressWarnings("rawtypes")
public abstract class ModularPresenter<D, V extends ModularKitchenDetailView> extends MvpPresenter<V> {
    private final Gson gson = new Gson();
    private final Class<D> dataClass;
    public final String formType;
    public StudioCity selectedCity;
    /**
     * There is one flag for both kinds of request, so the last send decides how the next answer is
     * parsed and which view method shows it.
     */
    private boolean submitting;
    private D loadedData;
    private KitchenDetailModel detail;

    protected ModularPresenter(Class<D> dataClass, String formType) {
        this.dataClass = dataClass;
        this.formType = formType;
    }

    protected abstract List<StudioCity> cities();

    /** Keeps the loaded form and hands it to the view. */
    protected abstract void onFormLoaded(D data);

    /** The picked option's id, sent with the request. */
    protected abstract String selectedOptionId();

    public final void loadForm() {
        Map<String, String> query = new HashMap<>();
        query.put("type", formType);
        send(new RequestConfig(UrlBuilder.buildUrl(ApiEndpoint.modular_kitchen.getApi(), query), "GET"), false);
    }

    /** Shows the studios of the city at position in the city list. */
    public final void onCitySelected(int position) {
        List<StudioCity> cities = cities();
        // position indexes the list cities() returns, and the fragments build their city names in
        // that same order; for example, position 2 picks the third city. With no form loaded,
        // selectedCity becomes null.
        selectedCity = cities == null ? null : cities.get(position);
        List<String> studios = selectedCity == null ? null : selectedCity.getStudios();
        // A null studio list becomes an empty list, so the view clears its studio picker rather
        // than receiving null.
        if (isViewAttached()) view.showTags(studios == null ? Collections.<String>emptyList() : studios);
    }

    public final void submit(String name, String mobile, String studio) {
        Map<String, Object> body = new HashMap<>();
        body.put("type", formType);
        body.put("option_id", selectedOptionId());
        body.put("city_id", selectedCity == null ? null : selectedCity.getId());
        body.put("studio", studio);
        body.put("name", name);
        body.put("mobile", mobile);
        // The POST url carries no query; every field goes in the body map.
        RequestConfig config = new RequestConfig(UrlBuilder.buildUrl(ApiEndpoint.modular_form.getApi(), null), "POST");
        config.bodyParams = body;
        send(config, true);
    }

    private void send(RequestConfig config, boolean isSubmit) {
        // Set before execute so that parseResponse and onResponse know which model this answer
        // belongs to.
        submitting = isSubmit;
        if (isViewAttached()) view.showProgress();
        try {
            ApiClient.getInstance().execute(config, this);
        } catch (NoInternetException e) {
            onError(e);
        }
    }

    @Override
    public boolean parseResponse(NetworkResponse response) {
        // Expects a JSON object with a data member; if data is absent or JSON null, false is
        // returned and neither stored model changes.
        JsonObject json = gson.fromJson(response.message, JsonObject.class);
        JsonElement data = json == null ? null : json.get("data");
        if (data == null || data.isJsonNull()) return false;
        // Submit answers are read as KitchenDetailModel for both forms. Loads use the class given
        // to the constructor, e.g. WardrobeData.class.
        if (submitting) detail = gson.fromJson(data, KitchenDetailModel.class);
        else loadedData = gson.fromJson(data, dataClass);
        return true;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        // A late answer after the fragment detached is dropped here, so the parsed model is not
        // handed to any view.
        if (!isViewAttached()) return;
        view.hideProgress();
        if (submitting) view.showDetail(detail);
        else onFormLoaded(loadedData);
    }
}
