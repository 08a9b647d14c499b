/*
 * Reports clicks and long clicks on a horizontal suggest view to a SuggestViewActionListener, with
 * action code 3 for a click and 7 for a long click. Each event builds a new SuggestPosition
 * copying the stored container position, row and column, plus the view's on-screen x and y read at
 * that moment.
 */
package com.yandex.suggest.richview.horizontal;

import android.view.View;

import androidx.annotation.NonNull;

import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.IntentSuggest;
import com.yandex.suggest.mvp.SuggestPosition;

class HorizontalActionListenerAdapter implements View.OnClickListener, View.OnLongClickListener {

    @NonNull
    public final BaseSuggest mSuggest;
    @NonNull
    public final SuggestPosition mPosition;
    @NonNull
    public final SuggestViewActionListener mListener;

    public HorizontalActionListenerAdapter(@NonNull IntentSuggest baseSuggest, @NonNull SuggestPosition suggestPosition, @NonNull SuggestViewActionListener listener) {
        mSuggest = baseSuggest;
        mPosition = suggestPosition;
        mListener = listener;
    }

    @Override
    public final void onClick(View v) {
        int[] onScreenCoords = new int[2];
        // Coordinates are read at event time, so they reflect any scrolling since the listener was
        // created.
        v.getLocationOnScreen(onScreenCoords);
        int objectX = onScreenCoords[0];
        int objectY = onScreenCoords[1];

        SuggestPosition position = new SuggestPosition(
                mPosition.mPositionInContainer, mPosition.mRow, mPosition.mColumn, objectX, objectY);
        mListener.onSuggestAction(3, mSuggest, position, null);
    }

    @Override
    public final boolean onLongClick(View v) {
        int[] onScreenCoords = new int[2];
        v.getLocationOnScreen(onScreenCoords);
        int objectX = onScreenCoords[0];
        int objectY = onScreenCoords[1];

        SuggestPosition position =
                new SuggestPosition(mPosition.mPositionInContainer, mPosition.mRow, mPosition.mColumn, objectX, objectY);
        mListener.onSuggestAction(7, mSuggest, position, null);
        // Returning true consumes the long press, so View does not also deliver a click for it.
        return true;
    }
}
