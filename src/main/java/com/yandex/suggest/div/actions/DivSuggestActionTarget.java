package com.yandex.suggest.div.actions;

import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.div.DivSuggestViewHolder;

/**
 * Where SsdkDivActionHandler reports a div link: the holder whose suggest and position are
 * reported, and the listener that gets the action.
 */
public final class DivSuggestActionTarget {
    public final DivSuggestViewHolder holder;
    public final SuggestViewActionListener listener;

    public DivSuggestActionTarget(DivSuggestViewHolder holder, SuggestViewActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
}
