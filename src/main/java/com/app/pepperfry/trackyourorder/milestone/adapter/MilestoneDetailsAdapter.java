/*
 * Renders the detail lines under one milestone date, where each row shows a time and a label
 * parsed as HTML. Links in the label are replaced by UrlClickSpan instances, which pass the URL to
 * ExternalLinkHelper when tapped. The label gets LinkMovementMethod so that those taps reach the
 * spans. Colours for both texts come from each item and are set after the text on every bind.
 */
package com.app.pepperfry.trackyourorder.milestone.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.trackyourorder.milestone.models.MilestoneDetails;

import java.util.Objects;

public final class MilestoneDetailsAdapter extends ListAdapter<MilestoneDetails, MilestoneDetailsAdapter.DetailsViewHolder> {

    public final class DetailsViewHolder extends RecyclerView.ViewHolder {

        public DetailsViewHolder(View view) {
            super(view);
        }
    }

    public MilestoneDetailsAdapter() { super(new DetailsDiffCallback()); }

    @Override
    public MilestoneDetailsAdapter.DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailsViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.trackorder_milestone_details_item, false));
    }

    @Override
    public void onBindViewHolder(MilestoneDetailsAdapter.DetailsViewHolder holder, int position) {
        MilestoneDetails milestoneDetails = getItem(position);
        ((PfTextView) holder.itemView.findViewById(ViewIds.tvMilestoneTime)).setText(milestoneDetails.getTime());
        // Label text and link handling are set only for a non-empty label; otherwise the label
        // text is cleared so a recycled holder does not keep its earlier label.
        if (FormatExtensionsKt.isNotEmptyString(milestoneDetails.getLabel())) {
            PfTextView pfTextView = holder.itemView.findViewById(ViewIds.tvMilestoneLabel);
            // Legacy mode parses the label as HTML, so anchor tags become URLSpan ranges in the
            // returned Spanned.
            Spanned spanned = HtmlCompat.fromHtml(milestoneDetails.getLabel(), HtmlCompat.FROM_HTML_MODE_LEGACY);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spanned);
            // The link spans are collected into an array once, before the loop, so the replacement
            // spans added inside the loop do not change what is iterated. A label with no links
            // gives an empty array, and the loop is skipped.
            URLSpan[] urls = stringBuilder.getSpans(0, spanned.length(), URLSpan.class);
            int length = urls.length;
            URLSpan span;
            int i = 0;
            // Replace each link span with one that opens the link through the app
            while (i < length) {
                span = urls[i];
                i++;
                // Range and flags are read before removal, because once removeSpan runs the
                // builder no longer reports a start or end for that span.
                int startValue = stringBuilder.getSpanStart(span);
                int endValue = stringBuilder.getSpanEnd(span);
                int flags = stringBuilder.getSpanFlags(span);
                stringBuilder.setSpan(new UrlClickSpan(span), startValue, endValue, flags);
                stringBuilder.removeSpan(span);
            }
            pfTextView.setText(stringBuilder);
            // Without a movement method the TextView does not pass taps on to ClickableSpan, so
            // the links would show but not respond.
            pfTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            ((PfTextView) holder.itemView.findViewById(ViewIds.tvMilestoneLabel)).setText("");
        }
        ((PfTextView) holder.itemView.findViewById(ViewIds.tvMilestoneTime)).setTextColor(milestoneDetails.timeColor);
        ((PfTextView) holder.itemView.findViewById(ViewIds.tvMilestoneLabel)).setTextColor(milestoneDetails.labelColor);
    }

    public static final class DetailsDiffCallback extends DiffUtil.ItemCallback<MilestoneDetails> {
        @Override
        public boolean areItemsTheSame(MilestoneDetails oldItem, MilestoneDetails newItem) {
            // Rows are matched by label text alone, so two details with the same label are treated
            // as the same item.
            return Objects.equals(oldItem.getLabel(), newItem.getLabel());
        }

        @Override
        public boolean areContentsTheSame(MilestoneDetails oldItem, MilestoneDetails newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }
    }

}
