/*
 * Wraps a single preview string read from the JSON key preview, with toString, equals and hashCode
 * over it.
 */
package com.app.pepperfry.giftcard.model;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class PreviewFooterModel {
    @SerializedName("preview")
    private String preview;

    @Override
    public String toString() {
        return "PreviewFooterModel(preview=" + ((Object) this.preview) + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewFooterModel)) {
            return false;
        }
        return b.f(this.preview, ((PreviewFooterModel) obj).preview);
    }

    @Override
    public int hashCode() {
        String str = this.preview;
        // There is only one field, so no 31 factor applies: the hash is preview's own hash, or 0
        // when it is null.
        return str == null ? 0 : str.hashCode();
    }
}
