/*
 * Holds the per-session configuration that the server sends as JSON; Gson fills each private field
 * from its @SerializedName key, because the class has no setters or constructor of its own.
 * Callers only read it through getters. Those getters hand back the stored objects, list and map
 * themselves, so changing a returned cart map or wishlist list changes this model. equals,
 * hashCode and toString are built from one shared set of fields, so equal instances always hash
 * alike.
 */
package com.app.pepperfry.main.model;

import com.app.pepperfry.chatbot.ChatbotModel;
import com.app.pepperfry.data.models.AppConfig;
import com.app.pepperfry.data.models.GeneralConfig;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.home.main.model.CityInfo;
import com.app.pepperfry.home.main.model.PageConfigModel;
import com.app.pepperfry.home.main.model.PincodeHeaderModel;
import com.app.pepperfry.home.main.model.RatingConfig;
import com.app.pepperfry.user.login.UserModel;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class DynamicConfigModel {

    @SerializedName("settings")
    private AppConfig appSettings;

    @SerializedName("customer_info")
    private UserModel customerInfo;

    @SerializedName("rating")
    private PageConfigModel rating;

    @SerializedName("bucket_id")
    private String bucketId;

    @SerializedName("pincode_header")
    private PincodeHeaderModel pincodeHeader;

    @SerializedName("chatbot")
    private ChatbotModel chatbot;

    /**
     * This is a primitive, so a response without this key leaves 0, while totalItemsInCart below
     * is an Integer and stays null; equals compares this one with == and the other with
     * Objects.equals.
     */
    @SerializedName("total_items_in_wishlist")
    private int totalItemsInWishlist;

    @SerializedName("total_items_in_cart")
    private Integer totalItemsInCart;

    @SerializedName("fet-id")
    private String fetId;

    @SerializedName("wishlist_items")
    private List<String> wishlistItems;

    /**
     * The map keys are the property names of the cart_items JSON object.
     */
    @SerializedName("cart_items")
    private HashMap<String, CartItemModel> cartItems;

    @SerializedName("general_config")
    private GeneralConfig generalConfig;

    @SerializedName("rating_config")
    private RatingConfig ratingConfig;

    @SerializedName("city_info")
    private CityInfo cityInfo;

    /**
     * These are kept as raw Gson JsonObject trees rather than typed models, so readers must look
     * members up by name and handle the null that an absent member gives back.
     */
    @SerializedName("primary_config")
    private JsonObject primaryConfig;

    @SerializedName("secondary_config")
    private JsonObject secondaryConfig;

    /**
     * Returns the same field as getSettings, so the two accessors are interchangeable.
     */
    public final AppConfig getAppSettings() {
        return appSettings;
    }

    /** The server-sent settings, kept apart from the static config's. */
    public final AppConfig getSettings() {
        return appSettings;
    }

    public final GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public final RatingConfig getRatingConfig() {
        return ratingConfig;
    }

    public final CityInfo getCityInfo() {
        return cityInfo;
    }

    public final JsonObject getPrimaryConfig() {
        return primaryConfig;
    }

    public final JsonObject getSecondaryConfig() {
        return secondaryConfig;
    }

    public final String getBucketId() {
        return bucketId;
    }

    public final HashMap<String, CartItemModel> getCartItems() {
        return cartItems;
    }

    public final ChatbotModel getChatbot() {
        return chatbot;
    }

    public final PincodeHeaderModel getPincodeHeader() {
        return pincodeHeader;
    }

    /**
     * Compares the eleven fields from appSettings through cartItems, null-safely; generalConfig,
     * ratingConfig, cityInfo and both JsonObject configs are left out, so two instances that
     * differ only there compare equal. The class is final, so the instanceof check admits no
     * subclass and equality stays symmetric.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(!(obj instanceof DynamicConfigModel)) return false;

        DynamicConfigModel other = (DynamicConfigModel) obj;
        if (!Objects.equals(appSettings, other.appSettings)) return false;
        if (!Objects.equals(customerInfo, other.customerInfo)) return false;
        if (!Objects.equals(rating, other.rating)) return false;
        if (!Objects.equals(bucketId, other.bucketId)) return false;
        if (!Objects.equals(pincodeHeader, other.pincodeHeader)) return false;
        if (!Objects.equals(chatbot, other.chatbot)) return false;
        if (!(totalItemsInWishlist==other.totalItemsInWishlist)) return false;
        if (!Objects.equals(totalItemsInCart, other.totalItemsInCart)) return false;
        if (!Objects.equals(fetId, other.fetId)) return false;
        if (!Objects.equals(wishlistItems, other.wishlistItems)) return false;
        if (!Objects.equals(cartItems, other.cartItems)) return false;
        return true;
    }


    public final PageConfigModel getRating() {
        return rating;
    }

    public final UserModel getCustomerInfo() {
        return customerInfo;
    }

    public final List<String> getWishlistItems() {
        return wishlistItems;
    }

    /**
     * Folds the same eleven fields as equals, in the same order, multiplying the running value by
     * 31 before each addition and counting null as 0. Example: with every reference null and
     * totalItemsInWishlist 2, the value stays 0 until that step gives 2, then the four later steps
     * give 2 times 31 to the fourth, 1847042.
     */
    @Override
    public int hashCode() {
        int result = appSettings == null ? 0 : appSettings.hashCode();
        result  = 31*result + (customerInfo == null ? 0 : customerInfo.hashCode());
        result  = 31*result + (rating == null ? 0 : rating.hashCode());
        result  = 31*result + (bucketId == null ? 0 : bucketId.hashCode());
        result  = 31*result + (pincodeHeader == null ? 0 : pincodeHeader.hashCode());
        result  = 31*result + (chatbot == null ? 0 : chatbot.hashCode());
        result  = 31*result + totalItemsInWishlist;
        result  = 31*result + (totalItemsInCart == null ? 0 : totalItemsInCart.hashCode());
        result  = 31*result + (fetId == null ? 0 : fetId.hashCode());
        result  = 31*result + (wishlistItems == null ? 0 : wishlistItems.hashCode());
        result  = 31*result + (cartItems == null ? 0 : cartItems.hashCode());
        return result;
    }

    /**
     * Labels customerInfo as user and rating as ratingConfigModel, so log text does not match the
     * field names; the five fields left out of equals are left out here too.
     */
    @Override
    public String toString() {
        return "DynamicConfigModel(appSettings=" + this.appSettings + ", user=" + this.customerInfo + ", ratingConfigModel=" + this.rating + ", bucketId=" + bucketId + ", pincodeHeader=" + this.pincodeHeader + ", chatbot=" + chatbot + ", totalItemsInWishlist=" + this.totalItemsInWishlist + ", totalItemsInCart=" + totalItemsInCart + ", fetId=" + fetId + ", wishlistItems=" + wishlistItems + ", cartItems=" + this.cartItems + ')';
    }
}
