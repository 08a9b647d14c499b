/*
 * Wraps a textured web render view so it can act as a nested-scrolling child. Every
 * NestedScrollingChild call is forwarded to the child helper held by a
 * NestedScrollViewContainerController, and touch interception and touch handling both go through
 * that controller's handleNestedTouchEvent. The controller is built in the constructor with
 * callbacks into the base view's interception, so it can hand events back to the render view. The
 * current WebContents is cached by setCurrentWebContents and read by canScrollVertically to decide
 * whether an upward scroll is possible.
 */
package com.yandex.browser.webview;

import android.content.Context;
import android.view.MotionEvent;

import androidx.core.view.NestedScrollingChild;

import com.yandex.browser.base.utils.Function;
import com.yandex.browser.content.TexturedRenderView;

import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

public class TexturedContentNestedScrollView extends TexturedRenderView implements NestedScrollingChild {
    /**
     * Set only by setCurrentWebContents and null until then, which canScrollVertically treats as a
     * scroll offset of zero.
     */
    public WebContents mWebContents;

    public final NestedScrollViewContainerController mNestedScrollController;

    public TexturedContentNestedScrollView(final Context context,
            final TexturedRenderView.RenderViewDelegate delegate) {
        super(context, delegate);
        // Both callbacks route an event into the base class's interception rather than this
        // class's override, giving the controller a path to the render view's own gesture
        // handling.
        mNestedScrollController = new NestedScrollViewContainerController(
                context,
                this,
                event -> super.onInterceptTouchEvent((MotionEvent) event),
                event -> super.onInterceptTouchEvent((MotionEvent) event));
    }

    @Override
    public final boolean canScrollVertically(final int direction) {
        // Negative and zero directions take the upward check below; any positive direction returns
        // true without looking at the page.
        if (direction <= 0) {
            // Scrolling up is only possible when the page is not at its top.
            WebContents webContents = getWebContents();
            // A missing WebContents counts as offset 0, so with no page attached an upward scroll
            // reports false; for example, scrollY 120 returns true and scrollY 0 returns false.
            int scrollY = webContents != null
                    ? ((WebContentsImpl) webContents).mRenderCoordinates.getScrollYPixInt()
                    : 0;
            if (scrollY == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean dispatchNestedFling(
            final float velocityX,
            final float velocityY,
            final boolean consumed) {
        return mNestedScrollController.mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(
            final float velocityX,
            final float velocityY) {
        return mNestedScrollController.mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(
            final int dx,
            final int dy,
            final int[] consumed,
            final int[] offsetInWindow) {
        return mNestedScrollController.mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedScroll(
            final int dxConsumed,
            final int dyConsumed,
            final int dxUnconsumed,
            final int dyUnconsumed,
            final int[] offsetInWindow) {
        return mNestedScrollController.mChildHelper.dispatchNestedScroll(
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public WebContents getWebContents() {
        return mWebContents;
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        // Only the touch-type parent (type 0 in the androidx nested scrolling API) is queried,
        // matching startNestedScroll and stopNestedScroll.
        return mNestedScrollController.mChildHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return mNestedScrollController.mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent event) {
        // The lambda lets both the controller and the code below call the base class's
        // interception instead of re-entering this override.
        final Function superIntercept = ev -> super.onInterceptTouchEvent((MotionEvent) ev);
        boolean handled = mNestedScrollController.handleNestedTouchEvent(event, superIntercept);
        if (handled) {
            // Let the base view finish its gesture once the nested scroll takes over.
            superIntercept.apply(MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                    MotionEvent.ACTION_UP, event.getX(), event.getY(), 0));
        }
        return handled;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        // Touch handling hands the controller its own mContentViewEventDispatcher as the callback,
        // where interception passes the base-class interception instead.
        return mNestedScrollController.handleNestedTouchEvent(event,
                mNestedScrollController.mContentViewEventDispatcher);
    }

    @Override
    public void setCurrentWebContents(WebContents contents) {
        // The field is written before the base call, so anything the base call does that reads
        // getWebContents already sees the new contents.
        mWebContents = contents;
        super.setCurrentWebContents(contents);
    }

    @Override
    public void setNestedScrollingEnabled(final boolean enabled) {
        mNestedScrollController.mChildHelper.setNestedScrollingEnabled(enabled);
        // Disabling resets the controller's mScrollProgressState to 1; enabling leaves that state
        // as it was.
        if (!enabled) {
            mNestedScrollController.mScrollProgressState = 1;
        }
    }

    @Override
    public final boolean startNestedScroll(final int axes) {
        // Type 0 is touch, the same type used by stopNestedScroll and hasNestedScrollingParent, so
        // the three calls act on one parent.
        return mNestedScrollController.mChildHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        mNestedScrollController.mChildHelper.stopNestedScroll(0);
    }

}
