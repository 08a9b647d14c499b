package com.yandex.delegateviewgroup;

import kotlin.Pair;

/** Measures and lays out the children of a DelegateViewGroup in its place. */
public interface LayoutDelegate {
    void onLayout(DelegateViewGroup group, int left, int top, int right);

    /** The group's measured width and height, as View.setMeasuredDimension takes them. */
    Pair<Integer, Integer> onMeasure(DelegateViewGroup group, int widthMeasureSpec, int heightMeasureSpec);
}
