/*
 * Runs the fullscreen transition state machine. mState holds the current step. setState swaps in a
 * step of a different class, starts it and notifies every observer of
 * FullscreenTransitionsStateImpl. The steps reach the shared providers, bars, controls and saved
 * sizes through this object's fields, and each ends by calling setState with its follow-up.
 * onTabDependenciesCreateWithNative starts the initial state, subscribes to fullscreen,
 * orientation and active web contents changes, and keeps a web observer on the current page.
 */
package com.yandex.browser.render.fullscreen;

import android.graphics.Point;
import android.graphics.Rect;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.fullscreen.FullscreenTransitionsState$Observer;
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.render.RenderDimensionsDelegate;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.controls.RenderDimensionsDelegateImpl;
import com.yandex.browser.turboapps.wow.WowViewStateController$1;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.StatusBarManagerImpl;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.yatagan.Optional;

import java.util.Iterator;

import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public final class FullscreenTransitions implements TabDependenciesCreateWithNative {
    /**
     * Navigation bar override with color 0, fully transparent in Android ARGB ints; the second
     * argument is true when CommonKt.isDarkColor reports that color as not dark.
     */
    public static final NavigationBarColorOverride TRANSPARENT_NAVBAR = new NavigationBarColorOverride(0, !CommonKt.isDarkColor(0), null, false);
    /**
     * Each JavaViewStabilizer keeps observing RootLayoutDimensions until its reset is called.
     */
    public FullscreenTransitions$JavaViewStabilizer mBottomViewStabilizer;
    public FullscreenTransitions$JavaViewStabilizer mTopViewStabilizer;
    /**
     * Follows the active web contents; it is detached with observe(null) before being replaced or
     * cleared.
     */
    public FullscreenTransitions$WebObserver mWebObserver;
    /**
     * Target size of the web contents in fullscreen; WaitFrameExitingState kind 2 waits for its
     * height and kind 0 empties it after exiting.
     */
    public final Rect mFullscreenWcSize = new Rect();
    /**
     * Web contents size from before fullscreen; kind 0 restores it and then sets it to (0, 0), and
     * an x of 0 means nothing is stored.
     */
    public final Point mBeforeFullscreenWcSize = new Point();
    /**
     * Starts as an ActivitiesInit, the same kind of state that finished exits and interrupted
     * transitions return to.
     */
    public FullscreenTransitions$InnerState mState = new ActivitiesInit(this);
    public final Lazy mUniRenderView;
    public final Lazy mBrowserControlsViewProvider;
    public final FullscreenTransitionsStateImpl mFullscreenTransitionsState;
    public final SystemUiVisibilityHelper mSystemUiVisibilityHelper;
    public final ActiveWebContents mActiveWebContents;
    public final RenderDimensionsDelegate mRenderDimensionsDelegate;
    public final FullscreenDimensions mFullscreenDimensions;
    public final FullscreenState mFullscreenState;
    public final Lazy mBrowserControlsHolder;
    public final Lazy mSystemBarsHolder;
    public final StatusBarManager mStatusBarManager;
    public final NavigationBarManagerImpl mNavigationBarManager;
    public final OrientationController mOrientationController;
    public final RootLayoutDimensions mRootLayoutDimensions;
    public final Optional mSearchAppBottomBarViewProvider;
    public final ActivityHandler mActivityHandler;

    /** Overrides the colors of the system bars that are about to be animated during a transition. */
    public static void setAndroidSystemBarsColor(FullscreenTransitions transitions, boolean statusBar,
            boolean navigationBar) {
        if (statusBar) {
            StatusBarManager statusBarManager = transitions.mStatusBarManager;
            // The status bar override takes the current cutout color, so both areas show one color
            // during the transition.
            StatusBarColorOverride override = new StatusBarColorOverride(statusBarManager.getCurrent().cutoutColor);
            statusBarManager.putOverride(0, StatusBarColorSource.FULLSCREEN_TRANSITION, override);
        }
        // A bar whose flag is false gets no override at all.
        if (navigationBar) {
            transitions.mNavigationBarManager.putOverride(0, NavigationBarColorSource.FULLSCREEN_TRANSITION,
                    TRANSPARENT_NAVBAR);
        }
    }

    public FullscreenTransitions(Lazy mUniRenderView,
            Lazy mBrowserControlsViewProvider,
            FullscreenTransitionsStateImpl mFullscreenTransitionsState,
            SystemUiVisibilityHelper mSystemUiVisibilityHelper, ActiveWebContents mActiveWebContents,
            RenderDimensionsDelegateImpl mRenderDimensionsDelegate, FullscreenDimensionsModern mFullscreenDimensions,
            FullscreenState mFullscreenState, Lazy mBrowserControlsHolder,
            Lazy mSystemBarsHolder, StatusBarManagerImpl mStatusBarManager,
            NavigationBarManagerImpl mNavigationBarManager, OrientationController mOrientationController,
            RootLayoutDimensions mRootLayoutDimensions, Optional mSearchAppBottomBarViewProvider,
            ActivityHandlerImpl mActivityHandler) {
        this.mUniRenderView = mUniRenderView;
        this.mBrowserControlsViewProvider = mBrowserControlsViewProvider;
        this.mFullscreenTransitionsState = mFullscreenTransitionsState;
        this.mSystemUiVisibilityHelper = mSystemUiVisibilityHelper;
        this.mActiveWebContents = mActiveWebContents;
        this.mRenderDimensionsDelegate = mRenderDimensionsDelegate;
        this.mFullscreenDimensions = mFullscreenDimensions;
        this.mFullscreenState = mFullscreenState;
        this.mBrowserControlsHolder = mBrowserControlsHolder;
        this.mSystemBarsHolder = mSystemBarsHolder;
        this.mStatusBarManager = mStatusBarManager;
        this.mNavigationBarManager = mNavigationBarManager;
        this.mOrientationController = mOrientationController;
        this.mRootLayoutDimensions = mRootLayoutDimensions;
        this.mSearchAppBottomBarViewProvider = mSearchAppBottomBarViewProvider;
        this.mActivityHandler = mActivityHandler;
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
        // The initial state is started before any listener is registered, so it is initialized
        // before the first fullscreen or orientation event.
        mState.init();
        FullscreenTransitions$1 fullscreenListener = new FullscreenTransitions$1(this);
        mFullscreenState.addListener(fullscreenListener);
        WowViewStateController$1 orientationListener = new WowViewStateController$1(this, 12);
        mOrientationController.addOrientationChangeListener(orientationListener, false);
        ActiveWebContents activeWebContentsHolder = this.mActiveWebContents;
        WebContents activeWebContents = activeWebContentsHolder.getActiveWebContents();
        // Same replacement as in FullscreenTransitions$3 kind 0: an existing web observer is
        // detached first, and null active contents leave none.
        WebContentsObserver webObserver = this.mWebObserver;
        if (webObserver != null) {
            webObserver.observe(null);
            this.mWebObserver = null;
        }
        if (activeWebContents != null) {
            this.mWebObserver = new FullscreenTransitions$WebObserver(this, activeWebContents);
        }
        // From here on, changes of the active web contents go through FullscreenTransitions$3 kind
        // 0, which interrupts any transition and re-targets mWebObserver.
        activeWebContentsHolder.addObserver(new FullscreenTransitions$3(this, 0));
    }

    public final void setState(FullscreenTransitions$InnerState state, boolean interruptCurrent) {
        // States are compared by class, not identity: a new instance of the current state's class
        // is ignored with no interrupt, init or notification. Example: setState(new
        // ActivitiesInit(this), true) while in ActivitiesInit does nothing.
        if (state.getClass() != this.mState.getClass()) {
            if (interruptCurrent) {
                // Only the outgoing state is interrupted, and only on request; steps ending
                // normally pass false, FullscreenTransitions$3 passes true.
                this.mState.interrupt();
            }
            // mState is assigned before init runs, so anything reached from init already sees the
            // new state as current.
            this.mState = state;
            state.init();
            // mState is read again after init, so if init switched state synchronously, observers
            // are told about the newer state.
            FullscreenTransitions$InnerState newState = this.mState;
            Iterator iterator = mFullscreenTransitionsState.mObservers.iterator();
            while (iterator.hasNext()) {
                ((FullscreenTransitionsState$Observer) iterator.next()).onStateUpdated(newState);
            }
        }
    }
}
