package com.app.pepperfry.studio.city_search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows of the studio city search; each row carries a check mark for the city filter.
 */
public final class StudioCitySearchAdapter {

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivCheck;

        public ViewHolder(View itemView, ImageView ivCheck) {
            super(itemView);
            this.ivCheck = ivCheck;
        }

        /** Shows the check mark only while the city is selected. */
        public final void setCheckState(ImageView check, boolean selected) {
            check.setSelected(selected);
            check.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
