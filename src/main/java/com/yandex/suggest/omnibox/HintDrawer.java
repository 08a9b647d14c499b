/*
 * Chooses which placeholder text the omnibox edit draws: the first string from the hint list that
 * fits the view's inner area. The constructor resolves the resource ids to strings and clears the
 * view's own hint, so only OmniboxEditText.onDraw shows mCurrentHint. OmniboxEditText calls
 * remeasureHints again whenever its size or text size changes.
 */
package com.yandex.suggest.omnibox;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

class HintDrawer {

    public static final int[] DEFAULT_HINT_LIST = {R.string.suggest_omnibox_placeholder, R.string.suggest_omnibox_placeholder_short};

    public final TextView mView;
    public final String[] mHints;

    public boolean mShowHint = true;

    @Nullable
    public String mCurrentHint;

    public final int mHintShift;
    public HintDrawer(final TextView view, final int[] hintList) {
        mView = view;
        mHintShift = mView.getResources().getDimensionPixelSize(R.dimen.suggest_omnibox_cursor_width);
        view.setHint("");

        final Context context = view.getContext();
        // An empty id array falls back to the two default strings.
        final int[] hint1 = hintList.length > 0 ? hintList : DEFAULT_HINT_LIST;
        final List<String> hint2 = new ArrayList<String>();
        for (final int resId : hint1) {
            hint2.add(context.getString(resId));
        }
        mHints = hint2.toArray(new String[0]);
        remeasureHints();
    }

    public final void remeasureHints() {
        final TextView view = mView;
        final int viewWidth = view.getWidth() - mHintShift - view.getPaddingLeft() - view.getPaddingRight();
        final int maxLines = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / view.getLineHeight();

        String matchingHint = null;
        for (final String hintSrc : mHints) {
            final float measure = view.getPaint().measureText(hintSrc);
            // Fractional line count: a 450 px hint in 200 px gives 2.25, so with room for 2 lines
            // it is skipped and the next hint is tried. If no hint fits, mCurrentHint becomes null
            // and no hint is drawn.
            final float lineCount = measure / viewWidth;
            if (maxLines >= lineCount) {
                matchingHint = hintSrc;
                break;
            }
        }

        mCurrentHint = matchingHint;
    }

}
