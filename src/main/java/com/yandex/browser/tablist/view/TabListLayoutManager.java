/*
 * Lays out the tab list as a reversed linear list whose user scrolling can be switched off. While
 * attached to a RecyclerView it installs a child drawing order callback, an item decoration and a
 * HierarchyListener. The listener keeps mViewsInDrawingOrder sorted by adapter position as
 * children attach and detach. The listener and each layout pass reset the cached
 * mDrawingOrderIndices to null. Measuring first gives each BaseViewHolder the parent's inner size
 * and reuses an earlier measurement when it still fits the new specs. Axis-specific sizes come
 * from a TabListOrientationHelper that is replaced whenever the orientation changes.
 */
package com.yandex.browser.tablist.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.chatlist.UtilsKt;
import com.yandex.morda.div2.Div2CardSpec;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import yads.j80;

//! Tab list layout manager.
public class TabListLayoutManager extends LinearLayoutManager {

    //! NOTE: Can be null
    public RecyclerView mRecyclerView;

    /**
     * Vertical helper (classId 0) for orientation 1 and horizontal otherwise; rebuilt in
     * setOrientation.
     */
    public TabListOrientationHelper mOrientationHelper;
    /**
     * When false, both canScroll methods report false, which also changes the measure specs built
     * for children along the list axis.
     */
    public boolean mUserScrollEnabled = true;
    /**
     * Cached drawing order; null marks it stale, set after each layout, each child attach or
     * detach, and on detach from the window.
     */
    public int[] mDrawingOrderIndices;
    public final Context mContext;
    public final TabListLayoutManager$HierarchyListener mHierarchyListener;
    public final Div2CardSpec mChildDrawingOrderCallback;
    public final j80 mOverlappingItemDecorator;
    /**
     * Kept in descending adapter position, with views lacking a position at the front: attaching
     * position 4 to [5, 3] gives [5, 4, 3].
     */
    public final ArrayList mViewsInDrawingOrder;
    /**
     * Reused for every measurement to receive the child's decoration insets without allocating.
     */
    public final Rect mTmpRect;


    public static boolean isMeasurementUpToDate(int childSize, int spec, int dimension) {
        final int specMode = View.MeasureSpec.getMode(spec);
        final int specSize = View.MeasureSpec.getSize(spec);
        // A positive dimension is a fixed size from the layout params and must match exactly;
        // MATCH_PARENT and WRAP_CONTENT are negative and skip this check.
        if (dimension > 0 && childSize != dimension) {
            return false;
        }
        // For a child 100 px wide, AT_MOST 120 counts as up to date and EXACTLY 120 does not; an
        // unknown mode counts as stale.
        switch (specMode) {
            case View.MeasureSpec.UNSPECIFIED:
                return true;
            case View.MeasureSpec.AT_MOST:
                return specSize >= childSize;
            case View.MeasureSpec.EXACTLY:
                return specSize == childSize;
        }
        return false;
    }

