package com.jaygoo.widget;

/**
 * Stand-in for the RangeSeekBar library (JitPack only, no registry here serves it): c = onRangeChanged,
 * a / b = start / stop tracking touch.
 */
public interface OnRangeChangedListener {
    void c(float leftValue, float rightValue, boolean isFromUser);
    default void a() {}
    default void b() {}
}
