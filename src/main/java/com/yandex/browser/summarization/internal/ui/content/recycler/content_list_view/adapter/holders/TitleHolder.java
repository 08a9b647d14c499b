/*
 * View holder for the title row, keeping its root view and a lazily looked-up title text view;
 * SummarizationItemDecoration gives rows of this type their own bottom offset.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders;

import kotlin.Lazy;
import android.widget.TextView;
import com.yandex.browser.stories.StoriesViewControllerLambda;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public final View root;
    /**
     * Resolved on the first getTitleText call, then cached.
     */
    public final Object titleText$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoriesViewControllerLambda(this, 23));

    public TitleHolder(View view) {
        super(view);
        this.root = view;
    }

    public final TextView getTitleText() {
        return (TextView) ((Lazy) this.titleText$delegate).getValue();
    }
}
