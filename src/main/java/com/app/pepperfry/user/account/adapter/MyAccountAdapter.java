/*
 * Builds the account menu from a single MyAccountModel: a profile header, one row per account
 * item, and a footer row. Each position gets its own view type, so onCreateViewHolder picks the
 * header for 0, the footer for the last position and an item row otherwise. onBindViewHolder then
 * branches on the holder class. Click handlers for the picture, the name, the footer and each row
 * are built with this adapter, and each row's handler also holds that row's AccountItemModel.
 */
package com.app.pepperfry.user.account.adapter;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragmentClickListener;
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener3;
import com.app.pepperfry.cart.fragment.coupon.ViewClickDispatcher;
import com.app.pepperfry.clip.adapter.ActionClickListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.user.account.model.AccountItemModel;
import com.app.pepperfry.user.account.model.MyAccountModel;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class MyAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read once from the model at construction; null is allowed and counts as no items.
     */
    public final ArrayList<AccountItemModel> items;
    public final MyAccountListener listener;
    public final MyAccountModel myAccountModel;

    public MyAccountAdapter(MyAccountModel myAccountModel2, MyAccountListener myAccountListener) {
        b.m(myAccountModel2, "myAccountModel");
        this.myAccountModel = myAccountModel2;
        this.listener = myAccountListener;
        this.items = this.myAccountModel.getAccountItems();
    }

    // Hands the profile details of the model to the listener.
    public static final void sendAccountInfo(MyAccountAdapter adapter) {
        // Arguments go in the order profile image, name initial, profile edit error popup text,
        // then the value of getCsEmail.
        adapter.listener.onProfileClick(adapter.myAccountModel.getUserProfileImage(), adapter.myAccountModel.getUserNameInitial(), adapter.myAccountModel.getProfileEditErrorPopupText(), adapter.myAccountModel.getCsEmail());
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. That lets onCreateViewHolder
        // choose the layout from the position alone, and a holder is only ever reused for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        ArrayList arrayList = this.items;
        // The count is one more than the number of items because the header takes position 0, and
        // the last item is shown in the footer. For example, four items give five rows: the header
        // at 0, items 0 to 2 at positions 1 to 3, and item 3 as the footer at position 4. A null
        // list shows only the header.
        return (arrayList == null ? 0 : arrayList.size()) + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        b.m(viewHolder, "viewHolder");
        boolean z = false;
        if (viewHolder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) viewHolder;
            View view = headerHolder.itemView;
            MyAccountAdapter myAccountAdapter = this;
            // A profile image takes precedence over initials; if neither is set, the picture and
            // initials views keep whatever the layout gives them.
            if (FormatExtensionsKt.isNotEmptyString(myAccountAdapter.myAccountModel.getUserProfileImage())) {
                ViewExtensionsKt.show2((CircleImageView) view.findViewById(ViewIds.ivProfile));
                ((CircleImageView) view.findViewById(ViewIds.ivProfile)).setImageResource(0);
                ViewExtensionsKt.loadImageWithFallback((CircleImageView) view.findViewById(ViewIds.ivProfile), myAccountAdapter.myAccountModel.getUserProfileImage(), LoginViewModel.sessionUri);
                ViewExtensionsKt.hide((PfTextView) view.findViewById(ViewIds.tvInitials));
            } else if (FormatExtensionsKt.isNotEmptyString(myAccountAdapter.myAccountModel.getUserNameInitial())) {
                ViewExtensionsKt.show2((CircleImageView) view.findViewById(ViewIds.ivProfile));
                ((CircleImageView) view.findViewById(ViewIds.ivProfile)).setImageResource(0);
                CircleImageView circleImageView = (CircleImageView) view.findViewById(ViewIds.ivProfile);
                Context context = ((CircleImageView) view.findViewById(ViewIds.ivProfile)).getContext();
                // With initials only, the picture view gets the profile_circle background and
                // tvInitials gets the initial text.
                circleImageView.setBackground(context.getDrawable(R.drawable.profile_circle));
                PfTextView pfTextView = (PfTextView) view.findViewById(ViewIds.tvInitials);
                b.l(pfTextView, "tvInitials");
                ViewExtensionsKt.setTextIfNotEmpty(pfTextView, myAccountAdapter.myAccountModel.getUserNameInitial());
            }
            // The header background is a bundled drawable, loaded without Picasso's fade-in and
            // set again on every bind.
            RequestCreator creator = Picasso.get().load(R.drawable.profile_header_bg);
            creator.noFade();
            creator.into((AppCompatImageView) view.findViewById(ViewIds.ivBackground), null);
            ((PfTextView) view.findViewById(ViewIds.tvName)).setText(myAccountAdapter.myAccountModel.getName());
            ((PfTextView) view.findViewById(ViewIds.tvEmail)).setText(myAccountAdapter.myAccountModel.getEmail());
            ((PfTextView) view.findViewById(ViewIds.tvMobile)).setText(myAccountAdapter.myAccountModel.getMobile());
            ((CircleImageView) view.findViewById(ViewIds.ivProfile)).setOnClickListener(new ViewClickDispatcher(myAccountAdapter, 13));
            ((PfTextView) view.findViewById(ViewIds.tvName)).setOnClickListener(new MultiActionClickListener3(myAccountAdapter, 12));
        } else if (viewHolder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) viewHolder;
            ArrayList<AccountItemModel> accountItems = this.myAccountModel.getAccountItems();
            // The footer sits one past the last item row, so its position minus one indexes the
            // last account item. A null list leaves the footer unbound.
            AccountItemModel accountItemModel = accountItems == null ? null : accountItems.get(footerHolder.getBindingAdapterPosition() - 1);
            if (accountItemModel != null) {
                View view2 = footerHolder.itemView;
                MyAccountAdapter myAccountAdapter2 = this;
                ViewExtensionsKt.loadImage((AppCompatImageView) view2.findViewById(ViewIds.ivLogoutIcon), accountItemModel.getIconUrl(), false);
                ((PfTextView) view2.findViewById(ViewIds.tvLogoutTitle)).setText(accountItemModel.getLabel());
                ((AppCompatImageView) view2.findViewById(ViewIds.logoutView)).setOnClickListener(new com.app.pepperfry.cart.fragment.cart_fragments.ViewClickDispatcher(myAccountAdapter2, 7));
                ((PfTextView) view2.findViewById(ViewIds.tvLogoutTitle)).setOnClickListener(new CartFragmentClickListener(myAccountAdapter2, 10));
            }
        } else {
            AccountItemHolder accountItemHolder = (AccountItemHolder) viewHolder;
            ArrayList<AccountItemModel> accountItems2 = this.myAccountModel.getAccountItems();
            // Position minus one skips the header, so position 1 shows item 0. The list is read
            // again from the model rather than from the items field.
            AccountItemModel accountItemModel2 = accountItems2 == null ? null : accountItems2.get(accountItemHolder.getBindingAdapterPosition() - 1);
            if (accountItemModel2 != null) {
                View view3 = accountItemHolder.itemView;
                MyAccountAdapter myAccountAdapter3 = this;
                ViewExtensionsKt.loadImage((ImageView) view3.findViewById(ViewIds.ivIcon), accountItemModel2.getIconUrl(), false);
                ((PfTextView) view3.findViewById(ViewIds.tvTitle)).setText(accountItemModel2.getLabel());
                PfTextView pfTextView2 = (PfTextView) view3.findViewById(ViewIds.tvSubheading);
                String subHeading = accountItemModel2.getSubHeading();
                // The subheading is parsed as HTML in legacy mode; a null subheading clears the
                // text.
                Spanned spanned = subHeading == null ? null : androidx.core.text.HtmlCompat.fromHtml(subHeading, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
                pfTextView2.setText(spanned);
                ((PfTextView) view3.findViewById(ViewIds.tvBadge)).setText(String.valueOf(accountItemModel2.getCount()));
                PfTextView pfTextView3 = (PfTextView) view3.findViewById(ViewIds.tvBadge);
                // The badge shows the count and is visible only for counts above zero: 0 hides it,
                // and 3 shows "3".
                if (accountItemModel2.getCount() > 0) {
                    z = true;
                }
                ViewExtensionsKt.setVisibleOrGone(pfTextView3, z);
                // The click handler is given this row's AccountItemModel along with the adapter.
                view3.setOnClickListener(new ActionClickListener(myAccountAdapter3, accountItemModel2, 3));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        b.m(viewGroup, "parent");
        // The header goes only at position 0 and the footer only at the last position. With an
        // empty or null list, the single row is the header, because that check runs first.
        if (i == 0) {
            return new HeaderHolder(ViewExtensionsKt.inflateView(viewGroup, R.layout.my_account_menu_header, false));
        }
        if (i != getItemCount() - 1) {
            return new AccountItemHolder(ViewExtensionsKt.inflateView(viewGroup, R.layout.account_item, false));
        }
        return new FooterHolder(ViewExtensionsKt.inflateView(viewGroup, R.layout.profile_footer, false));
    }

    /**
     * Callbacks for the account menu; onProfileClick receives the four strings that
     * sendAccountInfo collects.
     */
    public interface MyAccountListener {
        void logout();

        void onMenuItemClick(AccountItemModel accountItemModel);

        void onProfileClick(String str, String str2, String str3, String str4);
    }

    /**
     * Plain holder for an account item row; its child views are found again on each bind.
     */
    public final class AccountItemHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public AccountItemHolder(View view) {
            super(view);
            b.m(MyAccountAdapter.this, "this$0");
        }
    }

    public final class FooterHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public FooterHolder(View view) {
            super(view);
            b.m(MyAccountAdapter.this, "this$0");
        }
    }

    public final class HeaderHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public HeaderHolder(View view) {
            super(view);
            b.m(MyAccountAdapter.this, "this$0");
        }
    }
}
