/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.app.pepperfry.vip.models.requestModel;

public final class EmptyRequestModel {
}
