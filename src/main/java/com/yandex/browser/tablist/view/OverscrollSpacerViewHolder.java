/*
 * Sizes a blank spacer item that follows the tabs, so the list can scroll past its last tab. Its
 * length along the scroll axis is the parent size minus two tab content sizes. Orientation 0 works
 * on width and any other value on height. The size is recomputed whenever the parent size or the
 * bound item changes.
 */
package com.yandex.browser.tablist.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yandex.yazeka.R;


public final class OverscrollSpacerViewHolder extends BaseViewHolder {
    public final TabListRoundedTabGuidelines mGuidelines;
    public final int mOrientation;
    public OverscrollSpacerItem mOverscrollSpacerItem = new OverscrollSpacerItem();

    public OverscrollSpacerViewHolder(LinearLayout linearLayout, int orientation, TabListRoundedTabGuidelines guidelines, GestureController gestureController) {
        super(linearLayout, gestureController);
        this.mOrientation = orientation;
        this.mGuidelines = guidelines;
    }

    @Override
    public final void applyParentSize(int parentWidth, int parentHeight) {
        mParentHeight = parentHeight;
        mParentWidth = parentWidth;
        updateLayoutParams();
    }

    @Override
    public final void onBind(int position, Object item) {
        this.mOverscrollSpacerItem = (OverscrollSpacerItem) item;
        updateLayoutParams();
    }

    public final void updateLayoutParams() {
        View itemView = mItemView;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // A view that has not been laid out has no params yet, so fresh ones are built from the
        // parent size. They are applied below only if the spacer gets a positive size.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(mParentWidth, mParentHeight);
        }

        int offsetSize;
        if (mOrientation == 0) {
            offsetSize = itemView.getResources().getDimensionPixelSize(R.dimen.tablist_tab_content_area_width);
        } else {
            offsetSize = mGuidelines.resources.getDimensionPixelSize(R.dimen.tablist_rounded_tab_content_area_height);
        }

        // The spacer takes the parent size minus two tab sizes.
        int doubleSize = offsetSize * 2;

        int parentSize = mOrientation == 0 ? mParentWidth : mParentHeight;
        // Example: a 1000px parent with 300px tabs gives 1000 - 600 = 400px, while a 500px parent
        // gives 0.
        int calculatedParentSize = parentSize > doubleSize ? parentSize - doubleSize : 0;

        // A zero size leaves the current params untouched, so the view keeps whatever size it had
        // before.
        if (calculatedParentSize == 0) {
            return;
        }

        if (mOrientation == 0) {
            lp.width = calculatedParentSize;
        } else {
            lp.height = calculatedParentSize;
        }
        itemView.setLayoutParams(lp);
    }
}
