/*
 * Result callback for a Tag Manager container load. It casts the result to a ContainerHolder and
 * keeps the holder in a static field. It then hands the holder's container to
 * MainActivity.ContainerLoadedListener, registers a new listener of that type on the holder, and
 * calls the activity's onStart. InitTask creates it with a 2-second timeout.
 */
package com.app.pepperfry.main;

import android.os.Handler;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;

public final class ContainerCallback implements ResultCallback {

    public final MainActivity activity;

    @Override
    public final void onResult(Result gn) {
        MainActivity activity = this.activity;
        // Any Result that is not a ContainerHolder throws ClassCastException here.
        ContainerHolder holder = (ContainerHolder) gn;
        Handler handler = MainActivity.handler;
        Container container = holder.getContainer();
        // Keep the loaded container holder for later use
        com.facebook.drawee.backends.pipeline.b.c_3 = holder;
        // setContainer is called on the class, not on an instance, so the container is set before
        // the listener below is created.
        MainActivity.ContainerLoadedListener.setContainer(container);
        holder.setContainerAvailableListener(new MainActivity.ContainerLoadedListener());
        this.activity.onStart();
    }

    public ContainerCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

}
