/*
 * Carries one home section as Gson fills it from the server, or as the Integer constructor builds
 * it for a section the app adds itself. Delegates read its type fields to choose a layout and read
 * its ranked items to fill that layout. Through HomeSectionModel it exposes a section type id,
 * with -1 meaning none, and a content hash built from every field. Change checks therefore see any
 * difference in any field or in any ranked item.
 */
package com.app.pepperfry.homeRd.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A server-defined home section (widget). The delegates pick it by type, item type, section type
 * or template type; its entries are ranked items.
 */
public final class HomeSectionItem implements HomeSectionModel {

    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private Integer type;

    @SerializedName("item_type")
    private Integer itemType;

    @SerializedName("section_type")
    private Integer sectionType;

    @SerializedName("template_type")
    private Integer templateType;

    @SerializedName("priority")
    private Integer priority;

    @SerializedName("is_enabled")
    private Boolean enabled;

    @SerializedName("url")
    private String url;

    @SerializedName("items")
    private ArrayList<RankedItem> items;

    /**
     * Gson builds instances through this constructor, so every field stays null until the JSON
     * supplies it.
     */
    public HomeSectionItem() {
    }

    /**
     * A section the app adds itself (USP row 100, social row 101): the id serves as both its
     * section type and its template type.
     */
    public HomeSectionItem(Integer localType) {
        this.sectionType = localType;
        this.templateType = localType;
        this.enabled = Boolean.TRUE;
    }

    @Override
    public int getSectionTypeId() {
        // A missing section_type gives -1 instead of null, e.g. new HomeSectionItem(null) or a
        // server section without that key.
        return sectionType != null ? sectionType : -1;
    }

    @Override
    public int getContentHash() {
        // The value is hashCode over all eleven fields, including the ranked items, so any edit to
        // a title or an image changes it. Sections with identical contents give the same value.
        return hashCode();
    }

    public final Integer getId() { return id; }

    public final String getTitle() { return title; }

    public final String getName() { return name; }

    public final Integer getType() { return type; }

    public final Integer getItemType() { return itemType; }

    public final Integer getSectionType() { return sectionType; }

    public final Integer getTemplateType() { return templateType; }

    public final Integer getPriority() { return priority; }

    /**
     * The value is a Boolean that can be null, and unboxing a null in a plain condition throws a
     * NullPointerException.
     */
    public final Boolean isEnabled() { return enabled; }

    public final String getUrl() { return url; }

    public final ArrayList<RankedItem> getItems() { return items; }

    /**
     * This getter and getItems return the same list instance.
     */
    public final ArrayList<RankedItem> getRankedItems() { return items; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeSectionItem)) return false;
        HomeSectionItem that = (HomeSectionItem) other;
        return Objects.equals(id, that.id) && Objects.equals(title, that.title) && Objects.equals(name, that.name)
                && Objects.equals(type, that.type) && Objects.equals(itemType, that.itemType)
                && Objects.equals(sectionType, that.sectionType) && Objects.equals(templateType, that.templateType)
                && Objects.equals(priority, that.priority) && Objects.equals(enabled, that.enabled)
                && Objects.equals(url, that.url) && Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, name, type, itemType, sectionType, templateType, priority, enabled, url, items);
    }

    @Override
    public String toString() {
        // The text leaves out enabled and url, so two sections that differ only in those fields
        // print the same.
        return "HomeSectionItem(id=" + id + ", title=" + title + ", name=" + name + ", type=" + type + ", itemType=" + itemType
                + ", sectionType=" + sectionType + ", templateType=" + templateType + ", priority=" + priority + ", items=" + items + ')';
    }
}
