/*
 * An empty final class with no members; it holds no code that runs.
 */
package com.akamai.botman;

import android.annotation.SuppressLint;

@SuppressLint("Registered")
public final class SdkMarker {
}
