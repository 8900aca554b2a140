package com.app.pepperfry.vip.models.getProductDetails;

import ch.qos.logback.core.pattern.util.b;

/**
 * Model class holding a key and its data
 * @property key Key of the model class
 * @property data data of the model class
 */
public final class ProductDetailsModel {

    public ProductDetailsModel(String key, String data) {
        b.m(key, "key");
        b.m(data, "data");
        this.key = key;
        this.data = data;
    }

    public final String key;

    public final String data;

    @Override
    public String toString() {
        return "ProductDetailsModel(key=" + key + ", data=" + data + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProductDetailsModel)) return false;

        ProductDetailsModel productDetailsModel = (ProductDetailsModel) obj;

        if (!b.f(key, productDetailsModel.key)) return false;
        return b.f(data, productDetailsModel.data);
    }

    @Override
    public int hashCode() {
        // Unlike the other models, there is no null branch here: both fields are dereferenced, so
        // this assumes key and data are non-null. For key "a" and data "b" it gives 97 * 31 + 98 =
        // 3105.
        return (key.hashCode() * 31) + data.hashCode();
    }

}
