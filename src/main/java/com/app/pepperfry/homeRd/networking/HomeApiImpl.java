/*
 * Implements HomeApi by passing each call straight to a HomeApi2 service, adding only the fixed
 * arguments that service's methods take. Nothing is cached, mapped or caught here, so callers get
 * the service's own Observables.
 */
package com.app.pepperfry.homeRd.networking;

import com.app.pepperfry.categories.model.CategoriesData;
import com.app.pepperfry.common.analytics.unbxd.UnbxdTracker;
import com.app.pepperfry.homeRd.models.HomeDealBlockModel;
import com.app.pepperfry.homeRd.models.HomeDynamicBlockResponseModel;
import com.app.pepperfry.homeRd.models.HomeMainResponseModel;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;

import io.reactivex.Observable;

import java.util.List;

public final class HomeApiImpl implements HomeApi {
    public final HomeApi2 service;

    public HomeApiImpl(HomeApi2 service) {
        this.service = service;
    }

    @Override
    public final Observable<RemoteResponseV2<List<HomeDealBlockModel>>> getHomeItems() {
        return service.getDealBlocks();
    }

    @Override
    public final Observable<RemoteResponseV2<CategoriesData>> getCategories() {
        return service.getHeader("app");
    }

    @Override
    public final Observable<RemoteResponseV2<HomeMainResponseModel>> getHomeConfig() {
        return service.getSectionScreen();
    }

    @Override
    public final Observable<RemoteResponseV2<HomeDynamicBlockResponseModel>> getHomeSettings() {
        // The user id is read from UnbxdTracker on each call rather than at construction, so a
        // later change of id is picked up.
        return service.getDynamicBlock("app", "android", UnbxdTracker.Companion.getUserId());
    }
}
