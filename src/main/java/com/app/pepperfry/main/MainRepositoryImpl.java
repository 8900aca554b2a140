/*
 * MainRepository backed by a MainApi service, where each repository method makes one service call.
 * getTagName does the most work: it wraps the token in a TokenModel and adds a sensor-data header
 * read under two nested locks. getTagNameByUrl posts to a fixed absolute url instead of a relative
 * path.
 */
package com.app.pepperfry.main;

import com.akamai.botman.s;

import com.app.pepperfry.common.navigation.model.TagRequest;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.main.model.DynamicConfigModel;
import com.app.pepperfry.main.model.StaticConfigModel;
import com.app.pepperfry.main.model.TokenModel;
import com.app.pepperfry.rating.models.RatingData2;

import java.util.HashMap;

public final class MainRepositoryImpl implements MainRepository {

    public final MainApi service;

    @Override
    public final io.reactivex.Single<RemoteResponse<String>> getTagName(String token) {
        MainApi mainApi = this.service;
        TokenModel tokenModal = new TokenModel(token);
        HashMap<String, String> headers = new HashMap<String,String>();
        String sensorData;
        // The locks are always taken in this order, class a_2 then class b; any other code that
        // takes both must use the same order to avoid a deadlock.
        synchronized (com.akamai.botman.a_2.class) {
            s monitor = com.lormeto.cyfsecurity.b.a;
            synchronized (com.lormeto.cyfsecurity.b.class) {
                sensorData = com.lormeto.cyfsecurity.b.a.a();
            }
        }
        // The header is rebuilt on every call, so each token request carries a fresh sensor value.
        headers.put("X-acf-sensor-data", sensorData);
        return mainApi.fetchAccountToken(tokenModal, headers);
    }

    @Override
    public final io.reactivex.Single<RatingData2> getRatingData() {
        return this.service.fetchAppRatingWidget();
    }

    @Override
    public final io.reactivex.Single<RemoteResponse<DynamicConfigModel>> getHomeConfig() {
        // Home config comes from the fetchUserInfo endpoint, and app config from fetchConfig.
        return this.service.fetchUserInfo();
    }

    @Override
    public final io.reactivex.Single<RemoteResponse<StaticConfigModel>> getAppConfig() {
        return this.service.fetchConfig();
    }

    @Override
    public final io.reactivex.Single getTagNameByUrl(TagRequest tagRequest) {
        // TagUrlResolver stores this same url.
        return service.postTagRequest("https://appapi.store.example/homeapp-api/tag/getTagNameByUrl", tagRequest);
    }

    public MainRepositoryImpl(MainApi service) {
        super();
        this.service = service;
    }
}
