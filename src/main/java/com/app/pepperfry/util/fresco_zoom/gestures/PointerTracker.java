/*
 * Holds the state of up to two tracked pointers: their ids, current and start coordinates, a count
 * and an active flag. begin marks tracking as active and fires the AverageListener's onStart only
 * when going from inactive to active. end and reset clear the flag without any callback.
 */
package com.app.pepperfry.util.fresco_zoom.gestures;

public final class PointerTracker {
    /**
     * Each array has two slots, so code that reads the first pointerCount entries needs
     * pointerCount to stay at 2 or below.
     */
    public final int[] pointerIds = new int[2];
    public final float[] xCoords = new float[2];
    public final float[] yCoords = new float[2];
    public final float[] startXCoords = new float[2];
    public final float[] startYCoords = new float[2];
    public int pointerCount;
    public boolean active;
    public Listener listener = null;

    public PointerTracker() {
        this.reset();
    }

    public final void reset() {
        this.active = false;
        this.pointerCount = 0;

        for(int i = 0; i < 2; ++i) {
            this.pointerIds[i] = -1;
        }

    }

    public final void begin() {
        if(!this.active) {
            Listener listener = this.listener;
            if(listener != null) {
                // The listener is cast to SampleAverager, so any other Listener implementation
                // stored here would throw ClassCastException on begin.
                SampleAverager.AverageListener averageListener = ((SampleAverager) listener).listener;
                if(averageListener != null) {
                    averageListener.onStart();
                }
            }

            this.active = true;
        }

    }

    public final void end() {
        if(this.active) {
            this.active = false;
        }

    }

    public interface Listener {
    }
}
