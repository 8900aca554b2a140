package com.google.android.datatransport;

/** Minified name of datatransport Priority (stand-in enum in the library's order). */
public enum d { DEFAULT, VERY_LOW, HIGHEST }
