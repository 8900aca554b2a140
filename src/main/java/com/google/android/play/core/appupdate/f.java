package com.google.android.play.core.appupdate;

import com.app.pepperfry.categories.model.CategoriesData;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.main.MainApi;

import io.reactivex.Single;

/**
 * The categories screen's repository (the app's own class under a repackaged name): the header
 * call, with the categories unwrapped from the response.
 */
public final class f {
    public final HeaderSource a;

    public f(MainApi api) {
        this.a = new HeaderSource(api);
    }

    public static final class HeaderSource {
        private final MainApi api;

        HeaderSource(MainApi api) {
            this.api = api;
        }

        /** The header's categories; a response without data gives an empty CategoriesData. */
        public Single<CategoriesData> fetchHeader(String url, String type) {
            return api.fetchCategories(url, type).map(f::data);
        }
    }

    static CategoriesData data(RemoteResponseV2<CategoriesData> response) {
        CategoriesData data = response.getData();
        return data != null ? data : new CategoriesData();
    }
}
