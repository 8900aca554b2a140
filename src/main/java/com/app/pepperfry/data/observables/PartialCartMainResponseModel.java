package com.app.pepperfry.data.observables;

/** The cart sent back after items are moved out of it in one go. */
public final class PartialCartMainResponseModel extends CartResponse {
}
