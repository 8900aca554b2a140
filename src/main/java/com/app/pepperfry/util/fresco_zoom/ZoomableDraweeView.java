/*
 * Pinch-zoom for a Fresco image. A finger going down or up restarts tracking of up to two fingers
 * from where they are. Each move copies their new positions, multiplies the scale by how much
 * their span has changed, and centres the zoom on their mean. onDraw then scales the canvas about
 * that point, and the zoom stays after the fingers lift.
 */
package com.app.pepperfry.util.fresco_zoom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.app.pepperfry.util.fresco_zoom.gestures.PointerTracker;
import com.app.pepperfry.util.fresco_zoom.gestures.SampleAverager;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco image view that pinch-zooms (1x to 4x) about the fingers' focus point. The PointerTracker holds the two
 * fingers (where each started and where it is); the SampleAverager gives their mean, the focus.
 */
public class ZoomableDraweeView extends SimpleDraweeView implements SampleAverager.AverageListener {
    /**
     * When this is false and scale is above 1, every touch event asks the parent not to intercept
     * the gesture.
     */
    private boolean allowTouchInterceptionWhileZoomed = true;
    private float scale = 1f;
    /**
     * The scale when the current fingers were captured; each move multiplies it by the span ratio.
     */
    private float startScale = 1f;
    private float focusX;
    private float focusY;
    private final PointerTracker tracker = new PointerTracker();
    private final SampleAverager averager = new SampleAverager(tracker);

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        averager.listener = this;
    }

    /** Whether a parent (a pager) may take over drags while the image is zoomed in. */
    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        allowTouchInterceptionWhileZoomed = allow;
    }

    /** A new gesture (a finger down or up): the zoom goes on from the current scale. */
    @Override
    public void onStart() {
        startScale = scale;
    }

    @Override
    public void onAttach(SampleAverager samplerAverager) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                restart(event);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < tracker.pointerCount; i++) {
                    // findPointerIndex returns -1 for an id that is not in this event, and that
                    // slot then keeps its last position.
                    int index = event.findPointerIndex(tracker.pointerIds[i]);
                    if (index >= 0) {
                        tracker.xCoords[i] = event.getX(index);
                        tracker.yCoords[i] = event.getY(index);
                    }
                }
                if (tracker.pointerCount == 2) {
                    float start = distance(tracker.startXCoords, tracker.startYCoords);
                    // Guards the division when both fingers started on the same point.
                    if (start > 0f) {
                        // Example: startScale 1.5, a start span of 200 px and a span now of 400 px
                        // give 1.5 × 400 / 200 = 3; at 600 px it would be 4.5, clamped to 4.
                        scale = Math.max(1f, Math.min(4f, startScale * distance(tracker.xCoords, tracker.yCoords) / start));
                        focusX = averager.getAverageX();
                        focusY = averager.getAverageY();
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Tracking stops, but scale and focus stay, so the image remains zoomed.
                tracker.end();
                tracker.reset();
                break;
            default:
                break;
        }
        if (scale > 1f && !allowTouchInterceptionWhileZoomed && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Consuming the down event is what makes the later events of the gesture arrive here.
        return true;
    }

    /** Tracks the (first two) fingers still down from where they are now. */
    private void restart(MotionEvent event) {
        tracker.end();
        tracker.reset();
        // A lifting pointer is still in the POINTER_UP event, so its index is skipped. With three
        // fingers down and index 0 lifting, indices 1 and 2 are tracked.
        int lifted = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        for (int i = 0; i < event.getPointerCount() && tracker.pointerCount < 2; i++) {
            if (i != lifted) {
                int slot = tracker.pointerCount++;
                tracker.pointerIds[slot] = event.getPointerId(i);
                // Start equals current, so the span ratio is 1 right after a restart and the scale
                // does not jump.
                tracker.xCoords[slot] = tracker.startXCoords[slot] = event.getX(i);
                tracker.yCoords[slot] = tracker.startYCoords[slot] = event.getY(i);
            }
        }
        if (tracker.pointerCount > 0) {
            tracker.begin();
        }
    }

    private static float distance(float[] x, float[] y) {
        return (float) Math.hypot(x[1] - x[0], y[1] - y[0]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.save();
        canvas.scale(scale, scale, focusX, focusY);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
