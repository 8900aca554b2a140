/*
 * Declares the product page's HTTP endpoints for Retrofit, which builds the implementation from
 * these annotations. Through an RxJava call adapter, each call comes back as a Single that sends
 * its request when it is subscribed to. Every method has an @Url parameter, so the address is
 * given on each call instead of being fixed in an annotation. Query maps become query-string
 * pairs, and @Body objects are serialized by the configured converter. Every answer is wrapped in
 * RemoteResponseV2 around the payload type the screen reads.
 */
package com.app.pepperfry.vip.networking;

import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.vip.models.QNA.PostQuestionReqModel;
import com.app.pepperfry.vip.models.QNA.UpOrDownVoteReqModel;
import com.app.pepperfry.vip.models.addToCart.AddToCartResponse;
import com.app.pepperfry.vip.models.banner.BannerModel;
import com.app.pepperfry.vip.models.emi.EmiModel;
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails;
import com.app.pepperfry.vip.models.getProductDetails.SetRecentlyViewedSuccessData;
import com.app.pepperfry.vip.models.lowestEmi.LowestEmiModel;
import com.app.pepperfry.vip.models.recommanded.RecommendedProduct;
import com.app.pepperfry.vip.models.recommanded.RecommendedProducts;
import com.app.pepperfry.vip.models.redeemcredits.RedeemableCreditsResponseModel;
import com.app.pepperfry.vip.models.requestModel.BuyNowRequest;
import com.app.pepperfry.vip.models.requestModel.CartRequest;
import com.app.pepperfry.vip.models.requestModel.CreditsRequest;
import com.app.pepperfry.vip.models.requestModel.GenericRequest;
import com.app.pepperfry.vip.models.requestModel.ProductIdsRequest;
import com.app.pepperfry.vip.models.requestModel.RecommendationRequest;
import com.app.pepperfry.vip.models.requestModel.ReviewVoteRequest;
import com.app.pepperfry.vip.models.requestModel.VipDataRequest;
import com.app.pepperfry.vip.models.review.Review;
import com.app.pepperfry.vip.models.review.ReviewData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit endpoints of the product page. Every method takes the full URL, as VipApiClient passes it.
 */
public interface VipService {
    @POST
    Single<RemoteResponseV2<AddToCartResponse>> addToCart(@Url String url, @Body CartRequest reqModel);

    @GET
    Single<RemoteResponseV2<ArrayList<ProductDetails>>> getProductDetails(@Url String url, @QueryMap HashMap<String, String> map);

    @GET
    Single<RemoteResponseV2<ArrayList<Review>>> getReviews(@Url String url, @QueryMap HashMap<String, String> map);

    /**
     * The body is declared as Object, so any request object can be posted here alongside the query
     * map.
     */
    @POST
    Single<RemoteResponseV2<SetRecentlyViewedSuccessData>> postProductDetails(@Url String url, @QueryMap HashMap<String, String> map, @Body Object reqModel);

    @POST
    Single<RemoteResponseV2<RedeemableCreditsResponseModel>> redeemCredits(@Url String url, @Body CreditsRequest reqModel);

    @GET
    Single<RemoteResponseV2<ArrayList<BannerModel>>> getBanners(@Url String url);

    @Multipart
    @POST
    Single<RemoteResponseV2<ReviewData>> submitReview(@Url String url, @Part List<MultipartBody.Part> image, @Query("formType") String formType);

    @POST
    Single<RemoteResponseV2<Object>> postRequest(@Url String url, @Body GenericRequest requestModel);

    @POST
    Single<RemoteResponseV2<AddToCartResponse>> addToCartWithParams(@Url String url, @QueryMap HashMap<String, String> map, @Body BuyNowRequest reqModel);

    @POST
    Single<RemoteResponseV2<Object>> postForm(@Url String url, @QueryMap HashMap<String, String> map);

    @GET
    Single<RemoteResponseV2<LowestEmiModel>> getLowestEmi(@Url String url, @QueryMap HashMap<String, String> map);

    @GET
    Single<RemoteResponseV2<EmiModel>> getEmi(@Url String url, @QueryMap HashMap<String, String> map);

    @GET
    Single<RemoteResponseV2<ArrayList<RecommendedProduct>>> getRecommendedProducts(@Url String url, @QueryMap HashMap<String, String> map);

    /**
     * Posts the request as a JSON body and gets back the same-category and others-viewed widgets
     * in one answer.
     */
    @POST
    Single<RemoteResponseV2<RecommendedProducts>> getRecommendations(@Url String url, @Body RecommendationRequest reqModel);

    @POST
    Single<RemoteResponseV2<AddToCartResponse>> getCart(@Url String url, @QueryMap HashMap<String, String> headers, @Body CartRequest request);

    /**
     * The payload is typed Object, so Gson turns the JSON into its default maps and lists, and the
     * caller reads the fields by key.
     */
    @GET
    Single<RemoteResponseV2<Object>> checkPincode(@Url String url, @QueryMap HashMap<String, String> headers);

    @GET
    Single<RemoteResponseV2<com.app.pepperfry.vip.models.QNA.QuestionAndAnswerMainModel>> getVipQuestionAnswers(@Url String url, @QueryMap HashMap<String, String> headers);

    @POST
    Single<RemoteResponseV2<Object>> askQuestion(@Url String url, @Body PostQuestionReqModel reqModel);

    @POST
    Single<RemoteResponseV2<Object>> voteReview(@Url String url, @Body ReviewVoteRequest requestModel);

    @POST
    Single<RemoteResponseV2<Object>> voteQuestion(@Url String url, @Body UpOrDownVoteReqModel requestModel);

    /**
     * Posts the product ids as a JSON body and gets one ObtModel per entry of the bought-together
     * list.
     */
    @POST
    Single<RemoteResponseV2<java.util.ArrayList<com.app.pepperfry.vip.models.obt.ObtModel>>> getVipObt(@Url String url, @QueryMap HashMap<String, String> headers, @Body ProductIdsRequest requestModel);

    /**
     * Posts to the product-details data endpoint and answers with the same ProductDetails list
     * that getProductDetails returns.
     */
    @POST
    Single<RemoteResponseV2<ArrayList<ProductDetails>>> getVipData(@Url String url, @QueryMap HashMap<String, String> queryMap, @Body VipDataRequest requestModel);

    /**
     * The answer's payload is a plain list of strings. type goes in the query string, as formType
     * does for submitReview.
     */
    @Multipart
    @POST
    Single<RemoteResponseV2<ArrayList<String>>> uploadFiles(@Url String url, @Part List<MultipartBody.Part> files, @Query("type") String type);

    @GET
    Single<RemoteResponseV2<ArrayList<RecommendedProduct>>> getRecentlyViewed(@Url String url, @QueryMap HashMap<String, String> params);

    /**
     * Like postForm, a POST that carries its parameters only in the query string.
     */
    @POST
    Single<RemoteResponseV2<Object>> notifyMe(@Url String url, @QueryMap HashMap<String, String> params);

    /**
     * A GET carrying only the address, so any parameters must already be part of url.
     */
    @GET
    Single<RemoteResponseV2<Object>> fetch(@Url String url);

    /**
     * Answers with a list of PinCodeMainModel for the pincode and product given in the query map.
     */
    @GET
    Single<RemoteResponseV2<ArrayList<com.app.pepperfry.vip.models.pin_code.PinCodeMainModel>>> fetchDeliveryDetails(@Url String url, @QueryMap HashMap<String, String> params);
}
