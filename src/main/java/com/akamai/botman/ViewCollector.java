/*
 * Flattens a view tree depth-first into a list, with each parent before its children and children
 * in index order.
 */
package com.akamai.botman;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewCollector {

    public static ArrayList<View> collectViews(View view) throws Exception {
        // A view that is not a group yields a one-element list, which ends the recursion. For
        // example, a group holding views A and B returns [group, A, B].
        if (!(view instanceof ViewGroup)) {
            ArrayList<View> viewCollection = new ArrayList<>();
            viewCollection.add(view);
            return viewCollection;
        }
        ArrayList<View> viewArrayList = new ArrayList<>();
        ViewGroup viewGroup = (ViewGroup) view;
        viewArrayList.add(view);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            ArrayList<View> temp = new ArrayList<>();
            View child = viewGroup.getChildAt(i);
            temp.addAll(collectViews(child));
            viewArrayList.addAll(temp);
        }
        return viewArrayList;
    }
}
