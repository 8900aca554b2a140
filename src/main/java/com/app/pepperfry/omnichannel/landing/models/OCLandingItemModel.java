/*
 * Models one landing card that Gson fills from the JSON keys named in @SerializedName. No field
 * has a setter, so values arrive only through reflection and are then read through getters, and a
 * key absent from the JSON leaves its field null. Which fields carry data depends on the card's
 * layout string. equals and hashCode cover the same fourteen fields in the same order, so two
 * cards parsed from identical JSON compare equal and hash alike, and toString prints every field
 * for logging.
 */
package com.app.pepperfry.omnichannel.landing.models;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Value object with field-wise equality; any getter may return null when its key was missing from
 * the JSON.
 */
public final class OCLandingItemModel {

    @SerializedName("layout")
    private String layout;

    @SerializedName("image")
    private String imageUrl;

    /**
     * targetUrl has no getter of its own, yet it still takes part in toString, equals and
     * hashCode.
     */
    @SerializedName("url")
    private String targetUrl;

    @SerializedName("header")
    private String header;

    @SerializedName("sub_header")
    private String subHeader;

    @SerializedName("studio_details")
    private OCStudioDetailsModel studioDetails;

    @SerializedName("meta_list")
    private List<CategoryItem> metaList;

    @SerializedName("show_more")
    private CategoryItem showMore;

    @SerializedName("list")
    private List<OCLandingListItemModel> ocTypeList;

    @SerializedName("brands_list")
    private List<String> brandsList;

    @SerializedName("event_list")
    private List<OcEventItemModel> eventList;

    @SerializedName("contact_number")
    private String contactNumber;

    @SerializedName("categories")
    private OcCategoryModel categories;

    @SerializedName("section_list")
    private List<OcFaqMainModel> sectionList;

    /**
     * Each nested object and list is printed through its own toString, so the output nests those
     * too, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "OCLandingItemModel(layout=" + layout + ", imageUrl=" + imageUrl +
                ", targetUrl=" + targetUrl + ", header=" + header + ", sub_header="
                + subHeader + ", studioDetails=" + studioDetails + ", metaList=" + metaList
                + ", showMore=" + showMore + ", ocTypeList=" + ocTypeList + ", brandsList=" +
                brandsList + ", eventList=" + eventList + ", contactNumber=" +
                contactNumber + ", categories=" + categories + ", sectionList=" +
                sectionList + ')';
    }

    public final List<String> getBrandsList() {
        return brandsList;
    }

    public final OcCategoryModel getCategories() {
        return categories;
    }

    public final String getContactNumber() {
        return contactNumber;
    }

    public final List<OcEventItemModel> getEventList() {
        return eventList;
    }

    public final String getHeader() {
        return header;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getLayout() {
        return layout;
    }

    public final List<CategoryItem> getMetaList() {
        return metaList;
    }

    public final List<OCLandingListItemModel> getOcTypeList() {
        return ocTypeList;
    }

    public final List<OcFaqMainModel> getSectionList() {
        return sectionList;
    }

    /** The card's link, as the oc_types "view all" reads it; the same object as show_more. */
    public final CategoryItem getCategoryItem() {
        return showMore;
    }

    /** The call-us number; the same value as contact_number. */
    public final String getPhoneNumber() {
        return contactNumber;
    }

    public final CategoryItem getShowMore() {
        return showMore;
    }

    public final OCStudioDetailsModel getStudioDetails() {
        return studioDetails;
    }

    public final String getSubHeader() {
        return subHeader;
    }


