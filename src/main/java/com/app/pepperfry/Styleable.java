package com.app.pepperfry;

/** Attribute sets named by the code; each stands for the R.styleable of the same name. */
public final class Styleable {
    private Styleable() {}
    public static final int[] BottomNavigator = R.styleable.BottomNavigator;
}
