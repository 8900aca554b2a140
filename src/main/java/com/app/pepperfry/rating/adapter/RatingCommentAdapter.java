/*
 * Backs a list of rating reasons: each row shows one reason's text, parsed as HTML, in a TextView
 * from item_rating_comment_list. Rows are recycled through a ViewHolder stored as the view's tag,
 * so findViewById runs only when a row is first inflated.
 */
package com.app.pepperfry.rating.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.pepperfry.R;
import com.app.pepperfry.rating.models.RatingReason;
import com.app.pepperfry.rating.views.RatingView;

import java.util.List;

public final class RatingCommentAdapter extends ArrayAdapter<String> {
    public Context context;
    public RatingView commentListener;
    public List<RatingReason> items;

    public RatingCommentAdapter(Context context, RatingView ratingView, List list) {
        // The parent gets no data list; getCount and getView read items instead, so the row count
        // follows that list.
        super(context, R.layout.item_rating_comment_list, R.id.text);
        this.context = context;
        this.commentListener = ratingView;
        this.items = list;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated with attachToRoot false, so the list adds the row itself while the parent's
            // layout params still apply.
            view = LayoutInflater.from(this.context).inflate(R.layout.item_rating_comment_list, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.text = (TextView) view.findViewById(R.id.text);
            view.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder, so only the text is rebound.
            viewHolder = (ViewHolder) view.getTag();
        }
        RatingReason ratingReason = this.items.get(i);
        // Html.fromHtml turns the reason's markup into styled text before it is shown.
        viewHolder.text.setText(Html.fromHtml(ratingReason.getText()));
        return view;
    }

    @Override
    public final int getCount() {
        // items must be non-null; since the count tracks the list, changes to it show after
        // notifyDataSetChanged.
        return this.items.size();
    }

    public static final class ViewHolder {
        public TextView text;
    }
}