    /**
     * The class is final, so the instanceof test cannot admit a subclass and the relation stays
     * symmetric. Fields are checked with b.f in declaration order, and the first check that fails
     * returns false. Any field added to the class belongs in this chain, in hashCode and in
     * toString; otherwise objects that compare equal may hash differently.
     */
    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        } else if (!(paramObject instanceof OCLandingItemModel)) {
            return false;
        } else {
            OCLandingItemModel other = (OCLandingItemModel) paramObject;
            if (!b.f(layout, other.layout)) {
                return false;
            } else if (!b.f(imageUrl, other.imageUrl)) {
                return false;
            } else if (!b.f(targetUrl, other.targetUrl)) {
                return false;
            } else if (!b.f(header, other.header)) {
                return false;
            } else if (!b.f(subHeader, other.subHeader)) {
                return false;
            } else if (!b.f(studioDetails, other.studioDetails)) {
                return false;
            } else if (!b.f(metaList, other.metaList)) {
                return false;
            } else if (!b.f(showMore, other.showMore)) {
                return false;
            } else if (!b.f(ocTypeList, other.ocTypeList)) {
                return false;
            } else if (!b.f(brandsList, other.brandsList)) {
                return false;
            } else if (!b.f(eventList, other.eventList)) {
                return false;
            } else if (!b.f(contactNumber, other.contactNumber)) {
                return false;
            } else if (!b.f(categories, other.categories)) {
                return false;

            } else return b.f(sectionList, other.sectionList);
        }
    }

    /**
     * Combines the fourteen field hashes as a base-31 polynomial in declaration order, using 0 for
     * each null field, over the same fields that equals compares. Int overflow wraps silently,
     * which does not matter for hashing. Example: when every field is null the result is 0, and
     * when only sectionList is set the result is exactly sectionList.hashCode(), because every
     * multiply keeps 0.
     */
    @Override
    public int hashCode() {
        // layoutValue is later reassigned to imageUrl, so its name fits only this first use.
        String layoutValue = layout;
        // Starting at 0 lets a null sectionList contribute nothing without an else branch.
        int sectionListHash = 0;
        int imageUrlHash;
        int result;
        if (layoutValue == null) {
            result = 0;
        } else {
            result = layoutValue.hashCode();
        }
        layoutValue = imageUrl;
        if (layoutValue == null) {
            imageUrlHash = 0;
        } else {
            imageUrlHash = layoutValue.hashCode();
        }
        String textValue = targetUrl;
        int targetUrlHash;
        if (textValue == null) {
            targetUrlHash = 0;
        } else {
            targetUrlHash = textValue.hashCode();
        }
        textValue = header;
        int headerHash;
        if (textValue == null) {
            headerHash = 0;
        } else {
            headerHash = textValue.hashCode();
        }
        textValue = subHeader;
        int subHeaderHash;
        if (textValue == null) {
            subHeaderHash = 0;
        } else {
            subHeaderHash = textValue.hashCode();
        }
        OCStudioDetailsModel studioDetailsValue = studioDetails;
        int studioDetailsHash;
        if (studioDetailsValue == null) {
            studioDetailsHash = 0;
        } else {
            studioDetailsHash = studioDetailsValue.hashCode();
        }
        // listValue is a raw List that is reused for brandsList and eventList. List.hashCode
        // depends on its elements and their order, so lists holding the same elements in a
        // different order usually hash differently.
        List listValue = metaList;
        int metaListHash;
        if (listValue == null) {
            metaListHash = 0;
        } else {
            metaListHash = listValue.hashCode();
        }
        CategoryItem showMoreValue = showMore;
        int showMoreHash;
        if (showMoreValue == null) {
            showMoreHash = 0;
        } else {
            showMoreHash = showMoreValue.hashCode();
        }
        List ocTypeListValue = ocTypeList;
        int ocTypeListHash;
        if (ocTypeListValue == null) {
            ocTypeListHash = 0;
        } else {
            ocTypeListHash = ocTypeListValue.hashCode();
        }
        listValue = brandsList;
        int brandsListHash;
        if (listValue == null) {
            brandsListHash = 0;
        } else {
            brandsListHash = listValue.hashCode();
        }
        listValue = eventList;
        int eventListHash;
        if (listValue == null) {
            eventListHash = 0;
        } else {
            eventListHash = listValue.hashCode();
        }
        String contactNumberValue = contactNumber;
        int contactNumberHash;
        if (contactNumberValue == null) {
            contactNumberHash = 0;
        } else {
            contactNumberHash = contactNumberValue.hashCode();
        }

        OcCategoryModel categories1 = categories;
        int categoriesHash;
        if (categories1 == null) {
            categoriesHash = 0;
        } else {
            categoriesHash = categories1.hashCode();
        }

        List sectionListValue = sectionList;
        if (sectionListValue != null) {
            sectionListHash = sectionListValue.hashCode();
        }
        // Folds in the first six fields; by this point the layout hash has been multiplied by 31
        // five times.
        result = ((((result * 31 + imageUrlHash) * 31 + targetUrlHash) * 31 + headerHash) * 31 + subHeaderHash) * 31 + studioDetailsHash;

        // Continues the same polynomial over the remaining eight fields. sectionListHash is added
        // after the last multiply, so it carries weight 1.
        return ((((((((result * 31 + metaListHash) * 31 + showMoreHash) * 31 +
                ocTypeListHash) * 31 + brandsListHash) * 31 + eventListHash) * 31 + contactNumberHash) * 31 + categoriesHash) * 31) + sectionListHash;
    }
}
