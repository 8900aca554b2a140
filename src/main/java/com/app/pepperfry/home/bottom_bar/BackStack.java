/*
 * Keeps a list of distinct items in most-recent-last order, used as a history of tabs.
 */
package com.app.pepperfry.home.bottom_bar;

import java.util.ArrayList;
import java.util.Objects;

public final class BackStack<E> {
    public ArrayList<E> items = new ArrayList<>();

    /**
     * Pushing [0, 2, 1] with 2 gives [0, 1, 2], so each item appears at most once.
     */
    public final void push(E item) {
        // An item already in the stack is moved to the top
        if (items.contains(item)) {
            int index = items.indexOf(item);
            items.remove(index);
            items.add(item);
        } else {
            items.add(item);
        }

        if (items.size() > 1) {
            items.size();
        }

        for (int i = 0; i < items.size(); i++) {
            Objects.toString(items.get(i));
        }

    }

    /**
     * Drops the top and returns the one now on top, so at least two items are needed; with one
     * item the get call fails with an index error.
     */
    public final E pop() {
        items.remove(items.size() - 1);
        return items.get(items.size() - 1);
    }
}
