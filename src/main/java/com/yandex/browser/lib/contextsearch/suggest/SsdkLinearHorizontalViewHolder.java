/*
 * Shows a horizontal suggest group in a HorizontalMax10ItemsLinearView, inflated from a layout,
 * which builds the child suggest views through the wrapped holder provider. init must run before
 * bindSuggests. init passes the action listener, holder provider and attrs provider to the view
 * and adds a layout-change listener to its suggests container. bindSuggests records the position
 * and forwards the suggests to the view. onViewRecycled empties the container and recycles every
 * attached child holder.
 */
package com.yandex.browser.lib.contextsearch.suggest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.passman.unlock.DialogContentPositionListener;
import com.yandex.suggest.adapter.BaseHorizontalViewHolder;
import com.yandex.suggest.adapter.BaseSingleViewHolder;
import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;
import com.yandex.suggest.adapter.SuggestsAttrsProvider;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import yads.mx$$ExternalSyntheticLambda0;

public final class SsdkLinearHorizontalViewHolder extends BaseHorizontalViewHolder {
    /**
     * Built around this holder and added to the view's suggests container in init, so it is told
     * when that container's layout changes.
     */
    public final DialogContentPositionListener layoutListener;
    /**
     * Not used by this class itself; init hands it to the root view, which uses it for the child
     * suggests.
     */
    public final SuggestViewHolderProvider wrappedHolderProvider;

    public SsdkLinearHorizontalViewHolder(SuggestViewHolderProvider wrappedHolderProvider) {
        this.wrappedHolderProvider = wrappedHolderProvider;
        this.layoutListener = new DialogContentPositionListener(this);
    }

    @Override
    public final void bindSuggests(String str, List list, SuggestPosition suggestPosition) {
        // mRootView is set only by the base init, so before init this path binds nothing and
        // passes on a not-initialized message instead.
        if (this.mRootView != null) {
            this.mPosition = suggestPosition;
            ((HorizontalMax10ItemsLinearView) super.getRootView()).setSuggests(str, list, suggestPosition);
            return;
        }
        mx$$ExternalSyntheticLambda0.m$2("Not initialized yet!");
    }

    @Override
    public final View getRootView() {
        return (HorizontalMax10ItemsLinearView) super.getRootView();
    }

    @Override
    public final void init(LayoutInflater layoutInflater, SuggestsAttrsProvider suggestsAttrsProvider, ViewGroup viewGroup, SuggestViewActionListener suggestViewActionListener) {
        super.init(layoutInflater, suggestsAttrsProvider, viewGroup, suggestViewActionListener);
        // The base init has stored the view returned by provideRootView in mRootView, so this cast
        // holds.
        HorizontalMax10ItemsLinearView horizontalMax10ItemsLinearView = (HorizontalMax10ItemsLinearView) this.mRootView;
        horizontalMax10ItemsLinearView.setActionListener$app(suggestViewActionListener);
        horizontalMax10ItemsLinearView.setHolderProvider$app(this.wrappedHolderProvider);
        horizontalMax10ItemsLinearView.setSuggestAttrsProvider$app(suggestsAttrsProvider);
        horizontalMax10ItemsLinearView.getSuggestsContainer$app().addOnLayoutChangeListener(this.layoutListener);
    }

    @Override
    public final void onViewRecycled() {
        HorizontalMax10ItemsLinearView horizontalMax10ItemsLinearView = (HorizontalMax10ItemsLinearView) super.getRootView();
        horizontalMax10ItemsLinearView.getSuggestsContainer$app().removeAllViews();
        ArrayList attachedHolders = horizontalMax10ItemsLinearView.attachedHolders;
        int size = attachedHolders.size();
        int i = 0;
        // Index loop over attachedHolders; each entry is cast to BaseSingleViewHolder and recycled
        // in turn, so an empty list does nothing.
        while (i < size) {
            Object holder = attachedHolders.get(i);
            i++;
            ((BaseSingleViewHolder) holder).onViewRecycled();
        }
        horizontalMax10ItemsLinearView.removeOnLayoutChangeListener(this.layoutListener);
    }

    @Override
    public final View provideRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout params and the inflated view
        // is returned unattached.
        return (HorizontalMax10ItemsLinearView) layoutInflater.inflate(R.layout.suggest_richview_horizontal_simple_group_view, viewGroup, false);
    }
}
