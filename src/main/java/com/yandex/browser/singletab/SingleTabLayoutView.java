/*
 * Hosts one standalone tab's rendered web contents and derives surface, content and keyboard
 * rectangles from the view size, system insets and top and bottom margins. onLayout,
 * setBottomOffset and setTopMargin recompute the areas with updateAreas, lay out the surface, then
 * resize the web contents and browser controls in adjustWebContentsSize; fitSystemWindows stores
 * insets and requests a layout. onActivityCreateWithNative sets the native flag and
 * onReadyToRender sets the surface flag; touches are dropped until the surface is ready. Activity
 * destroy notifies lifecycle observers before and after shutdown, and key events pass through a
 * back-key consumer.
 */
package com.yandex.browser.singletab;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.popup.TextBubbleManager;
import com.yandex.browser.render.RenderView;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.RenderViewLifecycleDispatcher;
import com.yandex.browser.tabs.RenderViewLifecycleObserver;
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

import org.chromium.base.ObserverList;
import org.chromium.components.embedder_support.view.ContentView;
import org.chromium.ui.base.WindowAndroid;

public final class SingleTabLayoutView
        extends RenderView implements ActivityCreateWithNative, ActivityDestroy {

    public final WindowAndroid mWindowAndroid;

    public final RenderViewLifecycleDispatcher mRenderViewLifecycleDispatcher;

    public final FeaturesCommon mInsetsController;

    /**
     * Kind 0 makes the consumer cast this view back and call superDispatchKeyEvent, so its
     * fallback skips this class's dispatchKeyEvent override.
     */
    public final BackKeyEventConsumer mBackKeyEventConsumer = new BackKeyEventConsumer(this, 0);

    /**
     * Holds the view's own size at origin 0,0; while it is empty no layout has happened yet, and
     * several updates are skipped.
     */
    public final Rect mFullArea = new Rect();

    public final Rect mSurfaceArea = new Rect();

    /**
     * Content area: full area minus the top, left and right insets, with the top margin added and
     * the bottom margin removed, but the bottom inset is not subtracted.
     */
    public final Rect mContentArea = new Rect();

    /**
     * Keyboard area: like the content area but minus the bottom inset and never the bottom margin;
     * a content bottom below this bottom is read as a visible keyboard.
     */
    public final Rect mKeyboardArea = new Rect();

    public final Optional<TextBubbleManager> mTextBubbleManager;
    /**
     * Margins apply only when the window lacks FLAG_FULLSCREEN.
     */
    public int mTopMarginSize;
    public int mBottomMarginSize;

    public StandaloneTab mActiveTab;
    public boolean mNativeInitialized;
    public boolean mSurfaceInitialized;
    /**
     * Read once at construction; used as the bottom controls height and subtracted in prerender
     * sizing.
     */
    public final int mBottomControlsSize;
    /**
     * Guards adjustWebContentsSize against nested calls while it resizes and lays out the content
     * view.
     */
    public boolean mIsInKeyboardUpdate;

    public SingleTabLayoutView(
            final Activity activity,
            ActiveWebContents activeWebContents,
            SingleTabBrowserControlsSize browserControlsSize,
            WindowAndroid windowAndroid,
            RenderViewLifecycleDispatcher renderViewLifecycleDispatcher,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            Optional<TextBubbleManager> textBubbleManager
    ) {
        super(activity, activeWebContents);

        mBottomControlsSize = browserControlsSize.getBottomControlsSize();
        mTopMarginSize = 0;

        mWindowAndroid = windowAndroid;
        mRenderViewLifecycleDispatcher = renderViewLifecycleDispatcher;
        mInsetsController = new FeaturesCommon(activity);
        mTextBubbleManager = textBubbleManager;

        // Registering here is what routes onActivityCreateWithNative and onActivityDestroy to this
        // view.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return mBackKeyEventConsumer.consumeOrCallSuper(this, event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Returns false, so the touch is unhandled, until the first onReadyToRender, and again
        // after destroy clears the flag.
        return mSurfaceInitialized && super.dispatchTouchEvent(event);
    }

    @Override
    public final void onReadyToRender() {
        super.onReadyToRender();

        if (!mSurfaceInitialized) {
            mSurfaceInitialized = true;
        }
    }

    @Override
    public final void onActivityDestroy() {
        // Observers are notified from the last one; entries removed during iteration are null.
        ObserverList observerList = mRenderViewLifecycleDispatcher.observerList;
        // Raising the depth before the loop is what keeps removals during callbacks from shifting
        // indexes; the depth must be lowered by the helper call after the loop.
        observerList.mIterationDepth++;
        ArrayList observers = observerList.mObservers;
        for (int i = observers.size() - 1; i >= 0; i--) {
            Object observer = observers.get(i);
            if (observer != null) {
                ((RenderViewLifecycleObserver) observer).onDestroy();
            }
        }
        ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observerList);

        // Shutdown runs only after native init; destroying earlier skips it, but both observer
        // rounds still run.
        if (mNativeInitialized) {
            if (mSurfaceInitialized) {
                mSurfaceInitialized = false;
            }
            shutDown();
            mNativeInitialized = false;
        }

        // The second round sends onAfterDestroy after shutdown, under the same depth guard.
        ObserverList afterObserverList = mRenderViewLifecycleDispatcher.observerList;
        afterObserverList.mIterationDepth++;
        ArrayList afterObservers = afterObserverList.mObservers;
        for (int i = afterObservers.size() - 1; i >= 0; i--) {
            Object observer = afterObservers.get(i);
            if (observer != null) {
                ((RenderViewLifecycleObserver) observer).onAfterDestroy();
            }
        }
        ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(afterObserverList);
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        onNativeLibraryLoaded(mWindowAndroid);
        // Set after onNativeLibraryLoaded returns, so isNativeUiAvailable is false during that
        // call.
        mNativeInitialized = true;
    }

    @Override
    public final boolean fitSystemWindows(Rect insets) {
        ((Rect) mInsetsController.mManager).set(insets);

        // Areas are recomputed only once a layout gave a size; requestLayout then reaches
        // onLayout, and returning false leaves the insets unconsumed.
        if (!mFullArea.isEmpty()) {
            updateAreas();
        }

        requestLayout();
        return false;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // For l=0, t=100, r=1080, b=2000 this gives a 1080x1900 rect at the origin.
        mFullArea.set(0, 0, r - l, b - t);

        if (mFullArea.isEmpty()) {
            return;
        }

        updateAreas();
        layoutSurfaceView(mSurfaceArea);
        adjustWebContentsSize();
    }

    public final void updateAreas() {
        mFullArea.isEmpty();

        Rect insets = (Rect) mInsetsController.mManager;
        // Example: full 1080x1900, insets top 60, bottom 120, sides 0, top margin 50, bottom
        // margin 0, not fullscreen: content spans 110..1900, keyboard 110..1780, so a keyboard is
        // treated as shown.
        mContentArea.top = mFullArea.top + insets.top;
        mContentArea.bottom = mFullArea.bottom;
        mContentArea.left = mFullArea.left + insets.left;
        mContentArea.right = mFullArea.right - insets.right;
        mKeyboardArea.top = mFullArea.top + insets.top;
        mKeyboardArea.bottom = mFullArea.bottom - insets.bottom;
        mKeyboardArea.left = mFullArea.left + insets.left;
        mKeyboardArea.right = mFullArea.right - insets.right;

        if ((((Activity) mInsetsController.mFeatureOverrideMap).getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN)
                != android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            mContentArea.top += mTopMarginSize;
            mKeyboardArea.top += mTopMarginSize;
            mContentArea.bottom -= mBottomMarginSize;
        }

        // Surface and content areas are always equal after this, so getContentToSurfaceOffsetY
        // returns 0.
        mSurfaceArea.set(mContentArea);
    }

    public void setBottomOffset(int size) {
        // Unlike setTopMargin, the value is stored and the areas recomputed even before the first
        // layout.
        if (size == mBottomMarginSize) {
            return;
        }

        mBottomMarginSize = size;

        updateAreas();
        layoutSurfaceView(mSurfaceArea);

        adjustWebContentsSize();
    }

    public void setTopMargin(int topMargin) {
        // When the view has no size yet, the new top margin is not stored at all.
        if (topMargin != mTopMarginSize && !mFullArea.isEmpty()) {
            mTopMarginSize = topMargin;

            updateAreas();
            layoutSurfaceView(mSurfaceArea);
            adjustWebContentsSize();
        }
    }

    public final void adjustWebContentsSize() {
        Rect keyboardArea = mKeyboardArea;
        Rect contentArea = mContentArea;

        View activeContentView = !isWebContentsAlive() ? null : getActiveContentView();
        // Skips when already inside this method, when no content view exists, or when the web
        // contents are not alive.
        if (mIsInKeyboardUpdate || activeContentView == null || !isWebContentsAlive()) {
            return;
        }

        try {
            // The finally block clears this flag even if resizing throws.
            mIsInKeyboardUpdate = true;

            boolean keyboardVisible = contentArea.bottom > keyboardArea.bottom;
            // True only with a keyboard shown and focus outside the web content view.
            boolean containerHasFocus = contentArea.bottom > keyboardArea.bottom
                    && !(findFocus() instanceof ContentView);

            boolean fullscreen =
                    (((Activity) mInsetsController.mFeatureOverrideMap)
                            .getWindow().getAttributes().flags
                            & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN)
                            == android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
            int contentViewHeight = contentArea.height();

            if (keyboardVisible) {
                // Example: keyboard area 110..1780 gives 1670; a visible 100-pixel accessory view
                // leaves 1570.
                contentViewHeight = keyboardArea.height();

                View keyboardAccessoryView = mWindowAndroid.mKeyboardAccessoryView;
                if (keyboardAccessoryView != null && keyboardAccessoryView.getVisibility() == VISIBLE) {
                    contentViewHeight -= keyboardAccessoryView.getHeight();
                }
            } else {
                // Without a keyboard, the child is sized and laid out into the content area.
                keyboardArea = contentArea;
            }

            // Controls resize the view only when not fullscreen and either no keyboard is shown or
            // focus is outside the page; typing into the page sets the controls height to 0.
            final boolean controlsResizable = !fullscreen && (!keyboardVisible || containerHasFocus);
            final int controlsHeight = controlsResizable ? mBottomControlsSize : 0;

            final ChromiumTab activeTab = getChromiumTab();
            if (activeTab != null) {
                final int state = controlsResizable ? 1 : 2;
                activeTab.mBottomControlsHeight = controlsHeight;
                activeTab.mControlsResizeView = controlsResizable;
                activeTab.updateBrowserControlsState(state, state, /* animate= */ false);

                if (controlsResizable) {
                    contentViewHeight -= controlsHeight;
                }
            } else {
                // Without a tab the web contents get height 0.
                contentViewHeight = 0;
            }

            // Example: no keyboard, not fullscreen, content 110..1900 and controls 150 give
            // setSize(1080, 1640).
            getWebContents().setSize(keyboardArea.width(), contentViewHeight);
            ViewUtils.layoutChild(activeContentView, keyboardArea);
        } finally {
            mIsInKeyboardUpdate = false;
        }
    }

    @Override
    public final Rect getSurfaceArea() {
        return mSurfaceArea;
    }

    @Override
    public final float getContentToSurfaceOffsetY() {
        return mContentArea.top - mSurfaceArea.top;
    }

    @Override
    public final boolean isNativeUiAvailable() {
        return mNativeInitialized;
    }

    public int getBottomOffset() {
        return mBottomMarginSize;
    }

    public StandaloneTab getActiveTab() {
        return mActiveTab;
    }

    public void setActiveTab(StandaloneTab tab) {
        // Setting the same tab again does not call setActiveTabController.
        if (mActiveTab != tab) {
            mActiveTab = tab;
            setActiveTabController(tab);
        }
    }

    @Override
    public final boolean setCurrentWebContentsComponent(TabWebContentsComponent component) {
        // Each accepted component resets the controls to resizable at full height, whatever the
        // keyboard state.
        if (!super.setCurrentWebContentsComponent(component)) {
            return false;
        }

        final ChromiumTab activeTab = getChromiumTab();
        if (activeTab != null) {
            final int state = 1;
            activeTab.mBottomControlsHeight = mBottomControlsSize;
            activeTab.mControlsResizeView = true;
            activeTab.updateBrowserControlsState(state, state, /* animate= */ false);
        }

        return true;
    }

    @Override
    public Point getViewportSizeForPrerender() {
        return new Point(mContentArea.width(), mContentArea.height());
    }

    @Override
    public Point getContentSizeForPrerender() {
        // Example: a 1080x1790 content area with 150-pixel controls gives 1080x1640; the controls
        // are subtracted even in fullscreen.
        return new Point(mContentArea.width(), mContentArea.height() - mBottomControlsSize);
    }

    private ChromiumTab getChromiumTab() {
        return (mActiveTab != null) ? mActiveTab.mTab : null;
    }

    boolean superDispatchKeyEvent(KeyEvent event) {
        // Calls RenderView's dispatch directly, bypassing this class's override, so the back-key
        // consumer can fall back without looping.
        return super.dispatchKeyEvent(event);
    }
}
