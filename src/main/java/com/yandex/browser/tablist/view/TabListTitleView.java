/*
 * A rounded header row for the tab list that shows the tab count as a pluralized title and marks
 * itself as an accessibility heading. Like the tab card, it extends its margins outward by the
 * background padding and leaves touch gating and size reporting to a PopupLocation built from its
 * attributes.
 */
package com.yandex.browser.tablist.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.yandex.yazeka.R;

import yads.PopupLocation;

public class TabListTitleView extends FrameLayout implements OverlappingView {

    public final TabListBackgroundHelper mBackgroundHelper;
    public final PopupLocation mContentAreaHelper;
    public final TextView mTextCounterView;

    /**
     * Last count shown. It starts at 0, so a first call to setTabCount(0) returns early and leaves
     * the inflated text in place.
     */
    public int mCount;

    public TabListTitleView(Context context) {
        this(context, null);
    }

    public TabListTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabListTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.tablist_rounded_title_content, this);
        setBackgroundResource(R.drawable.tablist_rounded_item_background);
        Resources resources = context.getResources();

        mTextCounterView = findViewById(R.id.tablist_title_text);

        ViewCompat.setAccessibilityHeading(this, true);

        mBackgroundHelper = new TabListBackgroundHelper(this);
        // The title background color is fixed here, unlike tab cards, whose shape is recolored
        // through setColor.
        int backgroundColor = context.getResources().getColor(R.color.tablist_title_background, null);
        mBackgroundHelper.mShape.setColor(backgroundColor);
        mContentAreaHelper = new PopupLocation(context, attrs);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        Rect padding = mBackgroundHelper.mPadding;
        // Each edge is extended outward by the background padding; the same params object is
        // changed and then passed on.
        margins.setMargins(
                -padding.left,
                -padding.top,
                -padding.right,
                -padding.bottom
        );
        super.setLayoutParams(params);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        return mContentAreaHelper.canHandleTouch(ev) && super.dispatchTouchEvent(ev);
    }

    @Override
    public int getContentHeight() {
        return mContentAreaHelper.contentHeight;
    }

    @Override
    public int getContentWidth() {
        return mContentAreaHelper.contentWidth;
    }

    @Override
    public int getFullHeight() {
        return mContentAreaHelper.fullHeight;
    }

    @Override
    public int getFullWidth() {
        return mContentAreaHelper.fullWidth;
    }

    public void setTabCount(int newCount) {
        // A repeated count returns early, skipping the resource lookups and text updates.
        if (mCount == newCount) return;

        mCount = newCount;

        // The count is both the plural selector and the format argument, so counts such as 1 and 5
        // can select different plural forms. The spoken description and the visible title come
        // from separate plural resources.
        String contentDescription = getResources().getQuantityString(R.plurals.descr_tablist_title_count, mCount, mCount);
        mTextCounterView.setContentDescription(contentDescription);

        String title = getResources().getQuantityString(R.plurals.tablist_rounded_title_count, mCount, mCount);
        mTextCounterView.setText(title);
    }
}
