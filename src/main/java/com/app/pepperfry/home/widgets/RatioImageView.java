package com.app.pepperfry.home.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose height follows its width by a {width, height} ratio, e.g. {10, 11}.
 * Without a ratio it measures like a plain image view.
 */
public class RatioImageView extends AppCompatImageView {
    private int[] ratio;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(int[] ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio != null && ratio.length >= 2 && ratio[0] > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, width * ratio[1] / ratio[0]);
        }
    }
}
