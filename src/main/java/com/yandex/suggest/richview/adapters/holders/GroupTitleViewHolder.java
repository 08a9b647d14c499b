/*
 * Holder for the title row of a horizontal suggest group: it inflates the group title layout,
 * caches its title TextView in mTitleView for whoever sets the text, and reports holder type -1.
 */
package com.yandex.suggest.richview.adapters.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.adapter.SuggestsAttrsProvider;
import com.yandex.yazeka.R;

/**
 * ViewHolder для заголовка горизонтальной группы саджестов
 */
public class GroupTitleViewHolder extends BaseSuggestViewHolder {

    /**
     * Null until init runs; it is filled from the inflated root view, so anything setting the
     * title must wait for init.
     */
    public TextView mTitleView;

    public GroupTitleViewHolder() {

    }

    @Override
    public final int provideRootLayoutId() {
        return R.layout.suggest_richview_group_title_item;
    }

    @Override
    public final void init(LayoutInflater inflater, SuggestsAttrsProvider suggestsAttrsProvider, ViewGroup parentView, SuggestViewActionListener actionListener) {
        super.init(inflater, suggestsAttrsProvider, parentView, actionListener);
        mTitleView = ((TextView) mRootView.findViewById(R.id.suggest_richview_title));
    }

    @Override
    public final int getHolderType() {
        return -1;
    }
}
