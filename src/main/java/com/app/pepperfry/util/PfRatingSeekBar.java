package com.app.pepperfry.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/** A seek bar for picking a rating; each change of progress is handed to a ProgressConsumer. */
public class PfRatingSeekBar extends AppCompatSeekBar {

    /** Receives the new progress, boxed as an Integer. */
    public interface ProgressConsumer extends io.reactivex.functions.Consumer<Object> {
    }

    public PfRatingSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressConsumer(ProgressConsumer consumer) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    consumer.accept(progress);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
