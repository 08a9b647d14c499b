/*
 * Base view holder for a list row that shows a single suggestion. bindSuggest stores the
 * suggestion and its position, then attaches a root click listener that reports action 0 with them
 * to the action listener. onDelete reports deletions as action 1 or 2 with an updated row. The
 * image callbacks and setImageLoader are empty hooks for subclasses. bindSuggest needs the root
 * view to be set first.
 */
package com.yandex.suggest.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.image.SuggestImage;
import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.mvp.SuggestPosition;

import yads.ErrorReporter;

public abstract class BaseSingleViewHolder<T extends BaseSuggest> extends BaseSuggestViewHolder<T> {

    @Nullable
    public SuggestHighlighter mSuggestHighlighter;
    public T mSuggest;

    @Override
    public final int getHolderType() {
        // Final, so every subclass reports the same holder type.
        return 1;
    }

    public void setImageLoader(@Nullable final SuggestImageLoader imageLoader) {
    }

    /**
     * True only for ContextSearchTextViewHolder and its subclasses, which override this.
     */
    public boolean isIconBoundByHolder() {
        return false;
    }

    /**
     * Default implementation of setRootClickListener. Called from bindSuggest.
     */
    public void setRootClickListener(final View dependentView) {
        dependentView.setOnClickListener(v -> {
            // The listener is read into a local once and checked when the click happens, so a
            // holder with no listener ignores clicks.
            final SuggestViewActionListener actionListener = mActionListener;
            if (actionListener != null) {
                actionListener.onSuggestAction(0, mSuggest, mPosition, getUiName());
            }
        });
    }

    public void onSuggestImageFinished(@Nullable final SuggestImage image) {
    }

    public void onSuggestImageLoadStart() {
    }

    public void onSuggestImageError() {
    }

    /**
     * @return UI name passed to the action listener, or null.
     */
    public String getUiName() {
        return null;
    }

    public void bindSuggest(@Nullable final String query,
                            final T suggest,
                            final SuggestPosition position) {
        // Without a root view, the error is reported and the suggestion and position stay
        // unchanged.
        if (mRootView == null) {
            ErrorReporter.report("Not initialized yet");
        } else {
            mPosition = position;
            mSuggest = suggest;
            // The lambda reads mSuggest and mPosition at click time, so rebinding changes what a
            // later click reports.
            setRootClickListener(mRootView);
        }
    }

    public CharSequence getHighlightedText(@Nullable final String query,
                                           @NonNull final BaseSuggest suggest) {
        // With no highlighter, the suggestion's plain text is shown.
        return mSuggestHighlighter != null
                ? mSuggestHighlighter.getHighlightedTextBy(query, suggest, highlightSuggest -> highlightSuggest.mText)
                : suggest.mText;
    }

    public final void onDelete(final int row, final int deleteType) {
        // Type 0 is ignored, 1 maps to action 1, and any other value, for example 5, maps to
        // action 2.
        if (deleteType == 0) {
            return;
        }

        final int actionId;
        if (deleteType == 1) {
            actionId = 1;
        } else {
            actionId = 2;
        }

        // The given row replaces the bound position's row, while its container index and column
        // are kept.
        mActionListener.onSuggestAction(actionId, mSuggest, new SuggestPosition(mPosition.mPositionInContainer, row, mPosition.mColumn), getUiName());
    }

    public static SuggestPosition wrapWithCoordinates(final SuggestPosition pos, final View rootView) {
        int[] coords = new int[2];
        // Fills coords with the view's on-screen x in coords[0] and y in coords[1].
        rootView.getLocationOnScreen(coords);
        return new SuggestPosition(pos.mPositionInContainer, pos.mRow, pos.mColumn, coords[0], coords[1]);
    }
}
