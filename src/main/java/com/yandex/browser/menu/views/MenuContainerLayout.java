/*
 * Frame layout that inflates the menu container layout into itself and keeps its inner
 * LinearLayout of items, plus state that MenuScrollView reads while measuring and laying out: the
 * child to scroll to first, whether the list holds a separator, and a height predictor created
 * lazily on first measure.
 */
package com.yandex.browser.menu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.yazeka.R;

import melvirix.render.Measures;

public class MenuContainerLayout extends FrameLayout {
    public final LinearLayout mInnerContainer;
    public View mFirstFullyHighlightedChild;
    public boolean mHasSeparator;
    public Measures mMeasuredHeightPredictor;

    public MenuContainerLayout(Context context) {
        this(context, null);
    }

    public MenuContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.bro_menu_container, this, true);
        mInnerContainer = (LinearLayout) ViewUtils.findViewById(R.id.bro_custo_menu_regular, this);
    }

    /**
     * Returns -1 when no child is set, the value MenuScrollView checks before scrolling; otherwise
     * the child's top relative to its parent, which is only meaningful after layout.
     */
    public int getInitialScrollPosition() {
        return mFirstFullyHighlightedChild == null ? -1 : mFirstFullyHighlightedChild.getTop();
    }
}
