/*
 * Holds the state of a product detail screen as LiveData fields and fills them from VipApi calls.
 * Requests take two routes. Most vote, upload, detail and review calls build a Single on io2,
 * observed on computation2, and subscribe a ConsumerSingleObserver by hand over pairs of consumer
 * classes. The question, EMI, credit and offer calls go through the private load helper on the io
 * and ui threads, which also hides the loading indicator in both callbacks. Subscriptions are
 * added to the inherited disposables. Several getters return the cached LiveData when a value is
 * already present, without calling the API again.
 */
package com.app.pepperfry.vip.vm;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.scheduler.SchedulerProvider;
import com.app.pepperfry.vip.fragment.TouchyWebView;
import com.app.pepperfry.vip.models.QNA.QuestionAndAnswerMainModel;
import com.app.pepperfry.vip.models.QNA.UpOrDownVoteReqModel;
import com.app.pepperfry.vip.models.addToCart.AddToCartResponse;
import com.app.pepperfry.vip.models.emi.EmiModel;
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails;
import com.app.pepperfry.vip.models.obt.ObtModel;
import com.app.pepperfry.vip.models.pin_code.PinCodeMainModel;
import com.app.pepperfry.vip.models.recommanded.RecommendedProduct;
import com.app.pepperfry.vip.models.recommanded.RecommendedProducts;
import com.app.pepperfry.vip.models.redeemcredits.RedeemableCreditsResponseModel;
import com.app.pepperfry.vip.models.requestModel.EmptyRequestModel;
import com.app.pepperfry.vip.models.requestModel.LmsDataRequest;
import com.app.pepperfry.vip.models.requestModel.ReviewVoteRequest;
import com.app.pepperfry.vip.models.requestModel.VipDataRequest;
import com.app.pepperfry.vip.models.review.ProductReviewData;
import com.app.pepperfry.vip.networking.VipApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import okhttp3.MultipartBody;

public final class VipViewModel extends KBaseViewModel {
    public final SchedulerProvider scheduler;
    public final com.app.pepperfry.util.PfStore pfStore;
    public MutableLiveData<String> selectedPincode;
    public MutableLiveData<Boolean> upOrDownVote;
    /** The pincode of the last delivery lookup that answered (set by GstResponseCallback). */
    public String productCode;

    /**
     * Both this and getLastPincode return productCode. The class keeps no other pincode string, so
     * whatever writes productCode decides what either getter reports.
     */
    public final String getPinCode() {
        return productCode;
    }

    public final String getLastPincode() {
        return productCode;
    }

    public MutableLiveData<String> reviewText;
    public final VipApi repository;
    public MutableLiveData<String> selectedAddress = new MutableLiveData<>();
    public String searchQuery = "";
    public String lastPage = "0";
    public String lastIndex = "0";
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<ProductReviewData> reviewData;
    public MutableLiveData<Boolean> isReviewSubmitted;
    public MutableLiveData<ArrayList<String>> reviewImages;
    public MutableLiveData<ArrayList<RecommendedProduct>> recentlyViewed;
    public MutableLiveData<QuestionAndAnswerMainModel> qnaResponse;
    public MutableLiveData<ArrayList<ObtModel>> offers;
    public MutableLiveData<PinCodeMainModel> deliveryAndAssemblyDetails;
    public MutableLiveData<String> deliveryMessage;
    public MutableLiveData<String> assemblyMessage;
    public MutableLiveData<ArrayList<ProductDetails>> productDetailsList;
    public MutableLiveData<RecommendedProducts> recommendationList;
    public MutableLiveData<ProductDetails> productDetails;
    public MutableLiveData<AddToCartResponse> addToCartResponse;
    public MutableLiveData<RedeemableCreditsResponseModel> redeemCreditsResponse;
    public MutableLiveData<EmiModel> emiDetails;
    /** The lowest monthly EMI text as HomeCallback posts it. */
    public MutableLiveData<String> getLowestEmi = new MutableLiveData<>();

