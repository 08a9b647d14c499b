/*
 * Lays out the active omnibox row as a ViewGroup that places visible children side by side from
 * the left padding, each centred vertically. In measuring, the image-search button, then the
 * search icon, then the edit field are each measured against the width left after the earlier ones
 * and their own margins. Any width still left over is added to the edit field. The three views are
 * found by id after inflation, or in onMeasure if that lookup has not run. Children carry
 * FrameLayout params so that their margins and gravity can be read.
 */
package com.yandex.browser.omnibox.active.tablet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yandex.yazeka.R;

public class FastOmniboxLayout extends ViewGroup {
    /**
     * Along with the next two fields, it must resolve to an existing child, because onMeasure
     * reads the visibility of all three without a null check.
     */
    public View mButtonImageSearch;
    public View mOmniboxEditText;
    public View mSearchIcon;

    public FastOmniboxLayout(Context context) {
        super(context);
    }

    public FastOmniboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastOmniboxLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override // android.view.View
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.mOmniboxEditText = findViewById(R.id.bro_omnibox_active_bar_field);
        int width = this.mOmniboxEditText.getLayoutParams().width;
        this.mSearchIcon = findViewById(R.id.bro_facelift_omnibox_search_icon);
        this.mButtonImageSearch = findViewById(R.id.bro_facelift_omnibox_button_image_search);
    }

    @Override // android.view.ViewGroup
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // FrameLayout params let XML gravity and margins be parsed; children added with other
        // params would fail the casts in onLayout and onMeasure.
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int paddingLeft = getPaddingLeft();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // 8 is View.GONE; gone children take no space and leave the cursor where it is.
            if (childAt.getVisibility() != 8) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                // The left margin is added to the cursor before the child is placed.
                paddingLeft += marginLayoutParams.leftMargin;
                int measuredWidth = childAt.getMeasuredWidth();
                int measuredHeight = childAt.getMeasuredHeight();
                // Centred within the layout's full height, ignoring vertical padding and margins;
                // for example, height 56 and a child 24 tall give a top of 16.
                int childTop = ((b - t) - measuredHeight) / 2;
                int gravity = ((FrameLayout.LayoutParams) childAt.getLayoutParams()).gravity;
                if (gravity == -1 || (Gravity.getAbsoluteGravity(gravity, childAt.getLayoutDirection()) & 7) != 8388613) {
                    childAt.layout(paddingLeft, childTop, paddingLeft + measuredWidth, childTop + measuredHeight);
                    // The cursor moves past the child's width and right margin; for example,
                    // cursor 16, width 48 and right margin 8 put the next child's start at 72
                    // before its own left margin.
                    paddingLeft = paddingLeft + measuredWidth + marginLayoutParams.rightMargin;
                } else {
                    int paddingRight = (r - l) - getPaddingRight();
                    childAt.layout(paddingRight - measuredWidth, childTop, paddingRight, childTop + measuredHeight);
                }
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View.onMeasure sets this layout's own size from the specs; children are measured only in
        // the steps below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Repeats the onFinishInflate lookup when the layout is measured before that lookup has
        // run.
        if (this.mOmniboxEditText == null) {
            this.mOmniboxEditText = findViewById(R.id.bro_omnibox_active_bar_field);
            int width = this.mOmniboxEditText.getLayoutParams().width;
            this.mSearchIcon = findViewById(R.id.bro_facelift_omnibox_search_icon);
            this.mButtonImageSearch = findViewById(R.id.bro_facelift_omnibox_button_image_search);
        }
        // The starting width is the measured width minus left padding plus right padding; for
        // example, 400 wide with padding 16 and 8 gives 392.
        int paddingLeft = getMeasuredWidth() - (getPaddingLeft() - getPaddingRight());
        // Measured in this fixed order, so the edit field gets only what the two buttons leave.
        for (View view : new View[]{this.mButtonImageSearch, this.mSearchIcon, this.mOmniboxEditText}) {
            if (view.getVisibility() != 8) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                int horizontalMargins = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                int availableWidth = paddingLeft - horizontalMargins;
                // 1073741824 is MeasureSpec.EXACTLY. measureChild still subtracts this layout's
                // horizontal padding and applies the child's own layout width, so a wrap_content
                // child is limited to, not forced to, that width.
                measureChild(view, View.MeasureSpec.makeMeasureSpec(availableWidth, 1073741824), heightMeasureSpec);
                // Continuing the example, a button with 8 of margins and width 48 leaves 336, and
                // a 24-wide icon with no margins leaves 312.
                paddingLeft = availableWidth - view.getMeasuredWidth();
            }
        }
        // Only a positive remainder widens the edit field; zero or a negative remainder keeps its
        // earlier measurement.
        if (paddingLeft > 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) this.mOmniboxEditText.getLayoutParams();
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.mOmniboxEditText.getMeasuredWidth() + paddingLeft, 1073741824);
            int editTextPaddingLeft = this.mOmniboxEditText.getPaddingLeft();
            // With -1 (MATCH_PARENT) as the child dimension, the width becomes exactly the
            // measured width plus the leftover, minus the field's own horizontal padding. For
            // example, 200 plus 112 with paddings of 12 and 12 gives 288. The height follows the
            // field's layout height against the parent height spec.
            this.mOmniboxEditText.measure(ViewGroup.getChildMeasureSpec(makeMeasureSpec, this.mOmniboxEditText.getPaddingRight() + editTextPaddingLeft, -1), ViewGroup.getChildMeasureSpec(heightMeasureSpec, this.mOmniboxEditText.getPaddingBottom() + this.mOmniboxEditText.getPaddingTop(), marginLayoutParams2.height));
        }
    }
}
