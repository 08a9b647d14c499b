package com.yandex.alice.ui.cloud2.content.suggests;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The two suggest containers updateButtons switches between: the div suggest row (context) and
 * the recycler list (coroutineContext).
 */
public final class SuggestsDivSwitchHelper {
    public final RecyclerView coroutineContext;
    public final LinearLayout context;

    public SuggestsDivSwitchHelper(RecyclerView recyclerView, LinearLayout divSuggest) {
        this.coroutineContext = recyclerView;
        this.context = divSuggest;
    }
}
