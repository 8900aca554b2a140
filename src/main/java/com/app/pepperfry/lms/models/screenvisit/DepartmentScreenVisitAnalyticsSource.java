/*
 * Screen-visit payload that passes "departments" to ScreenVisitSource and carries a category_id.
 * It keeps the same category_id key and the same equality and hash rules as the CLP screen-visit
 * type, but the classes differ, so an instance of one is never equal to an instance of the other.
 */
package com.app.pepperfry.lms.models.screenvisit;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.lms.models.screenvisit.base.ScreenVisitSource;
import com.google.gson.annotations.SerializedName;

public final class DepartmentScreenVisitAnalyticsSource extends ScreenVisitSource {

    @SerializedName("category_id")
    private final String categoryId;

    public DepartmentScreenVisitAnalyticsSource(String categoryId) {
        super("departments");
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        return new StringBuilder("DepartmentSVAnalyticsSource(categoryId=").append(categoryId).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or differently typed argument fails this test, so equals returns false.
        if (!(other instanceof DepartmentScreenVisitAnalyticsSource)) {
            return false;
        }
        DepartmentScreenVisitAnalyticsSource o =
                (DepartmentScreenVisitAnalyticsSource) other;
        // categoryId is the only field compared, since the screen label is fixed for this class.
        if (!b.f(this.categoryId, o.categoryId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.categoryId;
        // Null hashes to 0, else the String hash; e.g. "7" gives 55.
        return str == null ? 0 : str.hashCode();
    }

}
