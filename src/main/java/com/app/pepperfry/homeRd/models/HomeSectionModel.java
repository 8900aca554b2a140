/*
 * Contract for home sections: a section type id and a content hash.
 */
package com.app.pepperfry.homeRd.models;

public interface HomeSectionModel {

    public int getSectionTypeId();
    int getContentHash();
}
