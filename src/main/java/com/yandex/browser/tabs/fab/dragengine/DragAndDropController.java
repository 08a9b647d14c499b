/*
 * Tracks a floating button being dragged and decides whether its shadow overlaps the drop area.
 * isFabInsideDropArea shrinks the shadow bounds by content paddings, which are read once from
 * resources, and tests them against the drop area view's position and size. processEndImpl ends an
 * active drag: it detaches the touch listener, hides the drag area, fades the drop area out, tells
 * the Fab whether it ended inside and resets the state. The controller registers itself for
 * activity callbacks, so pausing the activity also ends a drag.
 */
package com.yandex.browser.tabs.fab.dragengine;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.ui.animators.AlphaAnimatorListener;
import com.yandex.browser.tabs.fab.Fab;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.xplat.payment.sdk.ExternalError;
import com.yandex.yazeka.R;

public final class DragAndDropController implements ActivityPauseResume {
    public final DragAreaViewProvider mDragAreaViewProvider;
    public final ExternalError mDropAreaViewController;
    @Nullable public Fab mFab;
    /**
     * Filled once in the constructor with the window's visible display frame and not refreshed
     * afterwards.
     */
    public final Rect mVisibleRect = new Rect();
    public final int[] mOriginPosition = new int[2];
    public final int[] mShadowPosition = new int[2];
    /**
     * isFabInsideDropArea reads this as the shadow's current bounds; nothing in this class writes
     * it.
     */
    public final RectF mShadowBoundsUnderTouch = new RectF();
    public final Rect mShadowRect = new Rect();
    public final Rect mDropAreaRect = new Rect();
    public int mShadowWidth;
    public int mShadowHeight;
    public final int mContentPaddingLeft;
    public final int mContentPaddingTop;
    public final int mContentPaddingRight;
    public final int mContentPaddingBottom;

    /**
     * 0 means no drag is active; processEndImpl returns early on 0 and sets it back to 0 when it
     * finishes.
     */
    public int mState = 0;
    /**
     * Passed to Fab.stopDrag when the drag ends, then cleared.
     */
    public boolean mWasInside;

    public DragAndDropController(
            final YandexBrowserMainActivity mainActivity,
            final DragAreaViewProvider dragAreaViewProvider,
            final ExternalError dropAreaViewController,
            final ActivityCallbackDispatcher activityCallbackDispatcher
    ) {
        mDragAreaViewProvider = dragAreaViewProvider;
        mDropAreaViewController = dropAreaViewController;

        mainActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(mVisibleRect);

        Resources resources = mainActivity.getResources();
        mContentPaddingLeft = resources.getDimensionPixelSize(R.dimen.bro_fab_tab_content_padding_left);
        mContentPaddingTop = resources.getDimensionPixelSize(R.dimen.bro_fab_tab_content_padding_top);
        mContentPaddingRight = resources.getDimensionPixelSize(R.dimen.bro_fab_tab_content_padding_right);
        mContentPaddingBottom = resources.getDimensionPixelSize(R.dimen.bro_fab_tab_content_padding_bottom);

        // Registering here is what lets onActivityPause end a drag that is in progress.
        activityCallbackDispatcher.addListener(this);

    }

    public final boolean isFabInsideDropArea() {
        // Shrinks the shadow by the content paddings, and the int casts truncate fractions. For
        // example, bounds 10,20,110,120 with every padding 8 give 18,28,102,112.
        mShadowRect.set((int) (mShadowBoundsUnderTouch.left + mContentPaddingLeft),
                (int) (mShadowBoundsUnderTouch.top + mContentPaddingTop),
                (int) (mShadowBoundsUnderTouch.right - mContentPaddingRight),
                (int) (mShadowBoundsUnderTouch.bottom - mContentPaddingBottom)
        );

        final View dropAreaView = mDragAreaViewProvider.getView().findViewById(R.id.bro_tab_fab_drop_area);
        // getX and getY are relative to the parent and include translation, so the drop rectangle
        // is in the parent's coordinates.
        int xx = (int) dropAreaView.getX();
        int yy = (int) dropAreaView.getY();
        mDropAreaRect.set(xx, yy, xx + dropAreaView.getWidth(),
                yy + dropAreaView.getHeight());
        // Rect.intersect returns true on overlap and also overwrites mDropAreaRect with the
        // intersection, so the rectangle is rebuilt on every call.
        return mDropAreaRect.intersect(mShadowRect);
    }

    @Override
    public final void onActivityPause() {
        processEndImpl();
    }

    public final void processEndImpl() {
        // Returning when idle makes repeated calls, such as a pause after a normal end, do
        // nothing.
        if (mState == 0) {
            return;
        }

        final View dragAreaView = mDragAreaViewProvider.getView();
        dragAreaView.setOnTouchListener(null);
        dragAreaView.setVisibility(View.GONE);

        // The drop area here is found through the drop area controller's message cast to
        // DragAreaViewProvider, not through mDragAreaViewProvider as in isFabInsideDropArea.
        final View dropAreaView = ((DragAreaViewProvider) mDropAreaViewController.getMessage()).getView()
                .findViewById(R.id.bro_tab_fab_drop_area);
        dropAreaView.animate()
                .setDuration(100L)
                .alpha(0.0f)
                .setListener(new AlphaAnimatorListener(1, dropAreaView))
                .start();

        // mFab is cleared after stopDrag so the same Fab is not told twice.
        if (mFab != null) {
            mFab.stopDrag(mWasInside);
            mFab = null;
        }

        mWasInside = false;
        mState = 0;

    }
}
