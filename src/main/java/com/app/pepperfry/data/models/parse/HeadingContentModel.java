/*
 * Gson model pairing a heading string with its content string.
 */
package com.app.pepperfry.data.models.parse;

import com.google.gson.annotations.SerializedName;

public final class HeadingContentModel {

    @SerializedName("heading") private String heading;

    @SerializedName("content") private String content;
}
