/*
 * View holder for the row with the view mode selector, keeping its root and handing out the
 * ViewModeSelectorView from a lazy delegate.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders;

import com.yandex.browser.stories.StoriesViewControllerLambda;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.ViewModeSelectorView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ViewModeSelectorHolder extends RecyclerView.ViewHolder {
    public final View root;
    /**
     * Created on the first getViewModeSelector call, without synchronization, and returned as the
     * same instance after that.
     */
    public final Object viewModeSelector$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoriesViewControllerLambda(this, 24));

    public ViewModeSelectorHolder(View view) {
        super(view);
        this.root = view;
    }

    public final ViewModeSelectorView getViewModeSelector() {
        return (ViewModeSelectorView) ((Lazy)this.viewModeSelector$delegate).getValue();
    }
}
