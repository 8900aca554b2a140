/*
 * A Gson exclusion rule that skips every field carrying the ParseField annotation and never skips
 * a whole class.
 */
package com.app.pepperfry.kbase;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import com.app.pepperfry.kbase.networking.parse.ParseField;

public final class SerializationExclusionStrategy implements ExclusionStrategy {


  public SerializationExclusionStrategy() {
  }

  @Override
  public boolean shouldSkipField(FieldAttributes attributes) {
    // With null attributes the expression becomes null != null, which is false, so the field is
    // kept.
    return (attributes == null
            ? null
            : attributes
                .getAnnotation(ParseField.class))
        != null;
  }

  @Override
  public boolean shouldSkipClass(Class<?> cls) {
    return false;
  }
}