    /**
     * Stores the three dependencies only. No request runs until a load or submit method is called,
     * and most LiveData fields stay null until then.
     */
    public VipViewModel(VipApi repository, SchedulerProvider scheduler, com.app.pepperfry.util.PfStore pfStore) {
        this.repository = repository;
        this.scheduler = scheduler;
        this.pfStore = pfStore;
    }

    /**
     * Wraps result in a minimal HTML page and loads it against the asset base URL, so the relative
     * font path resolves to the app's bundled font file and every element takes that face. The
     * body gets a 16px margin, 13px text and a dark color. result is inserted as is, so its markup
     * is rendered rather than escaped.
     */
    public final void loadHtmlDescription(String result, TouchyWebView productDescription) {
        productDescription.loadDataWithBaseURL("file:///android_asset/", "<!DOCTYPE html>\n" +
                "<html> " + "\n<meta name=\"viewport\" content=\"width=device-width; initial-scale=1.0; maximum-scale=1.0; minimum-scale=1.0; user-scalable=0;\"" + "/>\n" +
                "<style>\n" +

                "@font-face {\n" +
                "        font-family: 'regular';\n" +
                "        src: url('fonts/Manrope-Medium.ttf');\n" +
                "        }\n" + "        *{\n" +
                "        font-family:'regular';\n" +
                "        }" + "</style>\n" +
                "<body style=\"margin: 16px;font-size:13px;color:#121212;\">" + result + "</body>\n" + "</html>", "text/html", "utf-8", null);
    }

    /*Api Request*/

