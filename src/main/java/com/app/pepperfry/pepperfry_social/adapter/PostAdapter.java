/*
 * Shows a list of post images, where each string in the submitted list is an image URL loaded into
 * the row's image view through the shared loadImage extension. Strings are diffed by equality for
 * both identity and content, so no separate key is needed.
 */
package com.app.pepperfry.pepperfry_social.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PostAdapter extends ListAdapter<String, PostAdapter.PostViewHolder> {

    /** Holder **/
    public final class PostViewHolder extends RecyclerView.ViewHolder {
        public PostViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** DiffUtils **/
    public static final class PostDiffCallback extends DiffUtil.ItemCallback<String> {
        @Override
        public boolean areContentsTheSame(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * Because identity is URL equality, replacing one URL with another is a remove plus an
         * insert rather than a rebind, and a list holding the same URL twice shows it twice.
         */
        @Override
        public boolean areItemsTheSame(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public PostAdapter() {
        super(new PostDiffCallback());
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        final String item = getItem(i);
        // A null URL in the list throws here, before any image load starts.
        Intrinsics.checkNotNullExpressionValue(item,"getItem(position)");

        final View view = holder.itemView;
        ImageView ivPost = view.findViewById(ViewIds.ivPost);
        ViewExtensionsKt.loadImage(ivPost, item, false);
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated unattached; RecyclerView adds the row itself when it lays it out.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_social_post, viewGroup, false);

        return new PostViewHolder(view);
    }
}
