/*
 * Marker annotation for fields with no members; RUNTIME retention lets reflection find it on a
 * field while the app runs.
 */
package com.app.pepperfry.kbase.networking.parse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ParseField {
}
