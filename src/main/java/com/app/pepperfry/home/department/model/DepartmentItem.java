/*
 * Wraps the list under the departments key; it is the body type inside the response that
 * DepartmentRepository returns.
 */
package com.app.pepperfry.home.department.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The department catalogue.
 */
public final class DepartmentItem {
    @SerializedName("departments")
    private List<BrowseMainModel> departments;

    public DepartmentItem(List<BrowseMainModel> departments) {
        this.departments = departments;
    }

    public final List<BrowseMainModel> getDepartments() { return departments; }
}