    public final MutableLiveData<Boolean> submitUpOrDownVote(UpOrDownVoteReqModel upOrDownVoteRequest) {
        showLoading();
        // A fresh LiveData replaces upOrDownVote on each call, so an observer still attached to
        // the one a previous vote returned gets no further value. submitReviewVote replaces the
        // same field.
        upOrDownVote = new MutableLiveData<>();
        // The request runs on io2, and its result is delivered on computation2 to the consumers
        // built below.
        Single single = repository.upOrDownVote(upOrDownVoteRequest).subscribeOn(scheduler.io2()).observeOn(scheduler.computation2());
        androidx.room.g responseChecker = androidx.room.g.e;
        EmiConsumer emiConsumer = new EmiConsumer(this, 2);
        HideProgressErrorConsumer emiApiErrorConsumer = new HideProgressErrorConsumer(this, 1);
        // ConsumerSingleObserver calls its first consumer with the success value and its second
        // with any error; both are built with this view model.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(emiConsumer, emiApiErrorConsumer);
        Objects.requireNonNull(observer, "observer is null");
        // subscribes through the response check, wrapping failures as Single.subscribe does
        try {
            // The value passes through the wrapper built around responseChecker before it reaches
            // observer.
            single.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(observer, responseChecker));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // A NullPointerException propagates unchanged. Any other Throwable is replaced by the
            // exception the helper builds and thrown, so a subscription failure reaches the caller
            // of this method, not the consumers.
            throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e);
        }
        // Adding the observer to disposables lets clearing them cancel a request still in flight,
        // together with its callbacks.
        disposables.add(observer);
        // Returns the LiveData just created, never a cached result.
        return this.getUpOrDownVote();
    }

    public final MutableLiveData<Boolean> submitReviewVote(ReviewVoteRequest request) {
        showLoading();
        upOrDownVote = new MutableLiveData<>();
        Single single = repository.reviewVote(request).subscribeOn(scheduler.io2()).observeOn(scheduler.computation2());
        androidx.room.g responseChecker = androidx.room.g.e;
        QnaResponseConsumer emiConsumer = new QnaResponseConsumer(this, 2);
        ReviewSubmitConsumer emiApiErrorConsumer = new ReviewSubmitConsumer(this, 2);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(emiConsumer, emiApiErrorConsumer);
        Objects.requireNonNull(observer, "observer is null");
        try {
            single.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(observer, responseChecker));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
        return this.getUpOrDownVote();
    }

    public final MutableLiveData<ArrayList<String>> uploadReviewImages(ArrayList<File> images) {
        showLoading();
        // reviewImages is replaced before the upload, so the returned LiveData only carries this
        // upload's result.
        reviewImages = new MutableLiveData<>();
        VipApi vipApi = this.repository;
        ArrayList<MultipartBody.Part> imageBodies = new ArrayList<>();
        // index follows the position in images, not the count of parts added, because it grows
        // even when no part is built for a file. For three files where the second yields null, the
        // parts are named file0 and file2.
        int index = 0;
        for (File image : images) {
            MultipartBody.Part imageBody = ch.qos.logback.core.net.ssl.b.imagePart(image, "file" + index);
            if (imageBody != null) {
                imageBodies.add(imageBody);
            }
            index += 1;
        }
        // All parts go in one multipart request along with the string review. An empty images list
        // still sends the request, with no parts.
        Single single = vipApi.uploadFiles("https://appapi.shop.example/api/account/upload/file", imageBodies, "review")
                .subscribeOn(scheduler.io2()).observeOn(scheduler.computation2());
        androidx.room.g responseChecker = androidx.room.g.e;
        ReviewConsumer emiConsumer = new ReviewConsumer(this, 0);
        ReviewListConsumer emiApiErrorConsumer = new ReviewListConsumer(this, 0);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(emiConsumer, emiApiErrorConsumer);
        Objects.requireNonNull(observer, "observer is null");
        try {
            single.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(observer, responseChecker));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
        return this.reviewImages;
    }

    /**
     * Each call builds a new map, so callers such as buildReviewParams and getObtList can add to
     * it or pass it on without touching another request's parameters.
     */
    public final HashMap<String, String> buildTrackingParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("source", "app");
        params.put("page", "vip");
        return params;
    }

    public final HashMap<String, String> buildRequestParams(String requestURL) {
        HashMap<String, String> params = new HashMap<>();
        params.put("requestUrl", requestURL);
        params.put("called_from_vip", "1");
        params.put("requestPlatform", "app");
        // Unlike buildProductParams, product_id is always "0" here, and requestUrl carries the
        // caller's value.
        params.put("product_id", "0");
        params.put("subSource", "app_android");
        return params;
    }

    public final HashMap<String, String> buildProductParams(String productCode) {
        HashMap<String, String> params= new HashMap<>();
        params.put("product_id", productCode);
        params.put("called_from_vip", "1");
        params.put("requestPlatform", "app");
        return params;
    }

    public final MutableLiveData<ArrayList<ProductDetails>> loadProductDetails(HashMap<String, String> params, boolean forceRefresh) {
        // Returns the cached list unless forceRefresh is set. A LiveData that exists but holds no
        // value yet, as while a request is pending, triggers a new request that replaces the
        // field.
        if (this.productDetailsList != null && this.productDetailsList.getValue() != null && !forceRefresh) {
            return this.productDetailsList;
        }
        this.showLoading();
        this.productDetailsList = new MutableLiveData<>();
        VipDataRequest updatedRequest;
        // The body is always a VipDataRequest over an empty model, so all product selection
        // travels in params.
        updatedRequest= new VipDataRequest(new EmptyRequestModel());
        VipApi vipApi = this.repository;
        Single single = vipApi.getProductDetails(params, updatedRequest).subscribeOn(this.scheduler.io2()).observeOn(scheduler.computation2());
        androidx.room.c responseMapper = androidx.room.c.c;
        androidx.room.l productMapper = androidx.room.l.e;
        HomeDataConsumer homeDataConsumer = new HomeDataConsumer(this,0);
        CartOrErrorConsumer emiApiErrorConsumer = new CartOrErrorConsumer(this,1);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(homeDataConsumer, emiApiErrorConsumer);
        Objects.requireNonNull(observer, "observer is null");
        try {
            // Two wrappers are chained. The Single's value first reaches the wrapper built with
            // responseMapper, which hands it on to productObserver built with productMapper, and
            // only then to observer. Swapping them changes the order in which the two mappers run.
            io.reactivex.internal.operators.single.d.a_2 productObserver =
                    new io.reactivex.internal.operators.single.d.a_2<>(observer, productMapper);
            Objects.requireNonNull(productObserver, "observer is null");
            try {
                single.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(productObserver, responseMapper));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // A failure inside the inner subscribe is passed to a helper and rethrown as a
                // NullPointerException carrying it as cause. The outer catch then lets that
                // exception through unchanged.
                com.payu.socketverification.util.a_2.m(e);
                NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
        return productDetailsList;
    }

    public final MutableLiveData<PinCodeMainModel> getDeliveryAndAssemblyDetails() {
        // Returns null, not an empty LiveData, when nothing has been stored yet. getPinCodeData
        // returns the field even when it holds no value.
        return this.deliveryAndAssemblyDetails != null && this.deliveryAndAssemblyDetails.getValue() != null ? this.deliveryAndAssemblyDetails : null;
    }

    public final MutableLiveData<ArrayList<RecommendedProduct>> getRecentlyViewed() {
        // Served from the cache when a list is held. Otherwise a new request starts, with no
        // loading indicator shown.
        if (this.recentlyViewed != null && this.recentlyViewed.getValue() != null) {
            return this.recentlyViewed;
        } else {
            HashMap<String, String> params = new HashMap<>();
            // The only parameter sent is pageType with the value myaccount.
            params.put("pageType", "myaccount");
            this.recentlyViewed = new MutableLiveData<>();
            Single single = this.repository.getRecentlyViewed("https://appapi.shop.example/homeapp-api/header/recentlyViewedV2", params).subscribeOn(this.scheduler.io2());
            RecentlyViewedConsumer recentlyViewedConsumer = new RecentlyViewedConsumer(this,1);
            ObtListConsumer onError = new ObtListConsumer(this,1);
            // Unlike the other requests, results are observed on io2 as well, and the chain passes
            // through a helper before subscribing. The resulting subscription is handed, together
            // with disposables, to another helper.
            ch.qos.logback.core.net.ssl.d.addDisposable(androidx.appcompat.widget.j.x(single.observeOn(this.scheduler.io2())).subscribe(recentlyViewedConsumer, onError), disposables);

            return this.recentlyViewed;
        }
    }


    public final MutableLiveData<RecommendedProducts> getRecommendationList() {
        // Returns the field as it is, which may be null.
        return recommendationList;
    }

    public final MutableLiveData<ProductReviewData> loadReviews(HashMap<String, String> params) {
        // The cache ignores params. Once reviews hold a value, a call with different params
        // returns the earlier reviews unchanged.
        if (this.reviewData != null && this.reviewData.getValue() != null) {
            return this.reviewData;
        } else {
            this.reviewData = new MutableLiveData<>();
            this.showLoading();
            VipApi vipApi = this.repository;
            Single single = vipApi.getReviews("https://appapi.shop.example/product-api/vip/v1/getReviews", params)
                    .subscribeOn(scheduler.io2()).observeOn(scheduler.computation2());
            androidx.room.c responseMapper = androidx.room.c.c;
            ReviewListConsumer emiConsumer = new ReviewListConsumer(this,1);
            RealTimeProductConsumer emiApiErrorConsumer = new RealTimeProductConsumer(this,1);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(emiConsumer, emiApiErrorConsumer);
            Objects.requireNonNull(observer, "observer is null");
            try {
                single.subscribe(new io.reactivex.internal.operators.single.d.a_2<>(observer, responseMapper));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e);
            }
            disposables.add(observer);
            return reviewData;
        }
    }


    public final LmsDataRequest createAddToCartRequest(String productId, String pageType, String carouselType, String widgetTitle, String categoryValue,String productReactionsData) {
        // customerId is null for a guest and is the stored id only when the app reports a login.
        // The arguments fill fixed positions of LmsDataRequest alongside constant strings, so
        // their order must match its constructor.
        String customerId = PfApplication.instance.isLoggedIn() ? PreferenceUtils.getInstance().getCustomerId() : null;
        return new LmsDataRequest("added",
                "vip",
                customerId,
                "vip",
                productReactionsData,
                carouselType,
                widgetTitle,
                "app_android",
                "cart_actioned",
                pageType,
                "",
                productId,
                "grid",
                categoryValue);
    }

    public final MutableLiveData<Boolean> getUpOrDownVote() {
        // Returns whichever LiveData the last vote call created, or null before any vote.
        return upOrDownVote;
    }

    public final void showLoading() {
        // Both loading calls pass getLoadingSource() to the same helper. Nothing here counts shows
        // against hides, so each show must be paired with a hide by the caller or callback.
        androidx.appcompat.widget.j.showLoading(getLoadingSource());
    }

    public final void hideLoading() {
        androidx.appcompat.widget.j.hideLoading(getLoadingSource());
    }

    // Members the product screen reads under its own names.
    public MutableLiveData<RecommendedProducts> recommendedProductsData;
    public MutableLiveData<String> notifyMeResponse;
    public MutableLiveData<String> postQuestionSuccessMessage;
    public MutableLiveData<String> bannerList;
    public MutableLiveData<String> reviewSubmitResult = new MutableLiveData<>();

    public final SchedulerProvider getSchedulers() {
        return scheduler;
    }

    public final VipApi getApiService() {
        return repository;
    }

    public final MutableLiveData<RecommendedProducts> getRecommendedProducts() {
        // Created on first use, so screen code can observe it before any recommendation arrives.
        // Later calls return the same instance.
        if (recommendedProductsData == null) {
            recommendedProductsData = new MutableLiveData<>();
        }
        return recommendedProductsData;
    }

    public final PinCodeMainModel cachedDeliveryDetails() {
        // Gives the stored delivery model directly, or null when there is no LiveData or no value.
        return deliveryAndAssemblyDetails == null ? null : deliveryAndAssemblyDetails.getValue();
    }

    public final MutableLiveData<PinCodeMainModel> getPinCodeData() {
        return deliveryAndAssemblyDetails;
    }

    public final void resetAddToCart() {
        // Drops the reference only. An observer still attached to the previous LiveData keeps it
        // and gets nothing new from here.
        addToCartResponse = null;
    }

    public final void reset() {
        // Only bannerList is cleared. Every other field, including those the cache checks read,
        // stays as it was.
        bannerList = null;
    }

    public final HashMap<String, String> queryParams() {
        return buildTrackingParams();
    }

    public final HashMap<String, String> getRequestParams() {
        return buildTrackingParams();
    }

    public final HashMap<String, String> buildReviewParams(String productId) {
        // The tracking keys source and page come first, then product_id is added to that fresh
        // map.
        HashMap<String, String> params = buildTrackingParams();
        params.put("product_id", productId);
        return params;
    }

    public final HashMap<String, String> getRealTimeParams(String productId) {
        return buildProductParams(productId);
    }

    public final MutableLiveData<ProductReviewData> fetchReviews(HashMap<String, String> params) {
        return loadReviews(params);
    }

    public final MutableLiveData<Boolean> voteReview(ReviewVoteRequest request) {
        return submitReviewVote(request);
    }

    public final MutableLiveData<Boolean> voteResponse() {
        return getUpOrDownVote();
    }

    public final MutableLiveData<ArrayList<ProductDetails>> loadRealTimeProductDetails(HashMap<String, String> params, boolean forceRefresh) {
        return loadProductDetails(params, forceRefresh);
    }

    /** Runs a request on io, delivers on the main thread and posts the answer's data to target. */
    private <T> MutableLiveData<T> load(io.reactivex.Single<?> request, MutableLiveData<T> target) {
        showLoading();
        // The work runs on io and the callbacks on ui. LiveData.setValue needs this because it
        // must be called on the main thread.
        disposables.add(request.subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe(response -> {
            hideLoading();
            // A RemoteResponseV2 is unwrapped to its data. Any other value, such as the String
            // that getLowestEmi maps to, is posted as it is.
            Object data = response instanceof com.app.pepperfry.kbase.networking.RemoteResponseV2
                    ? ((com.app.pepperfry.kbase.networking.RemoteResponseV2) response).getData() : response;
            // The cast is unchecked, so a data type that does not match T only fails where an
            // observer uses the value.
            target.setValue((T) data);
        }, error -> {
            hideLoading();
            // An error hides the loading indicator and goes to the inherited handleError, and
            // target gets no value.
            handleError(error);
        }));
        return target;
    }

    public final MutableLiveData<QuestionAndAnswerMainModel> getAllQuestions(HashMap<String, String> params) {
        // Each call replaces qnaResponse, so only the newest LiveData receives answers.
        qnaResponse = new MutableLiveData<>();
        return load(repository.getVipQuestionAnswers(params), qnaResponse);
    }

    public final void setRecordRecentView(HashMap<String, String> params) {
        // Records the view without a loading indicator or result handling. The success and error
        // callbacks both do nothing, and no observeOn is needed since nothing touches the UI.
        disposables.add(repository.postProductDetails("https://appapi.shop.example/homeapp-api/header/recentlyViewedV2", params, new EmptyRequestModel())
                .subscribeOn(scheduler.io()).subscribe(response -> { }, error -> { }));
    }

    /** The lowest monthly EMI for price, as text; empty when the answer carries none. */
    public final MutableLiveData<String> getLowestEmi(String price, HashMap<String, String> params) {
        // Writes price into the caller's map, so a map reused across calls carries the last price.
        params.put("price", price);
        // The result goes into a new LiveData returned to the caller. The getLowestEmi field is
        // not written here.
        return load(repository.getLowestEmi("https://api.shop.example/product-api/vip/v1/getLowestEmi", params).map(response -> {
            com.app.pepperfry.vip.models.lowestEmi.LowestEmiModel emi = response.getData();
            // Missing data and a missing minimum amount both map to an empty string. For example,
            // a response with data but no minimum amount gives "".
            return emi != null && emi.getMinimumAmountEmi() != null ? emi.getMinimumAmountEmi() : "";
        }), new MutableLiveData<>());
    }

    /** Location permission was refused: the lookup started for it ends. */
    public final void onLocationDenied() {
        hideLoading();
    }

    /** Location permission was granted: loading shows until the location lookup answers. */
    public final void onLocationEnabled() {
        showLoading();
    }

    public final MutableLiveData<RecommendedProducts> getRecommendations() {
        return getRecommendationList();
    }

    /** The EMI plans of every bank for amount. */
    public final MutableLiveData<EmiModel> getEmiPlans(String amount) {
        HashMap<String, String> params = new HashMap<>();
        params.put("price", amount);
        // emiDetails is replaced on each call. Only price is sent, with no tracking keys.
        emiDetails = new MutableLiveData<>();
        return load(repository.getEmi("https://api.shop.example/product-api/vip/v1/getEmi", params), emiDetails);
    }

    public final MutableLiveData<String> getObtLowestEmi(String price, HashMap<String, String> params) {
        return getLowestEmi(price, params);
    }

    public final MutableLiveData<RedeemableCreditsResponseModel> getRedeemableCredits(com.app.pepperfry.vip.models.requestModel.CreditsRequest request) {
        // Replaced on each call like the other load targets, so observers of an earlier instance
        // get nothing new.
        redeemCreditsResponse = new MutableLiveData<>();
        return load(repository.redeemCredits("https://api.shop.example/checkout-api/credits/redeemable", request), redeemCreditsResponse);
    }

    public final MutableLiveData<ArrayList<ObtModel>> getObtList(Object productIds) {
        offers = new MutableLiveData<>();
        // productIds must be an ArrayList at run time, or the cast throws ClassCastException. Its
        // element type is not checked here, so elements that are not Integer only fail where they
        // are read.
        return load(repository.getVipObt(buildTrackingParams(), new com.app.pepperfry.vip.models.requestModel.ProductIdsRequest((ArrayList<Integer>) productIds)), offers);
    }
}
