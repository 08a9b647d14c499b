/*
 * Common state for suggest view holders. init stores the action listener, attribute provider and
 * inflater, then builds the root view through provideRootView, which inflates provideRootLayoutId
 * or falls back to a hidden placeholder. The lifecycle callbacks are empty hooks, and getRootView
 * reports an error and returns null when init has not run.
 */
package com.yandex.suggest.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.richview.adapters.recycler.AdapterPositionProvider;

import yads.ErrorReporter;

public abstract class BaseSuggestViewHolder<T extends BaseSuggest> {
    /**
     * Starts at NO_SUGGEST_POSITION until a subclass binds a suggest.
     */
    public SuggestPosition mPosition = SuggestPosition.NO_SUGGEST_POSITION;
    @NonNull
    public SuggestViewActionListener mActionListener;
    public View mRootView;
    public AdapterPositionProvider mAdapterPositionProvider;
    public SuggestsAttrsProvider mSuggestsAttrsProvider;
    public LayoutInflater mInflater;

    public abstract int getHolderType();

    public void init(final LayoutInflater inflater,
                     @NonNull final SuggestsAttrsProvider suggestsAttrsProvider,
                     final ViewGroup parent,
                     @NonNull final SuggestViewActionListener actionListener) {
        mActionListener = actionListener;
        mSuggestsAttrsProvider = suggestsAttrsProvider;
        mInflater = inflater;
        // Runs last, so overrides of provideRootView see the listener, attrs provider and inflater
        // already set.
        mRootView = provideRootView(mInflater, parent);
    }

    public void onViewRecycled() {
    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    @Nullable
    public View provideRootView(@NonNull final LayoutInflater inflater, final ViewGroup parent) {
        final int layoutId = provideRootLayoutId();
        // -1 means no layout; the default provideRootLayoutId returns it.
        if (layoutId != -1) {
            // attachToRoot is false, so the view is returned without being added to parent.
            final View view = inflater.inflate(layoutId, parent, false);
            if (view != null) {
                return view;
            }
            ErrorReporter.report("Holder RootView is not defined");
            return null;
        } else {
            //Provide fake view
            final View view = new View(parent.getContext());
            view.setVisibility(View.GONE);
            return view;
        }
    }

    /**
     * @return @LayoutRes of RootView layout id
     */
    public int provideRootLayoutId() {
        return -1;
    }

    public View getRootView() {
        if (mRootView != null) {
            return mRootView;
        }
        ErrorReporter.report("Not initialized yet!");
        return null;
    }
}
