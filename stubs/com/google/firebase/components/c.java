package com.google.firebase.components;

/** Minified name of ComponentContainer (see s for the members used). */
public interface c {
}
