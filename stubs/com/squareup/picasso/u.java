package com.squareup.picasso;

/** Minified name of Picasso: d = get, e/g = load (url or resource). */
public final class u {
    private final Picasso picasso;

    private u(Picasso picasso) { this.picasso = picasso; }

    public static u d() { return new u(Picasso.get()); }

    public y e(String url) { return new y(picasso.load(url)); }

    public y e(int resourceId) { return new y(picasso.load(resourceId)); }

    public y g(String url) { return new y(picasso.load(url)); }
}