    public TabListLayoutManager(YandexBrowserMainActivity context, int orientation) {
        // The third argument turns on reverseLayout.
        super(context, orientation, true);
        mTmpRect = new Rect();
        mViewsInDrawingOrder = new ArrayList();
        mChildDrawingOrderCallback = new Div2CardSpec(this, 1);
        mHierarchyListener = new TabListLayoutManager$HierarchyListener(this);
        mOverlappingItemDecorator = new j80(1);
        mOrientationHelper = orientation == 1
                ? new TabListOrientationHelper$1(this, 0)
                : new TabListOrientationHelper$1(this, 1);
        mUserScrollEnabled = true;
        mContext = context;
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        // The extra space is the manager's whole current height (vertical) or width (horizontal).
        return mOrientationHelper.getExtraLayoutSpace();
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(
            RecyclerView.Recycler recycler,
            RecyclerView.State state)
    {
        super.onLayoutChildren(recycler, state);
        mDrawingOrderIndices = null;
    }

    @Override
    public void setOrientation(final int orientation) {
        mOrientationHelper = orientation == 1
                ? new TabListOrientationHelper$1(this, 0)
                : new TabListOrientationHelper$1(this, 1);
        super.setOrientation(orientation);
    }

    public int getItemViewOffset() {
        if (mRecyclerView == null) {
            return 0;
        }
        // Only a completely visible item is measured; when no holder is found, the dimension
        // resources give the size instead.
        final int firstVisibleItemPosition = findFirstCompletelyVisibleItemPosition();
        final RecyclerView.ViewHolder firstVisibleViewHolder =
                mRecyclerView.findViewHolderForLayoutPosition(firstVisibleItemPosition);
        final int orientation = getOrientation();
        if (firstVisibleViewHolder == null) {
            // View is not visible, but we still need to calculate something
            if (orientation == RecyclerView.VERTICAL) {
                return mContext.getResources()
                        .getDimensionPixelSize(R.dimen.tablist_tab_full_height);
            } else {
                return mContext.getResources()
                        .getDimensionPixelSize(R.dimen.tablist_tab_full_width);
            }
        }
        final View view = firstVisibleViewHolder.itemView;
        if (orientation == RecyclerView.VERTICAL) {
            // Adds the padding on both sides along the list axis to the view's size.
            return view.getHeight() + view.getPaddingBottom() + view.getPaddingTop();
        } else {
            return view.getWidth() + view.getPaddingStart() + view.getPaddingEnd();
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return mUserScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return mUserScrollEnabled && super.canScrollVertically();
    }

    @Override
    public void measureChildWithMargins(View child, int parentWidthUsed, int parentHeightUsed) {
        if (mRecyclerView != null) {
            final int parentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            final int parentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            // Every child holder must be a BaseViewHolder, or this cast throws; it gets the inner
            // size before its spec is built.
            final BaseViewHolder tabHelper =
                    (BaseViewHolder) mRecyclerView.getChildViewHolder(child);
            tabHelper.applyParentSize(parentWidth, parentHeight);
        }
        final Rect tmpRect = mTmpRect;
        calculateItemDecorationsForChild(child, tmpRect);
        // Decoration insets count only horizontally and only in vertical orientation; vertical
        // insets are never subtracted.
        final int widthUsed = (getOrientation() == LinearLayoutManager.VERTICAL)
                ? tmpRect.left + tmpRect.right
                : 0;
        final int heightUsed = 0;
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Passing canScrollHorizontally() (and canScrollVertically() below) means that disabling
        // user scroll makes the scroll axis measure as a fixed, non-scrolling one.
        final int widthSpec = getChildMeasureSpec(
                getWidth(),
                getWidthMode(),
                widthUsed + lp.leftMargin + lp.rightMargin,
                lp.width,
                canScrollHorizontally());
        final int heightSpec = getChildMeasureSpec(
                getHeight(),
                getHeightMode(),
                heightUsed + lp.topMargin + lp.bottomMargin,
                lp.height,
                canScrollVertically());
        // Skips re-measuring when no layout was requested and the current size still satisfies
        // both specs.
        if (!child.isLayoutRequested() && isMeasurementCacheEnabled() &&
                isMeasurementUpToDate(child.getWidth(), widthSpec, lp.width) &&
                isMeasurementUpToDate(child.getHeight(), heightSpec, lp.height)) {
            return;
        }
        child.measure(widthSpec, heightSpec);
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        boolean notAttached = mRecyclerView == null;
        // Only one RecyclerView at a time; everything set here is undone in onDetachedFromWindow.
        UtilsKt.assertTrue("Already attached to RecyclerView", notAttached);
        mRecyclerView = recyclerView;
        recyclerView.setChildDrawingOrderCallback(mChildDrawingOrderCallback);
        mRecyclerView.addOnChildAttachStateChangeListener(mHierarchyListener);
        mRecyclerView.addItemDecoration(mOverlappingItemDecorator);
    }

    @Override
    public void onDetachedFromWindow(
            RecyclerView recyclerView,
            RecyclerView.Recycler recycler)
    {
        UtilsKt.assertNotNull(mRecyclerView, "Not attached to RecyclerView");
        super.onDetachedFromWindow(recyclerView, recycler);
        mRecyclerView.setChildDrawingOrderCallback(null);
        mRecyclerView.removeOnChildAttachStateChangeListener(mHierarchyListener);
        mRecyclerView.removeItemDecoration(mOverlappingItemDecorator);
        // With the listener removed it will see no further detaches, so the list is emptied here;
        // nulling mRecyclerView lets the next attach pass its assertion.
        mViewsInDrawingOrder.clear();
        mDrawingOrderIndices = null;
        mRecyclerView = null;
    }

}
