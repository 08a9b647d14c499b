/*
 * View holder for a processing row that keeps its root view and exposes its title text view
 * through a lazy delegate.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders;

import kotlin.Lazy;
import android.widget.TextView;
import com.yandex.browser.stories.StoriesViewControllerLambda;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ProcessingHolder extends RecyclerView.ViewHolder {
    public final View root;
    /**
     * Resolved on the first getTitleText call, without synchronization, then cached.
     */
    public final Object titleText$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoriesViewControllerLambda(this, 22));

    public ProcessingHolder(View view) {
        super(view);
        this.root = view;
    }

    public final TextView getTitleText() {
        return (TextView) ((Lazy) this.titleText$delegate).getValue();
    }
}
