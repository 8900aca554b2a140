/*
 * Computes the mean x and y of the pointers in a PointerTracker, reading its coordinate arrays and
 * pointerCount fresh on each call. The constructor registers itself as that tracker's listener,
 * replacing any earlier one.
 */
package com.app.pepperfry.util.fresco_zoom.gestures;

public final class SampleAverager implements PointerTracker.Listener {
    public SampleAverager.AverageListener listener = null;
    public final PointerTracker state;

    public SampleAverager(PointerTracker state) {
        super();
        this.state = state;
        this.state.listener = this;
    }

    public final float getAverageX() {
        return this.average(this.state.xCoords, this.state.pointerCount);
    }

    public final float getAverageY() {
        return this.average(this.state.yCoords, this.state.pointerCount);
    }

    public final float average(float[] values, int count) {
        float result = 0.0F;

        for (int i = 0; i < count; ++i) {
            result += values[i];
        }

        // A count of zero or below gives 0 instead of dividing by zero; with xCoords {10, 30} and
        // count 2 the result is 20.
        if (count > 0) {
            return result / (float) count;
        } else {
            return 0.0F;
        }
    }

    public interface AverageListener {
        void onStart();

        void onAttach(SampleAverager samplerAverager);
    }
}
