package com.yandex.yazeka.browsercontrols.bottom.standard;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import coil.util._Lifecycles;

/**
 * Puts the external title above the bottom controls once they are laid out. Moved, body
 * unchanged, out of ru.yandex.searchlib.util.GlobalLayoutListener (kind 3).
 */
public final class YazekaExternalTitleViewProvider$BottomMarginListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final YazekaExternalTitleViewProvider listener;
    public final View view;

    public YazekaExternalTitleViewProvider$BottomMarginListener(YazekaExternalTitleViewProvider listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        YazekaExternalTitleViewProvider yazekaExternalTitleViewProvider = this.listener;
        // The bottom margin is the bottom controls' height plus 10dp; it is applied only
        // to FrameLayout params, and only once.
        int height = ((VisibilityObservableLinearLayout) yazekaExternalTitleViewProvider.bottomControlViewProvider.getBinding().rootView).getHeight() + _Lifecycles.dpToPx(10);
        ViewGroup.LayoutParams layoutParams = ((LinearLayout) yazekaExternalTitleViewProvider.getBinding().rootView).getLayoutParams();
        FrameLayout.LayoutParams layoutParams2 = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
        if (layoutParams2 != null) {
            layoutParams2.bottomMargin = height;
            ((LinearLayout) yazekaExternalTitleViewProvider.getBinding().rootView).setLayoutParams(layoutParams2);
        }
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
