package com.app.pepperfry.common.mvp;

import com.app.pepperfry.R;
import com.app.pepperfry.common.exceptions.NoInternetException;
import com.app.pepperfry.common.network.NetworkResponse;
import com.google.gson.JsonParseException;

import java.io.IOException;

/**
 * Presenter of the older screens, fed by {@link com.app.pepperfry.common.network.ApiClient}:
 * parseResponse runs off the main thread, then onResponse (when it parsed) or onRequestFailed
 * runs on the main thread.
 */
public abstract class MvpPresenter<V extends BaseView> {
    /** The last request mode used (unused by the presenters themselves). */
    public static int mode;

    public V view;

    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        view = null;
    }

    /** Reads the response into the presenter's state; false when it could not be used. */
    public boolean parseResponse(NetworkResponse response) throws JsonParseException {
        return true;
    }

    public void onResponse(NetworkResponse response) throws IOException {
    }

    /** resultCode: the endpoint tag; statusCode: the HTTP status, 0 when no response came. */
    public void onRequestFailed(int resultCode, Throwable error, int statusCode, String message) {
        if (view instanceof MvpView) {
            MvpView<?> mvpView = (MvpView<?>) view;
            mvpView.hideProgress();
            if (message != null && !message.isEmpty()) mvpView.showMessage(message);
            else mvpView.showToast(R.string.something_went_wrong);
        }
    }

    public void onError(NoInternetException error) {
        if (view instanceof MvpView) ((MvpView<?>) view).showNoInternet();
    }
}
