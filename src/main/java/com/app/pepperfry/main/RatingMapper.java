/*
 * RxJava map step that saves a RatingData2 to preferences as Gson JSON, together with the api
 * version it was built with. It then returns the same object unchanged.
 */
package com.app.pepperfry.main;

import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.rating.models.RatingData2;

import io.reactivex.functions.Function;

public final class RatingMapper implements Function {

    /**
     * Fixed at construction, so every item this mapper handles is saved with the same version.
     */
    public final int apiVersion;

    public final MainViewModel viewModel;

    // Caches the rating data and its api version before passing it on
    @Override
    public final Object apply(Object data) {
        MainViewModel viewModel = this.viewModel;
        int apiVersion = this.apiVersion;
        RatingData2 ratingData = (RatingData2)data;
        PreferenceUtils.putString("rating_data", viewModel.gson.toJson(ratingData));
        PreferenceUtils.putInt("rating_text_api_version", apiVersion);
        return ratingData;

    }

    public RatingMapper(MainViewModel viewModel, int apiVersion) {
        super();
        this.viewModel = viewModel;
        this.apiVersion = apiVersion;
    }

}
