/*
 * Implements VipApi as a thin layer over the injected VipService. Each method ends in exactly one
 * VipService call, made directly or through another method of this class, and returns the
 * resulting Single unchanged without subscribing to it. The first group of methods takes the URL
 * from the caller and passes url and most other arguments through b.m before delegating. Later
 * methods skip those checks, and several hard-code absolute endpoint URLs. The service field is
 * the only state, and the constructor sets it once.
 */
package com.app.pepperfry.vip.networking;

import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.vip.models.QNA.PostQuestionReqModel;
import com.app.pepperfry.vip.models.QNA.UpOrDownVoteReqModel;
import com.app.pepperfry.vip.models.banner.BannerModel;
import com.app.pepperfry.vip.models.emi.EmiModel;
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails;
import com.app.pepperfry.vip.models.getProductDetails.SetRecentlyViewedSuccessData;
import com.app.pepperfry.vip.models.lowestEmi.LowestEmiModel;
import com.app.pepperfry.vip.models.recommanded.RecommendedProduct;
import com.app.pepperfry.vip.models.redeemcredits.RedeemableCreditsResponseModel;
import com.app.pepperfry.vip.models.requestModel.ProductIdsRequest;
import com.app.pepperfry.vip.models.requestModel.CartRequest;
import com.app.pepperfry.vip.models.requestModel.RecommendationRequest;
import com.app.pepperfry.vip.models.requestModel.CreditsRequest;
import com.app.pepperfry.vip.models.requestModel.GenericRequest;
import com.app.pepperfry.vip.models.requestModel.ReviewVoteRequest;
import com.app.pepperfry.vip.models.requestModel.VipDataRequest;
import com.app.pepperfry.vip.models.review.Review;
import com.app.pepperfry.vip.models.review.ReviewData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public final class VipApiClient implements VipApi {
    /**
     * Receives every call; it is final and never replaced, so one client always talks to one
     * service.
     */
    public final VipService service;

    public VipApiClient(VipService service) {
        ch.qos.logback.core.pattern.util.b.m(service, "service");
        this.service = service;
    }

    /**
     * Takes a caller-supplied URL; the overload that takes a query map instead posts to the fixed
     * cart endpoint through service.getCart.
     */
    @Override
    public final Single<RemoteResponseV2<com.app.pepperfry.vip.models.addToCart.AddToCartResponse>> addToCart(String url, CartRequest reqModel) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        ch.qos.logback.core.pattern.util.b.m(reqModel, "reqModel");
        return service.addToCart(url, reqModel);
    }

    /**
     * Overloaded with getProductDetails(HashMap, VipDataRequest), which calls getVipData instead;
     * the argument types decide which one runs.
     */
    @Override
    public final Single<RemoteResponseV2<ArrayList<ProductDetails>>> getProductDetails(String url, HashMap<String, String> map) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        ch.qos.logback.core.pattern.util.b.m(map, "map");
        return service.getProductDetails(url, map);
    }

    @Override
    public final Single<RemoteResponseV2<ArrayList<Review>>> getReviews(String url, HashMap<String, String> map) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        ch.qos.logback.core.pattern.util.b.m(map, "map");
        return service.getReviews(url, map);
    }

    /**
     * reqModel is typed Object, so this signature does not fix the body type; all three arguments
     * go through b.m first.
     */
    @Override
    public final Single<RemoteResponseV2<SetRecentlyViewedSuccessData>> postProductDetails(String url, HashMap<String, String> map, Object reqModel) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        ch.qos.logback.core.pattern.util.b.m(map, "map");
        ch.qos.logback.core.pattern.util.b.m(reqModel, "reqModel");
        return service.postProductDetails(url, map, reqModel);
    }

    @Override
    public final Single<RemoteResponseV2<RedeemableCreditsResponseModel>> redeemCredits(String url, CreditsRequest reqModel) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        ch.qos.logback.core.pattern.util.b.m(reqModel, "reqModel");
        return service.redeemCredits(url, reqModel);
    }

    @Override
    public final Single<RemoteResponseV2<ArrayList<BannerModel>>> getBanners(String url) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        return service.getBanners(url);
    }

    /**
     * Sends the review as multipart parts plus a form type; the other submitReview overload sends
     * a GenericRequest through service.postRequest instead.
     */
    @Override
    public final Single<RemoteResponseV2<ReviewData>> submitReview(String url, List<okhttp3.MultipartBody.Part> image, String formType) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        ch.qos.logback.core.pattern.util.b.m(image, "image");
        ch.qos.logback.core.pattern.util.b.m(formType, "formType");
        return service.submitReview(url, image, formType);
    }

    @Override
    public final Single<RemoteResponseV2<Object>> postRequest(String url, GenericRequest requestModel) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        ch.qos.logback.core.pattern.util.b.m(requestModel, "requestModel");
        return service.postRequest(url, requestModel);
    }

    /**
     * Makes the same service call as buyNow, which passes its arguments without the b.m checks.
     */
    @Override
    public final Single<RemoteResponseV2<com.app.pepperfry.vip.models.addToCart.AddToCartResponse>> addToCartWithParams(String url, HashMap<String, String> map, com.app.pepperfry.vip.models.requestModel.BuyNowRequest reqModel) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        ch.qos.logback.core.pattern.util.b.m(map, "map");
        ch.qos.logback.core.pattern.util.b.m(reqModel, "reqModel");
        return service.addToCartWithParams(url, map, reqModel);
    }

    @Override
    public final Single<RemoteResponseV2<Object>> postForm(String url, HashMap<String, String> map) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        ch.qos.logback.core.pattern.util.b.m(map, "map");
        return service.postForm(url, map);
    }

    /**
     * Only url goes through b.m here and in getEmi; map is forwarded without a check, unlike the
     * map in getReviews or getRecommendedProducts.
     */
    @Override
    public final Single<RemoteResponseV2<LowestEmiModel>> getLowestEmi(String url, HashMap<String, String> map) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        return service.getLowestEmi(url, map);
    }

    @Override
    public final Single<RemoteResponseV2<EmiModel>> getEmi(String url, HashMap<String, String> map) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        return service.getEmi(url, map);
    }

    @Override
    public final Single<RemoteResponseV2<ArrayList<RecommendedProduct>>> getRecommendedProducts(String url, HashMap<String, String> map) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        ch.qos.logback.core.pattern.util.b.m(map, "map");
        return service.getRecommendedProducts(url, map);
    }

    /**
     * From here down the methods return raw Single and build absolute URLs on one host. Moving hosts
     * means editing each literal.
     */
    @Override
    public final Single getRecommendations(RecommendationRequest reqModel) {
        // Called directly and through getRecommendedProducts(RecommendationRequest), so both reach
        // the same endpoint. Not every method below uses a fixed host: uploadFiles,
        // getRecentlyViewed, notifyMe, fetch, submitReview and buyNow take the URL from the
        // caller.
        return service.getRecommendations("https://api.shop.example/product-api/recommendation/getProducts", reqModel);
    }

    @Override
    public final Single getCart(HashMap headers, CartRequest request) {
        // The same cart URL and service.getCart call also serve addToCart(HashMap, CartRequest),
        // so changing one literal and not the other splits the two paths.
        return service.getCart("https://api.shop.example/checkout-api/cart/cart", headers, request);
    }

    @Override
    public final Single checkPincode(HashMap headers) {
        // fetchDeliveryDetails uses this same pincode URL, but goes through
        // service.fetchDeliveryDetails instead.
        return service.checkPincode("https://api.shop.example/product-api/vip/pincodecheckVip", headers);
    }

    @Override
    public final Single getVipQuestionAnswers(HashMap headers) {
        return service.getVipQuestionAnswers("https://api.shop.example/product-api/vip/v1/getVipQuestionAns", headers);
    }

    @Override
    public final Single<RemoteResponseV2<Object>> askQuestion(PostQuestionReqModel reqModel) {
        // Returns a typed Single, unlike its neighbours; postQuestion reaches the service only
        // through this method.
        return service.askQuestion("https://api.shop.example/product-api/vip/askquestion", reqModel);
    }

    @Override
    public final Single voteReview(ReviewVoteRequest requestModel) {
        // reviewVote forwards here, so both names hit the same review vote endpoint.
        return service.voteReview("https://api.shop.example/product-api/vip/v1/reviewupvotedownvote", requestModel);
    }

    @Override
    public final Single voteQuestion(UpOrDownVoteReqModel requestModel) {
        // upOrDownVote forwards here; question votes and review votes use different endpoints and
        // request types.
        return service.voteQuestion("https://api.shop.example/product-api/vip/upvotedownvote", requestModel);
    }

    @Override
    public final Single getVipObt(HashMap headers, ProductIdsRequest requestModel) {
        return service.getVipObt("https://api.shop.example/product-api/vip/v1/vipOBT", headers, requestModel);
    }

    @Override
    public final Single getVipData(HashMap queryMap, VipDataRequest requestModel) {
        // getProductDetails(HashMap, VipDataRequest) also ends up here, so VIP data and that
        // overload share one endpoint.
        return service.getVipData("https://api.shop.example/product-api/vip/v1", queryMap, requestModel);
    }

    @Override
    public final Single upOrDownVote(UpOrDownVoteReqModel requestModel) {
        // Exists only to forward; the raw Single gives callers no compile-time check on the
        // element type.
        return voteQuestion(requestModel);
    }

    @Override
    public final Single reviewVote(ReviewVoteRequest requestModel) {
        return voteReview(requestModel);
    }

    @Override
    public final Single uploadFiles(String url, ArrayList<okhttp3.MultipartBody.Part> files, String type) {
        // Returns whatever service.uploadFiles produces for the caller's URL; no argument is
        // checked.
        return service.uploadFiles(url, files, type);
    }

    @Override
    public final Single getProductDetails(HashMap<String, String> params, VipDataRequest requestModel) {
        return getVipData(params, requestModel);
    }

    @Override
    public final Single getRecentlyViewed(String url, HashMap<String, String> params) {
        return service.getRecentlyViewed(url, params);
    }

    @Override
    public final Single<RemoteResponseV2<Object>> submitReview(String url, GenericRequest request) {
        // Shares service.postRequest with postRequest, so a review sent this way is posted like
        // any generic request to the given URL.
        return service.postRequest(url, request);
    }

    @Override
    public final Single notifyMe(String url, HashMap<String, String> params) {
        return service.notifyMe(url, params);
    }

    @Override
    public final Single<RemoteResponseV2<Object>> postQuestion(PostQuestionReqModel reqModel) {
        return askQuestion(reqModel);
    }

    @Override
    public final Single<RemoteResponseV2<Object>> fetch(String url) {
        // Fetches a caller-supplied URL, with no request body or parameters passed.
        return service.fetch(url);
    }

    @Override
    public final Single<RemoteResponseV2<com.app.pepperfry.vip.models.addToCart.AddToCartResponse>> addToCart(HashMap<String, String> queryMap, CartRequest reqModel) {
        // Despite the name, this overload calls service.getCart on the fixed cart URL, the same
        // call getCart makes.
        return service.getCart("https://api.shop.example/checkout-api/cart/cart", queryMap, reqModel);
    }

    @Override
    public final Single<RemoteResponseV2<com.app.pepperfry.vip.models.addToCart.AddToCartResponse>> buyNow(String url, HashMap<String, String> params, com.app.pepperfry.vip.models.requestModel.BuyNowRequest reqModel) {
        // Delegates like addToCartWithParams, but without checking url, params or reqModel.
        return service.addToCartWithParams(url, params, reqModel);
    }

    @Override
    public final Single fetchDeliveryDetails(HashMap<String, String> queryMap) {
        return service.fetchDeliveryDetails("https://api.shop.example/product-api/vip/pincodecheckVip", queryMap);
    }

    @Override
    public final Single getRecommendedProducts(RecommendationRequest request) {
        // Takes no URL and always uses the fixed recommendation endpoint through
        // getRecommendations.
        return getRecommendations(request);
    }
}
