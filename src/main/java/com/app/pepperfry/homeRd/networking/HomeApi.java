/*
 * Declares the four reactive calls that load home-screen data (category header, section
 * configuration, deal blocks and dynamic-block settings), each wrapped in RemoteResponseV2 and
 * emitted as an RxJava Observable.
 */
package com.app.pepperfry.homeRd.networking;

import com.app.pepperfry.categories.model.CategoriesData;
import com.app.pepperfry.homeRd.models.HomeDealBlockModel;
import com.app.pepperfry.homeRd.models.HomeDynamicBlockResponseModel;
import com.app.pepperfry.homeRd.models.HomeMainResponseModel;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;

import io.reactivex.Observable;

import java.util.List;

public interface HomeApi {
  Observable<RemoteResponseV2<CategoriesData>> getCategories();
  Observable<RemoteResponseV2<HomeMainResponseModel>> getHomeConfig();
  Observable<RemoteResponseV2<List<HomeDealBlockModel>>> getHomeItems();
  Observable<RemoteResponseV2<HomeDynamicBlockResponseModel>> getHomeSettings();
}
