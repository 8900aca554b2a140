/*
 * Holds the whole VIP page as Gson reads it from JSON: header texts, client details, price
 * strings, a gallery of OCVipGalleryModel entries, overview rows of OCVipOverviewModel and a
 * bespoke form banner. It has no setters and no constructor with arguments, so its private fields
 * get their values only by reflection, and keys missing from the JSON leave them null, or 0 for
 * clientBudget. Getters hand out the stored values directly. equals, hashCode and toString each
 * walk the same 17 fields in the same order, which is not declaration order, so a new field has to
 * be added to all three.
 */
package com.app.pepperfry.omnichannel.vip.models;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.omnichannel.landing.models.OcBannerModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class OCVipModel {
    @SerializedName("description")
    private String description;

    @SerializedName("client_image")
    private String clientImage;

    @SerializedName("bespoke_form")
    private OcBannerModel bespokeForm;

    /**
     * A primitive int, so a missing key leaves it 0 rather than null, and equals and hashCode use
     * the number itself.
     */
    @SerializedName("client_budget")
    private int clientBudget;

    @SerializedName("page_type")
    private String pageType;

    @SerializedName("tse")
    private String tse;

    /**
     * Prices are kept as the strings received, so any parsing, formatting or arithmetic is left to
     * the code that reads them.
     */
    @SerializedName("discount_price")
    private String discountPrice;

    @SerializedName("disclaimer_text")
    private String disclaimerText;

    @SerializedName("header")
    private String header;

    @SerializedName("client_location")
    private String clientLocation;

    @SerializedName("special_price")
    private String specialPrice;

    @SerializedName("starting_price")
    private String startingPrice;

    @SerializedName("sub_header")
    private String subHeader;

    @SerializedName("client_name")
    private String clientName;

    /**
     * The JSON key is gallery; this model's equals and hashCode go through the list and so depend
     * on each OCVipGalleryModel's own equals and hashCode.
     */
    @SerializedName("gallery")
    private ArrayList<OCVipGalleryModel> galleryImages;

    @SerializedName("retail_price")
    private String retailPrice;

    /**
     * List of key/value rows whose order counts for equality, since list comparison is element by
     * element.
     */
    @SerializedName("overview")
    private List<OCVipOverviewModel> overview;

    public final OcBannerModel getBespokeForm() {
        return this.bespokeForm;
    }

    public final int getClientBudget() {
        return this.clientBudget;
    }

    public final String getClientImage() {
        return this.clientImage;
    }

    public final String getClientLocation() {
        return this.clientLocation;
    }

    public final String getClientName() {
        return this.clientName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OCVipModel)) {
            return false;
        }
        OCVipModel oCVipModel = (OCVipModel) obj;
        // The checks run header first, then clientBudget, then the rest in the order below, and
        // the first mismatch returns false without looking at later fields.
        if (!b.f(this.header, oCVipModel.header)) {
            return false;
        }
        if (this.clientBudget != oCVipModel.clientBudget) {
            return false;
        }
        if (!b.f(this.clientImage, oCVipModel.clientImage)) {
            return false;
        }
        if (!b.f(this.clientName, oCVipModel.clientName)) {
            return false;
        }
        if (!b.f(this.clientLocation, oCVipModel.clientLocation)) {
            return false;
        }
        if (!b.f(this.tse, oCVipModel.tse)) {
            return false;
        }
        if (!b.f(this.description, oCVipModel.description)) {
            return false;
        }
        if (!b.f(this.galleryImages, oCVipModel.galleryImages)) {
            return false;
        }
        if (!b.f(this.bespokeForm, oCVipModel.bespokeForm)) {
            return false;
        }
        if (!b.f(this.pageType, oCVipModel.pageType)) {
            return false;
        }
        if (!b.f(this.subHeader, oCVipModel.subHeader)) {
            return false;
        }
        if (!b.f(this.specialPrice, oCVipModel.specialPrice)) {
            return false;
        }
        if (!b.f(this.retailPrice, oCVipModel.retailPrice)) {
            return false;
        }
        if (!b.f(this.discountPrice, oCVipModel.discountPrice)) {
            return false;
        }
        if (!b.f(this.startingPrice, oCVipModel.startingPrice)) {
            return false;
        }
        if (!b.f(this.overview, oCVipModel.overview)) {
            return false;
        }
        if (!b.f(this.disclaimerText, oCVipModel.disclaimerText)) {
            return false;
        }
        return true;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDisclaimerText() {
        return this.disclaimerText;
    }

    public final String getDiscountPrice() {
        return this.discountPrice;
    }

    @Override
    public final int hashCode() {
        String str = this.header;
        int i = 0;
        // Each step multiplies the running value by 31 before the next field is added, and int
        // overflow wraps silently; with every other field null and clientBudget 5, the result is 5
        // times 31 to the 15th power, wrapped to int.
        int hashCode = (((str == null ? 0 : str.hashCode()) * 31) + this.clientBudget) * 31;
        String str2 = this.clientImage;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.clientName;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.clientLocation;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.tse;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.description;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        ArrayList<OCVipGalleryModel> arrayList = this.galleryImages;
        int hashCode7 = (hashCode6 + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        OcBannerModel ocBannerModel = this.bespokeForm;
        int hashCode8 = (hashCode7 + (ocBannerModel == null ? 0 : ocBannerModel.hashCode())) * 31;
        String str7 = this.pageType;
        int hashCode9 = (hashCode8 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.subHeader;
        int hashCode10 = (hashCode9 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.specialPrice;
        int hashCode11 = (hashCode10 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.retailPrice;
        int hashCode12 = (hashCode11 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.discountPrice;
        int hashCode13 = (hashCode12 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.startingPrice;
        int hashCode14 = (hashCode13 + (str12 == null ? 0 : str12.hashCode())) * 31;
        List<OCVipOverviewModel> list = this.overview;
        int hashCode15 = (hashCode14 + (list == null ? 0 : list.hashCode())) * 31;
        String str13 = this.disclaimerText;
        // The last field is added without a further * 31, so a model whose fields are all null or
        // 0 hashes to 0.
        if (str13 != null) {
            i = str13.hashCode();
        }
        return hashCode15 + i;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this model and its
     * equals and hashCode results.
     */
    public final ArrayList<OCVipGalleryModel> getGalleryImages() {
        return this.galleryImages;
    }

    public final String getHeader() {
        return this.header;
    }

    public final List<OCVipOverviewModel> getOverview() {
        return this.overview;
    }

    public final String getPageType() {
        return this.pageType;
    }

    public final String getRetailPrice() {
        return this.retailPrice;
    }

    public final String getSpecialPrice() {
        return this.specialPrice;
    }

    public final String getStartingPrice() {
        return this.startingPrice;
    }

    public final String getSubHeader() {
        return this.subHeader;
    }

    public final String getTse() {
        return this.tse;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OCVipModel(header=");
        sb.append(this.header);
        sb.append(", clientBudget=");
        sb.append(this.clientBudget);
        sb.append(", clientImage=");
        sb.append(this.clientImage);
        sb.append(", clientName=");
        sb.append(this.clientName);
        sb.append(", clientLocation=");
        sb.append(this.clientLocation);
        sb.append(", tse=");
        sb.append(this.tse);
        sb.append(", description=");
        sb.append(this.description);
        // The labels galleryImageList and disclaimer_text differ from the field names
        // galleryImages and disclaimerText, so search log output by these labels.
        sb.append(", galleryImageList=");
        sb.append(this.galleryImages);
        sb.append(", bespokeForm=");
        sb.append(this.bespokeForm);
        sb.append(", pageType=");
        sb.append(this.pageType);
        sb.append(", subHeader=");
        sb.append(this.subHeader);
        sb.append(", specialPrice=");
        sb.append(this.specialPrice);
        sb.append(", retailPrice=");
        sb.append(this.retailPrice);
        sb.append(", discountPrice=");
        sb.append(this.discountPrice);
        sb.append(", startingPrice=");
        sb.append(this.startingPrice);
        sb.append(", overview=");
        sb.append(this.overview);
        sb.append(", disclaimer_text=");
        return sb.append(this.disclaimerText).append(')').toString();
    }
}
