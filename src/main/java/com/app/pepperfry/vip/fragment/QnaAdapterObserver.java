/*
 * Rebinds QnaListFragment's answer list to its RecyclerView when the observed LiveData emits a
 * value. The update runs only if the fragment's answerList is non-null, non-empty and longer than
 * the stored position; the adapter is then attached to the RecyclerView held in binding.divider
 * and handed the whole list.
 */
package com.app.pepperfry.vip.fragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.databinding.ItemRowBinding;
import com.app.pepperfry.kbase.extensions.CollectionExtensions;
import com.app.pepperfry.vip.models.QNA.QuestionAnswersData;

import java.util.ArrayList;

/**
 * Observer class for Question answer adapter
 * @see QnaListFragment
 */
public final class QnaAdapterObserver implements Observer {
    public final QnaListFragment fragment;
    public final Integer position;

    public QnaAdapterObserver(QnaListFragment fragment, Integer position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onChanged(Object o) {
        QnaListFragment fragment = this.fragment;
        Integer position = this.position;
        Boolean bool = (java.lang.Boolean) o;
        int NO_INDEX = QnaListFragment.NO_INDEX;
        ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
        if (bool != null && ch.qos.logback.core.pattern.util.b.f(bool, java.lang.Boolean.TRUE)) {
            ArrayList<QuestionAnswersData> answerList;
            answerList = fragment.answerList;
            if (answerList!= null && CollectionExtensions.isNotEmptyList(answerList)
                    && answerList.size() > position ) {
                ItemRowBinding binding = fragment.binding;
                if (binding == null) {
                    ch.qos.logback.core.pattern.util.b.w("binding");
                    throw null;
                }
                ((RecyclerView) binding.divider).setAdapter(fragment.getAdapter());
                fragment.getAdapter().submitList(answerList);
            }
        }

    }
}
