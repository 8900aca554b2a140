/*
 * Holds a promotion's image and target url read from JSON, compared by value through equals() and
 * hashCode().
 */
package com.app.pepperfry.data.models.parse;

import com.google.gson.annotations.SerializedName;

public final class PromoDetailsModel {

    @SerializedName("promo_image") private String promoImage;
    @SerializedName("target_url") private String targetUrl;

    @Override
    public String toString() {
        // The label promoImageUrl shows the promo_image field.
        return "PromoDetailsModel(promoImageUrl=" + promoImage + ", targetUrl=" + targetUrl + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromoDetailsModel)) {
            return false;
        }

        PromoDetailsModel promoDetailsModel = ( PromoDetailsModel ) o;

        // Each pair goes to b.f, and the first rejection returns false.
        if (!ch.qos.logback.core.pattern.util.b.f(promoImage, promoDetailsModel.promoImage)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(targetUrl, promoDetailsModel.targetUrl);
    }

    @Override
    public int hashCode() {
        // With promoImage null and targetUrl "b" (hash 98), the result is 31*0+98 = 98.
        int result = promoImage != null ? promoImage.hashCode() : 0;
        result = 31 * result + (targetUrl != null ? targetUrl.hashCode() : 0);

        return result;
    }
}
