/*
 * Wraps a non-null remote object and gets equals and hashCode from calls on it. Either can
 * therefore throw RuntimeRemoteException, which carries the underlying RemoteException.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.i;

import java.util.Objects;

public final class b {

    public final i a;

    public b(i remoteObject) {
        Objects.requireNonNull(remoteObject, "null reference");
        this.a = remoteObject;
    }


    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof b)) {
            return false;
        }
        try {
            // Only another b can be equal, and its wrapped object is passed to the call on this
            // one.
            return this.a.r(((b) obj).a);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.a.G0();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
