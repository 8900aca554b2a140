package com.fueled.snippety.core;

/** Stand-in for the Snippety library's span set (variant name), which no registry here serves. */
public class a extends a_2 {}
