/*
 * Immutable holder that pairs a MotionEvent with the two codes computed by recordTouch.
 */
package com.akamai.botman;

import android.view.MotionEvent;

//TouchEventData includes motionEvent and type of event
public final class TouchEventData {
    public final MotionEvent event;
    public final int action;
    public final int mode;

    /**
     * The parameter order puts mode before action, the reverse of the field order.
     */
    public TouchEventData(MotionEvent event, int mode, int action) {
        this.event = event;
        this.action = action;
        this.mode = mode;
    }
}
