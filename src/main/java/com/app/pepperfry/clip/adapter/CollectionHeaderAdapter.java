/*
 * Shows collection product images in a RecyclerView, one image per row, and a tap opens that
 * item's product URL. createHolder inflates item_product_collection into a ViewHolder whose two
 * image views are bound by annotation. bindHolder hands the row's model to that holder. The tse
 * value picks which of the two image views is shown.
 */
package com.app.pepperfry.clip.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.clip.models.CollectionProductItemModel;
import com.app.pepperfry.common.base.adapter.BaseRecyclerAdapter;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.DrawableUtil;
import com.app.pepperfry.home.main.legacy.util.BindingViewHolder;

import java.util.List;

public final class CollectionHeaderAdapter extends BaseRecyclerAdapter {
    /**
     * items keeps the constructor's list reference. onClick reads it by position, while bindHolder
     * reads the inherited dataList.
     */
    public List<CollectionProductItemModel> items;

    public CollectionHeaderAdapter(List arrayList) {
        super(arrayList);
        System.currentTimeMillis();
        this.items = arrayList;
    }

    @Override
    public final void bindHolder(RecyclerView.ViewHolder c0Var, int i) {
        ((BindingViewHolder) c0Var).bind(dataList.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder createHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(androidx.room.d0.b(viewGroup, R.layout.item_product_collection, viewGroup, false));
    }

    public class ViewHolder extends BindingViewHolder implements View.OnClickListener {

        @BindView(R.id.ivIconLandscape)
        public ImageView ivIconLandscape;

        @BindView(R.id.ivIconPortrait)
        public ImageView ivIconPortrait;

        public ViewHolder(View view) {
            super(view);
            // These fields must already be bound during super(view), or these calls throw a
            // NullPointerException.
            this.ivIconPortrait.setOnClickListener(this);
            this.ivIconLandscape.setOnClickListener(this);
        }

        @Override // com.app.pepperfry.home.main.legacy.util.BindingViewHolder
        public final void bind(Object obj) {
            CollectionProductItemModel collectionProductItemModel = (CollectionProductItemModel) obj;
            // A tse of exactly "2x1" shows the landscape image, and any other value, null
            // included, shows the portrait one. The last loadImage argument is 1 or 2 to match.
            if ("2x1".equals(collectionProductItemModel.getTse())) {
                this.ivIconPortrait.setVisibility(View.GONE);
                this.ivIconLandscape.setVisibility(View.VISIBLE);
                DrawableUtil.loadImage(collectionProductItemModel.getImage(), this.ivIconLandscape, getBindingAdapterPosition(), 1);
                return;
            }
            this.ivIconLandscape.setVisibility(View.GONE);
            this.ivIconPortrait.setVisibility(View.VISIBLE);
            DrawableUtil.loadImage(collectionProductItemModel.getImage(), this.ivIconPortrait, getBindingAdapterPosition(), 2);
        }

        @Override
        public final void onClick(View view) {
            Navigator2.instance.navigateTo(CollectionHeaderAdapter.this.items.get(getBindingAdapterPosition()).getProductUrl(), null, null);
        }
    }

}
