package com.app.pepperfry.data.observables;

/** A cart item's RegistryInfo block as the cart response carries it; the cart compares items by it. */
public final class RegistryInfo {
}
