package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Minified name of GoogleMap's listener interfaces: b = OnMyLocationButtonClickListener, a_3 = OnMapClickListener (each hands on). */
public final class a_2 {
    private a_2() {}

    public interface b extends GoogleMap.OnMyLocationButtonClickListener {
        boolean b();

        @Override default boolean onMyLocationButtonClick() { return b(); }
    }

    public interface a_3 extends GoogleMap.OnMapClickListener {
        void b(LatLng latLng);

        @Override default void onMapClick(LatLng latLng) { b(latLng); }
    }
}
