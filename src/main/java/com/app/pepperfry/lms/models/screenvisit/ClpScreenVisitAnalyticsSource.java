/*
 * Screen-visit payload that passes "clp" to ScreenVisitSource and carries a category_id. Equality
 * and hashing use categoryId alone, and toString prints it under the name CLPSVAnalyticsSource.
 */
package com.app.pepperfry.lms.models.screenvisit;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.lms.models.screenvisit.base.ScreenVisitSource;
import com.google.gson.annotations.SerializedName;

public final class ClpScreenVisitAnalyticsSource extends ScreenVisitSource {

    @SerializedName("category_id")
    private final String categoryId;

    public ClpScreenVisitAnalyticsSource(String categoryId) {
        super("clp");
        this.categoryId = categoryId;
    }


    @Override
    public String toString() {
        return new StringBuilder("CLPSVAnalyticsSource(categoryId=").append(categoryId).append(')').toString();
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or differently typed argument fails this test, so equals returns false.
        if (!(other instanceof ClpScreenVisitAnalyticsSource)) {
            return false;
        }
        ClpScreenVisitAnalyticsSource o =
                (ClpScreenVisitAnalyticsSource) other;
        if (!b.f(this.categoryId, o.categoryId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.categoryId;
        // Null hashes to 0, else the String hash; e.g. "12" gives 49 * 31 + 50 = 1569.
        return str == null ? 0 : str.hashCode();
    }

}
