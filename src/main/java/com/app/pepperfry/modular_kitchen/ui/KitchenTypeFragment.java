/*
 * Shows the images of one kitchen type as a vertical list, each row a banner image with its
 * description text. The type's name and count go into the toolbar as title and subtitle. All of
 * this comes from the fragment arguments: onCreate reads the image list into images, createAdapter
 * hands that list to KitchenTypeAdapter, and setupViews reads name and count. createAdapter relies
 * on onCreate having run first, because it passes images as it stands at that moment.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseRecyclerAdapter;
import com.app.pepperfry.common.base.ui.BaseLoadingFragment;
import com.app.pepperfry.common.util.DrawableUtil;
import com.app.pepperfry.home.bus.BottomBarController;
import com.app.pepperfry.modular_kitchen.models.data.KitchenTypeImage;

import java.util.ArrayList;
import java.util.List;

public class KitchenTypeFragment extends BaseLoadingFragment
{

    public KitchenTypeFragment()
    {
    }

    /**
     * Filled from the images argument in onCreate. It stays null when the fragment was created
     * without arguments.
     */
    public ArrayList images;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without arguments, images keeps its null value and the adapter is later built over null.
        if(getArguments() != null)
        {
            images =  getArguments().getParcelableArrayList("images");
        }
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager()
    {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public final BaseRecyclerAdapter createAdapter()
    {
        // KitchenTypeAdapter keeps this same list object as items, so binding reads whatever
        // images held when the adapter was made.
        return new KitchenTypeAdapter(images);
    }

    @Override
    public final void setupViews(View view)
    {
        view.setBackgroundColor(Color.WHITE);
        BottomBarController.EventBus.hideBottomBar();
        setupToolbar();

        // Unlike onCreate, this reads the arguments without a null check, so the fragment must
        // have been given them, as KitchenTypeClickListener does.
        String name = getArguments().getString("name");
        setToolbarTitle(name);

        String count = getArguments().getString("count");

        androidx.appcompat.app.AppCompatActivity baseAppCompatActivity = this.appCompatActivity;

        // The count is shown as a subtitle only when both an activity and its support action bar
        // are present; otherwise it is not displayed.
        if(baseAppCompatActivity != null && baseAppCompatActivity.getSupportActionBar() != null)
        {
            baseAppCompatActivity.getSupportActionBar().setSubtitle(count);
        }
    }

    /**
     * Adapter over the kitchen-type images. Each position binds the element at that index of
     * items.
     */
    public final class KitchenTypeAdapter extends BaseRecyclerAdapter
    {
        public List<KitchenTypeImage> items;

        public KitchenTypeAdapter(List<KitchenTypeImage> items) {
            super(items);
            this.items = items;
        }

        @Override
        public final RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
           // Each row is built from layout_kitchen_type_item, whose banner and description views
           // the holder looks up once.
           return new KitchenTypeViewHolder(d0.b(parent, R.layout.layout_kitchen_type_item ,parent,false));
        }

        @Override
        public final void bindHolder(RecyclerView.ViewHolder viewHolder, int position) {

            KitchenTypeViewHolder holder = (KitchenTypeViewHolder) viewHolder;
            // The row's image URL and its description both come from the same list element at
            // position, so position must be below items.size().
            DrawableUtil.loadImage(items.get(position).getImageUrl(),holder.bannerImage,position,1);
            holder.descriptionText.setText(items.get(position).getDescription());
        }
    }

    /**
     * Caches a row's banner ImageView and description TextView so binding does not search the view
     * tree again.
     */
    public final class KitchenTypeViewHolder extends RecyclerView.ViewHolder {

        public ImageView bannerImage;
        public TextView descriptionText;

        public KitchenTypeViewHolder(View itemView) {
            super(itemView);
            bannerImage = (ImageView) itemView.findViewById(R.id.imvKitchenTypeBanner);
            descriptionText = (TextView) itemView.findViewById(R.id.tvKitchenTypeDescription);
        }
    }
}
