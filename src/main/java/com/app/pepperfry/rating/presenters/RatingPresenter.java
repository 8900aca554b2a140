package com.app.pepperfry.rating.presenters;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.exceptions.NoInternetException;
import com.app.pepperfry.common.mvp.MvpPresenter;
import com.app.pepperfry.common.network.ApiClient;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.NetworkResponse;
import com.app.pepperfry.common.network.RequestConfig;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.rating.models.RatingData2;
import com.app.pepperfry.rating.models.RatingMessages;
import com.app.pepperfry.rating.models.RatingRequest;
import com.app.pepperfry.rating.views.RatingView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Loads the rating widget texts and sends ratings. The texts are stored as "rating_data" and in
 * the application; a sent rating answers with the thank-you texts.
 */
public final class RatingPresenter extends MvpPresenter<RatingView> {
    private final Gson gson = new Gson();
    private RatingData2 ratingData;
    private RatingMessages messages;
    private boolean silentPending;

    /** silent: the answer is not shown (the "later" choice closes the dialog at once). */
    public void sendRating(RatingRequest request, boolean silent) {
        ApiEndpoint endPoint = ApiEndpoint.rating_submit_data;
        RequestConfig config = new RequestConfig(UrlBuilder.buildUrl(endPoint.getApi(), null), "POST");
        config.token = gson.toJson(request);
        silentPending = silent;
        config.retryCount = endPoint.getTag();
        try {
            ApiClient.getInstance().execute(config, this);
        } catch (NoInternetException e) {
            if (!silent) onError(e);
        }
    }

    /** The widget texts carry the scale items; any other answer is a sent rating's thank-you texts. */
    @Override
    public boolean parseResponse(NetworkResponse response) {
        String text = response.message;
        RatingData2 data = gson.fromJson(text, RatingData2.class);
        if (data != null && data.getData() != null && data.getData().getItems() != null) {
            ratingData = data;
            messages = null;
            PreferenceUtils.putString("rating_data", text);
            PfApplication.instance.ratingModel = data;
        } else {
            ratingData = null;
            JsonObject json = gson.fromJson(text, JsonObject.class);
            messages = json != null && json.has("data") && json.get("data").isJsonObject()
                    ? gson.fromJson(json.get("data"), RatingMessages.class) : new RatingMessages();
        }
        return true;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        if (!isViewAttached()) return;
        view.hideProgress();
        if (ratingData != null) view.showRatingData(ratingData);
        else if (!silentPending) view.showPostRating(messages);
    }
}
