/*
 * Holder for the cut row that inflates its own layout and reports a fixed holder type of 3; it
 * adds no fields of its own.
 */
package com.yandex.suggest.richview.adapters.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.adapter.SuggestsAttrsProvider;
import com.yandex.yazeka.R;

public class CutViewHolder extends BaseSuggestViewHolder {
    public CutViewHolder() {

    }

    @Override
    public final int provideRootLayoutId() {
        return R.layout.suggest_richview_cut_expand;
    }

    /**
     * The base init runs before the lookup that reads mRootView.
     */
    @Override
    public final void init(LayoutInflater inflater, SuggestsAttrsProvider suggestsAttrsProvider, ViewGroup parentView, SuggestViewActionListener actionListener) {
        super.init(inflater, suggestsAttrsProvider, parentView, actionListener);
        final TextView textView = (TextView) mRootView.findViewById(R.id.suggest_richview_cut);
    }


    @Override
    public final int getHolderType() {
        return 3;
    }
}
