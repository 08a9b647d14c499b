package com.yandex.browser.tabs.fab;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.yazeka.R;

/**
 * Widens a round FAB into a pill that shows a text, and narrows it back. The FAB's width before
 * the first expand is kept as the collapsed width.
 */
public class ExpandHelper {
    public final BaseFabViewProvider mViewProvider;
    public int mInitialWidth = -1;
    public final int mHorizontalPadding;
    public boolean mFabExpanded;

    public ExpandHelper(Resources resources, BaseFabViewProvider viewProvider) {
        mViewProvider = viewProvider;
        mHorizontalPadding = resources.getDimensionPixelSize(R.dimen.bro_fab_tab_content_padding_left)
                + resources.getDimensionPixelSize(R.dimen.bro_fab_tab_content_padding_right);
    }

    public final boolean isFabExpanded() {
        return mFabExpanded;
    }

    /** Shows the text and widens the FAB to hold it; the caller starts the returned animator. */
    public final AnimatorSet expandWithText(String text) {
        View fab = mViewProvider.getView();
        TextView textView = mViewProvider.getTextView();
        if (mInitialWidth < 0) {
            mInitialWidth = fab.getWidth();
        }
        int targetWidth = mInitialWidth;
        AnimatorSet set = new AnimatorSet();
        if (textView != null) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
            targetWidth += (int) textView.getPaint().measureText(text) + mHorizontalPadding;
            set.playTogether(widthAnimator(fab, fab.getWidth(), targetWidth),
                    ObjectAnimator.ofFloat(textView, View.ALPHA, 0f, 1f));
        } else {
            set.playTogether(widthAnimator(fab, fab.getWidth(), targetWidth));
        }
        mFabExpanded = true;
        return set;
    }

    /** Narrows the FAB back to its collapsed width and hides the text at the end. */
    public final AnimatorSet collapse() {
        View fab = mViewProvider.getView();
        TextView textView = mViewProvider.getTextView();
        AnimatorSet set = new AnimatorSet();
        int targetWidth = mInitialWidth < 0 ? fab.getWidth() : mInitialWidth;
        if (textView != null) {
            set.playTogether(widthAnimator(fab, fab.getWidth(), targetWidth),
                    ObjectAnimator.ofFloat(textView, View.ALPHA, textView.getAlpha(), 0f));
        } else {
            set.playTogether(widthAnimator(fab, fab.getWidth(), targetWidth));
        }
        mFabExpanded = false;
        return set;
    }

    /** Puts the FAB back to its collapsed width at once, with the text hidden. */
    public final void reset() {
        View fab = mViewProvider.getView();
        if (mInitialWidth >= 0) {
            setWidth(fab, mInitialWidth);
        }
        TextView textView = mViewProvider.getTextView();
        if (textView != null) {
            textView.setAlpha(0f);
            textView.setVisibility(View.GONE);
        }
        mFabExpanded = false;
    }

    private static ValueAnimator widthAnimator(View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> setWidth(view, (Integer) animation.getAnimatedValue()));
        return animator;
    }

    private static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            view.setLayoutParams(params);
        }
    }
}
