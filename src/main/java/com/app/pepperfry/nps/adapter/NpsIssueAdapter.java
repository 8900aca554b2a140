/*
 * Binds one NpsItemModel per row: the product image and name, four reason check boxes and four
 * issue chips. Label texts are looked up in the item's reasonLabels and issueLabels maps. Picks
 * are kept on the model, reasons in selectedReasons and issue keys in selectedIssues, so a
 * recycled row is restored from its item on each bind. Boxes two to four report through listeners
 * created in onBindViewHolder, box one through a CheckedChangeDispatcher, and chips toggle in
 * IssueViewHolder.onClick. The fourth box gates the chips: ticking it shows them and unticking it
 * empties selectedIssues.
 */
package com.app.pepperfry.nps.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutAddress.fragment.CheckedChangeDispatcher;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.nps.model.NpsItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NpsIssueAdapter extends ListAdapter {

    /**
     * Lets ListAdapter work out row changes. Two rows count as the same item when getItemId
     * matches. For matched rows, DiffUtil then asks areContentsTheSame, which applies b.f to the
     * two getContentKey values, whether the row must be rebound.
     */
    public static final class IssueDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // The casts assume the list holds only NpsItemModel entries.
            NpsItemModel item1 = (NpsItemModel) oldItem;
            NpsItemModel item2 = (NpsItemModel) newItem;
            return ch.qos.logback.core.pattern.util.b.f(item1.getContentKey(), item2.getContentKey());
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            NpsItemModel item1 = (NpsItemModel) oldItem;
            NpsItemModel item2 = (NpsItemModel) newItem;
            return item1.getItemId() == item2.getItemId();
        }
    }

    /**
     * Holds the row's key strings and the bound item, and listens for clicks on the fourth box and
     * the four chips.
     */
    public final class IssueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static final int viewType = 0;
        public static final int defaultState = 0;
        /**
         * Each key both selects a label from the item's label maps and is the value stored in
         * selectedReasons or selectedIssues. It must therefore match the keys in the model data.
         */
        public final String issueNotAsDescribed = "item_issue_not_as_described";
        public final String issueNotWorking = "item_issue_not_working";
        public final String issuePoorPackaging = "item_issue_poor_packaging";
        public final String issuePoorQuality = "item_issue_poor_quality";
        public final String reasonArrivedDamaged = "item_arrived_damaged";
        public final String reasonArrivedLate = "item_arrived_late";
        public final String reasonIssueWithStaff = "issue_with_staff";
        public final String reasonItemIssue = "item_issue";
        /**
         * Null until the first bind and replaced on each bind. Every method that reads it checks
         * for null first.
         */
        public NpsItemModel item;

        /**
         * onClick takes no action for R.id.cbReason4; that box's state changes are handled by
         * IssuesToggleListener.
         */
        public IssueViewHolder(View view) {
            super(view);
            ((AppCompatCheckBox) view.findViewById(ViewIds.cbReason4)).setOnClickListener(this);
            ((PfTextView) view.findViewById(ViewIds.tvIssue1)).setOnClickListener(this);
            ((PfTextView) view.findViewById(ViewIds.tvIssue2)).setOnClickListener(this);
            ((PfTextView) view.findViewById(ViewIds.tvIssue3)).setOnClickListener(this);
            ((PfTextView) view.findViewById(ViewIds.tvIssue4)).setOnClickListener(this);
        }

        /**
         * An orange border and the primary text color mark a chip as picked; applyDefaultStyle
         * restores the grey look.
         */
        public final void applySelectedStyle(TextView textView) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorPrimary_end));
            textView.setBackground(textView.getContext().getDrawable(R.drawable.border_color_orange));
        }

        private void applyDefaultStyle(TextView textView) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_4a4a4a));
            textView.setBackground(textView.getContext().getDrawable(R.drawable.rounded_grey_selection));
        }

        /**
         * Flips one chip. A key already in selectedIssues is styled back to grey and removed;
         * otherwise it is highlighted and added. For example, with [item_issue_poor_quality], a
         * click on tvIssue1 leaves [] and a second click restores it. Nothing happens while item
         * or selectedIssues is null.
         */
        public final void toggleIssue(TextView textView, String str) {
            NpsItemModel npsItemModel = this.item;
            if (npsItemModel != null) {
                ArrayList<String> arrayList = npsItemModel.selectedIssues;
                if (arrayList != null) {
                    // Checking contains first means this method never stores the same key twice.
                    if (arrayList.contains(str)) {
                        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_4a4a4a));
                        textView.setBackground(textView.getContext().getDrawable(R.drawable.rounded_grey_selection));
                        NpsItemModel npsItemModel2 = this.item;
                        if (npsItemModel2 != null) {
                            ArrayList<String> arrayList2 = npsItemModel2.selectedIssues;
                            if (arrayList2 != null) {
                                arrayList2.remove(str);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    applySelectedStyle(textView);
                    NpsItemModel npsItemModel3 = this.item;
                    if (npsItemModel3 != null) {
                        ArrayList<String> arrayList3 = npsItemModel3.selectedIssues;
                        if (arrayList3 != null) {
                            arrayList3.add(str);
                        }
                    }
                }
            }
        }

        /**
         * Creates selectedReasons on first use. Adding skips a key that is already present, and
         * removing takes out only the first match.
         */
        public final void updateReasonSelection(boolean z, String str) {
            NpsItemModel npsItemModel = this.item;
            if ((npsItemModel == null ? null : npsItemModel.selectedReasons) == null && npsItemModel != null) {
                npsItemModel.selectedReasons = new ArrayList<>();
            }
            if (z) {
                NpsItemModel npsItemModel2 = this.item;
                if (npsItemModel2 != null) {
                    List<String> reasons = npsItemModel2.selectedReasons;
                    // For example, ticking box three twice in a row, as a rebind can do, still
                    // leaves a single item_arrived_late entry.
                    if (reasons != null && !reasons.contains(str)) {
                        reasons.add(str);
                    }
                }
            } else {
                NpsItemModel npsItemModel3 = this.item;
                if (npsItemModel3 != null) {
                    List<String> reasons = npsItemModel3.selectedReasons;
                    if (reasons != null) {
                        reasons.remove(str);
                    }
                }
            }
        }

        @Override
        public final void onClick(View view) {
            // Maps the clicked id to its key: tvIssue1 to poor quality, tvIssue2 to not as
            // described, tvIssue3 to not working, tvIssue4 to poor packaging. A null view or any
            // other id does nothing.
            Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
            if (valueOf == null || valueOf.intValue() != R.id.cbReason4) {
                if (valueOf == null || valueOf.intValue() != R.id.tvIssue1) {
                    if (valueOf == null || valueOf.intValue() != R.id.tvIssue2) {
                        if (valueOf == null || valueOf.intValue() != R.id.tvIssue3) {
                            if (valueOf != null && valueOf.intValue() == R.id.tvIssue4) {
                                PfTextView pfTextView = (PfTextView) view.findViewById(ViewIds.tvIssue4);
                                toggleIssue(pfTextView, this.issuePoorPackaging);
                                return;
                            }
                            return;
                        }
                        PfTextView pfTextView2 = (PfTextView) view.findViewById(ViewIds.tvIssue3);
                        toggleIssue(pfTextView2, this.issueNotWorking);
                        return;
                    }
                    PfTextView pfTextView3 = (PfTextView) view.findViewById(ViewIds.tvIssue2);
                    toggleIssue(pfTextView3, this.issueNotAsDescribed);
                    return;
                }
                PfTextView pfTextView4 = (PfTextView) view.findViewById(ViewIds.tvIssue1);
                toggleIssue(pfTextView4, this.issuePoorQuality);
            }
        }
    }

    public NpsIssueAdapter() {
        // ListAdapter uses IssueDiffCallback to compare a submitted list with the current one, so
        // only changed rows are rebound.
        super(new IssueDiffCallback());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IssueViewHolder issueViewHolder = (IssueViewHolder) viewHolder;
        // getItem returns Object because the adapter is raw-typed; the cast assumes every
        // submitted entry is an NpsItemModel.
        Object item2 = getItem(i);
        NpsItemModel npsItemModel2 = (NpsItemModel) item2;
        View view = issueViewHolder.itemView;
        // Set first, so the listeners and toggleIssue act on this row's current item.
        issueViewHolder.item = npsItemModel2;
        ViewExtensionsKt.loadImage((ImageView) view.findViewById(ViewIds.ivItem), npsItemModel2.getImageUrl(), false);
        ((PfTextView) view.findViewById(ViewIds.tvProductName)).setText(npsItemModel2.getProductName());
        // When a label map is null, the boxes keep whatever text they had, which in a recycled row
        // is the previous item's text.
        if (npsItemModel2.reasonLabels != null) {
            Map<String, String> map = npsItemModel2.reasonLabels;
            ((AppCompatCheckBox) view.findViewById(ViewIds.cbReason1)).setText(map.get(issueViewHolder.reasonArrivedDamaged));
            ((AppCompatCheckBox) view.findViewById(ViewIds.cbReason2)).setText(map.get(issueViewHolder.reasonIssueWithStaff));
            ((AppCompatCheckBox) view.findViewById(ViewIds.cbReason3)).setText(map.get(issueViewHolder.reasonArrivedLate));
            ((AppCompatCheckBox) view.findViewById(ViewIds.cbReason4)).setText(map.get(issueViewHolder.reasonItemIssue));
        }
        if (npsItemModel2.issueLabels != null) {
            Map<String, String> map2 = npsItemModel2.issueLabels;
            ((PfTextView) view.findViewById(ViewIds.tvIssue1)).setText(map2.get(issueViewHolder.issuePoorQuality));
            ((PfTextView) view.findViewById(ViewIds.tvIssue2)).setText(map2.get(issueViewHolder.issueNotAsDescribed));
            ((PfTextView) view.findViewById(ViewIds.tvIssue3)).setText(map2.get(issueViewHolder.issueNotWorking));
            ((PfTextView) view.findViewById(ViewIds.tvIssue4)).setText(map2.get(issueViewHolder.issuePoorPackaging));
        }
        // The first three boxes mirror selectedReasons, and a null list unticks all three. These
        // setChecked calls run while the previous bind's listeners are still attached. Because
        // item was already swapped, any change those listeners report updates this item's lists.
        List<String> reasons = npsItemModel2.selectedReasons;
        ((AppCompatCheckBox) view.findViewById(ViewIds.cbReason1)).setChecked(reasons != null && reasons.contains(issueViewHolder.reasonArrivedDamaged));
        ((AppCompatCheckBox) view.findViewById(ViewIds.cbReason2)).setChecked(reasons != null && reasons.contains(issueViewHolder.reasonIssueWithStaff));
        ((AppCompatCheckBox) view.findViewById(ViewIds.cbReason3)).setChecked(reasons != null && reasons.contains(issueViewHolder.reasonArrivedLate));
        ((AppCompatCheckBox) view.findViewById(ViewIds.cbReason4)).setChecked(FormatExtensionsKt.isNotEmptyList(npsItemModel2.selectedIssues) || (reasons != null && reasons.contains(issueViewHolder.reasonItemIssue)));
        // Only chips whose keys are in selectedIssues get the highlighted style. The fourth box
        // was set just above and is ticked whenever any chip is selected.
        issueViewHolder.applyDefaultStyle((PfTextView) view.findViewById(ViewIds.tvIssue1));
        issueViewHolder.applyDefaultStyle((PfTextView) view.findViewById(ViewIds.tvIssue2));
        issueViewHolder.applyDefaultStyle((PfTextView) view.findViewById(ViewIds.tvIssue3));
        issueViewHolder.applyDefaultStyle((PfTextView) view.findViewById(ViewIds.tvIssue4));
        ArrayList<String> arrayList = npsItemModel2.selectedIssues;
        // A null selectedIssues leaves all four chips in the default style set just above.
        if (arrayList != null) {
            if (arrayList.contains(issueViewHolder.issuePoorQuality)) {
                PfTextView pfTextView = (PfTextView) view.findViewById(ViewIds.tvIssue1);
                issueViewHolder.applySelectedStyle(pfTextView);
            }
            if (arrayList.contains(issueViewHolder.issueNotAsDescribed)) {
                PfTextView pfTextView2 = (PfTextView) view.findViewById(ViewIds.tvIssue2);
                issueViewHolder.applySelectedStyle(pfTextView2);
            }
            if (arrayList.contains(issueViewHolder.issueNotWorking)) {
                PfTextView pfTextView3 = (PfTextView) view.findViewById(ViewIds.tvIssue3);
                issueViewHolder.applySelectedStyle(pfTextView3);
            }
            if (arrayList.contains(issueViewHolder.issuePoorPackaging)) {
                PfTextView pfTextView4 = (PfTextView) view.findViewById(ViewIds.tvIssue4);
                issueViewHolder.applySelectedStyle(pfTextView4);
            }
        }
        ((AppCompatCheckBox) view.findViewById(ViewIds.cbReason1)).setOnCheckedChangeListener(new CheckedChangeDispatcher(issueViewHolder, 1));
        ((AppCompatCheckBox) view.findViewById(ViewIds.cbReason2)).setOnCheckedChangeListener(new ReasonTwoCheckListener(issueViewHolder));
        ((AppCompatCheckBox) view.findViewById(ViewIds.cbReason3)).setOnCheckedChangeListener(new ReasonThreeCheckListener(issueViewHolder));
        ((AppCompatCheckBox) view.findViewById(ViewIds.cbReason4)).setOnCheckedChangeListener(new IssuesToggleListener(issueViewHolder, view));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // viewType is not used. attachToRoot is false because the RecyclerView adds the row
        // itself.
        return new IssueViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nps_issue, viewGroup, false));
    }
}
