/*
 * Landing-page payload for the "clp" landing that also carries a category_id. equals and hashCode
 * depend on categoryId alone, and toString prints it under the short name CLPLPAnalyticsSource.
 */
package com.app.pepperfry.lms.models.landingpage;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.lms.models.landingpage.base.BaseLandingPageAnalyticsSource;
import com.google.gson.annotations.SerializedName;

public final class ClpLandingPageAnalyticsSource extends BaseLandingPageAnalyticsSource {

    @SerializedName("category_id")
    private final String categoryId;

    public ClpLandingPageAnalyticsSource(String categoryId) {
        super("clp");
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        return new StringBuilder("CLPLPAnalyticsSource(categoryId=").append(categoryId).append(')').toString();
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or differently typed argument fails this test, so equals returns false.
        if (!(other instanceof ClpLandingPageAnalyticsSource)) {
            return false;
        }
        ClpLandingPageAnalyticsSource o =
                (ClpLandingPageAnalyticsSource) other;
        // categoryId is the only field compared, because the landing_page label is fixed for this
        // class.
        if (!b.f(this.categoryId, o.categoryId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.categoryId;
        // Null categoryId hashes to 0; otherwise the String hash is used, e.g. "a" gives 97.
        return str == null ? 0 : str.hashCode();
    }

}
