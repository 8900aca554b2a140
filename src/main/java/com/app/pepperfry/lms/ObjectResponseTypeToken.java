/*
 * Gson TypeToken subclass that captures Object as its type argument.
 */
package com.app.pepperfry.lms;

import com.google.gson.reflect.TypeToken;

public final class ObjectResponseTypeToken extends TypeToken<Object> {
}
