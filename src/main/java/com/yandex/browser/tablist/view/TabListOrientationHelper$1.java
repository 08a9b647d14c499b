/*
 * Gives TabListLayoutManager its edges and sizes along one axis. classId 1 reads width, left and
 * right padding and margins; every other value reads height, top and bottom. Each method queries
 * the manager at call time, so results follow its current size. TabListLayoutManager builds
 * classId 0 for orientation 1 and classId 1 otherwise.
 */
package com.yandex.browser.tablist.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//! Orientation helper for TabListLayoutManager: classId 0 is vertical, 1 is horizontal.
final public class TabListOrientationHelper$1 extends TabListOrientationHelper {

    /**
     * Any value other than 1 selects the vertical branch.
     */
    final public int classId;


    // Constructors

    public TabListOrientationHelper$1(
            TabListLayoutManager layoutManager,
            final int classId)
    {
        super(layoutManager);
        this.classId = classId;
    }


    @Override
    public int getEndAfterPadding() {
        // For a manager 1000 px tall with 24 px bottom padding, the end is 976.
        switch (classId) {
        default:
            return ((TabListLayoutManager) this.layoutManager).getHeight()
                    - ((RecyclerView.LayoutManager) this.layoutManager).getPaddingBottom();
        case 1:
            return ((TabListLayoutManager) this.layoutManager).getWidth()
                    - ((RecyclerView.LayoutManager) this.layoutManager).getPaddingRight();
        }
    }

    @Override
    public int getStartAfterPadding() {
        switch (classId) {
        default:
            return ((TabListLayoutManager) this.layoutManager).getPaddingTop();
        case 1:
            return ((TabListLayoutManager) this.layoutManager).getPaddingLeft();
        }
    }

    @Override
    public int getExtraLayoutSpace() {
        switch (classId) {
        default:
            return ((TabListLayoutManager) this.layoutManager).getHeight();
        case 1:
            return ((TabListLayoutManager) this.layoutManager).getWidth();
        }
    }

    @Override
    public int getDecoratedEnd(View view) {
        final RecyclerView.LayoutParams lp =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        switch (classId) {
        default:
            // Includes the margin, so the end lies lp.bottomMargin (or lp.rightMargin) past the
            // view's decorated edge.
            return ((RecyclerView.LayoutManager) this.layoutManager).getDecoratedBottom(view) + lp.bottomMargin;
        case 1:
            return ((RecyclerView.LayoutManager) this.layoutManager).getDecoratedRight(view) + lp.rightMargin;
        }
    }

    @Override
    public int getDecoratedStart(View view) {
        final RecyclerView.LayoutParams lp =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        switch (classId) {
        default:
            // Subtracts the top (or left) margin, mirroring getDecoratedEnd.
            return ((RecyclerView.LayoutManager) this.layoutManager).getDecoratedTop(view) - lp.topMargin;
        case 1:
            return ((RecyclerView.LayoutManager) this.layoutManager).getDecoratedLeft(view) - lp.leftMargin;
        }
    }

    @Override
    public int getDecoratedOffset(View view) {
        switch (classId) {
        default:
            // Distance from the view's decorated bottom to the manager's bottom edge, with padding
            // and margin ignored: height 1000 and decorated bottom 700 give 300.
            return ((TabListLayoutManager) this.layoutManager).getHeight()
                    - ((RecyclerView.LayoutManager) this.layoutManager).getDecoratedBottom(view);
        case 1:
            return ((TabListLayoutManager) this.layoutManager).getWidth()
                    - ((RecyclerView.LayoutManager) this.layoutManager).getDecoratedRight(view);
        }
    }
}
