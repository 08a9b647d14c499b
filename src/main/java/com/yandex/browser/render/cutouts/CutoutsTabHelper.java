/*
 * Tracks, for one web contents, whether its page should be drawn under display cutouts, and tells
 * readiness observers when that changes. Attaching to a render view makes this helper the
 * controller's active one, subscribes it to fullscreen and transition changes, and re-evaluates
 * the state. Detaching undoes all of this. Every such event, and each viewport fit change from the
 * page, goes through updateState. updateState compares ignoreCutouts with mIsActive and notifies
 * observers only when the value flips. Leaving the cover state also zeroes the page's safe area,
 * drops the status bar override and asks the view to redraw.
 */
package com.yandex.browser.render.cutouts;

import android.graphics.Rect;

import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.fullscreen.FullscreenListener;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.fullscreen.FullscreenTransitionsState$Observer;
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.lib.tab.webcontents.WebContentsRenderAttachDetachListener;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.render.UniRenderView;
import com.yandex.browser.render.fullscreen.FullscreenTransitions;
import com.yandex.browser.render.fullscreen.FullscreenTransitionsStateImpl;
import com.yandex.report.ReportManager;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.fullscreen.FullscreenOptions;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public final class CutoutsTabHelper extends WebContentsObserver implements WebContentsComponentCreate, Observable {
    public final FullscreenTransitionsStateImpl mFullscreenTransitionsState;
    public final DisplayCutoutsController mDisplayCutoutsController;
    /**
     * Set only by the attach/detach listener; while it is false, ignoreCutouts is false.
     */
    public boolean mIsAttached;
    /**
     * The last ignoreCutouts result that updateState acted on; it stops a repeated outcome from
     * notifying observers again.
     */
    public boolean mIsActive;

    /**
     * Holds DisplayCutoutsControllerReadinessObserver instances; addObserver and updateState cast
     * each entry to that type.
     */
    public final ObserverList mObservers = new ObserverList();

    public final FullscreenState mFullscreenState;
    public final FullscreenTransitions mFullscreenTransitions;

    public final FullscreenTransitionsState$Observer mTransitionsObserver = state -> updateState();

    public final FullscreenListener mFullscreenListener = new FullscreenListener() {
        @Override
        public void onFullscreenStateChanged(final FullscreenOptions fullscreenOptions) {
            updateState();
        }

        @Override
        public void onFullscreenToggled(final boolean isFullscreen, final FullscreenOptions fullscreenOptions) {
            updateState();
        }
    };

    /**
     * The last viewport fit type given to viewportFitChanged. It starts at 0, which is neither of
     * the two types ignoreCutouts accepts.
     */
    public int mCurrentType = 0;

    public CutoutsTabHelper(
            DisplayCutoutsController displayCutoutsController,
            FullscreenState fullscreenState,
            FullscreenTransitionsStateImpl fullscreenTransitionsState,
            FullscreenTransitions fullscreenTransitions,
            WebContents webContents,
            WebSearcher webSearcher) {
        super(webContents);
        mFullscreenState = fullscreenState;
        mFullscreenTransitionsState = fullscreenTransitionsState;
        mFullscreenTransitions = fullscreenTransitions;
        mDisplayCutoutsController = displayCutoutsController;
        // The listener is registered once, here in the constructor, and all fullscreen
        // subscriptions wait until the view attaches.
        webSearcher.addAttachListener(new WebContentsRenderAttachDetachListener() {
            @Override
            public void onAttachedToRenderView() {
                mDisplayCutoutsController.mActiveTabHelper = CutoutsTabHelper.this;
                // Registering through addObserver, rather than on mObservers directly, pushes the
                // current state to the controller at once.
                addObserver(mDisplayCutoutsController.mReadinessObserver);
                mIsAttached = true;
                mFullscreenTransitionsState.addObserver(mTransitionsObserver);
                mFullscreenState.addListener(mFullscreenListener);
                updateState();
            }

            @Override
            public void onDetachedFromRenderView() {
                CutoutsTabHelper activeTabHelper = mDisplayCutoutsController.mActiveTabHelper;
                // Only the helper the controller currently points at clears it, so a late detach
                // of an earlier helper does not undo a newer helper's setup.
                if (activeTabHelper != null && activeTabHelper == CutoutsTabHelper.this) {
                    activeTabHelper.mObservers.removeObserver(mDisplayCutoutsController.mReadinessObserver);
                    mDisplayCutoutsController.mActiveTabHelper = null;
                    mDisplayCutoutsController.mStatusBarManager.get()
                            .removeOverride(StatusBarColorSource.FULLSCREEN_COVER);
                    UniRenderView view = mDisplayCutoutsController.mUniRenderView.get();
                    view.onCompositorLayout();
                    view.requestRender();
                }
                // Unsubscribing happens before updateState. With mIsAttached false, updateState
                // leaves the cover state if it was active.
                mFullscreenTransitionsState.removeObserver(mTransitionsObserver);
                mFullscreenState.mListeners.removeObserver(mFullscreenListener);
                mIsAttached = false;
                updateState();
            }
        });
    }

    /**
     * All four conditions must hold; a fullscreen transition that is still running keeps the
     * result false even in fullscreen.
     */
    public boolean ignoreCutouts() {
        // Only when a fullscreen page asked for a cover viewport fit.
        return mIsAttached
                && mFullscreenTransitions.mState.isStable()
                && mFullscreenState.isFullscreen()
                && (mCurrentType == 3
                        || mCurrentType == 2);
    }

    /**
     * Inputs are in physical pixels; each is divided by the display's dip scale and rounded up.
     * For example, left 45 at scale 2.75 gives ceil(16.36) = 17. Nothing happens if there is no
     * web contents or no top-level window.
     */
    public void setSafeArea(int left, int top, int right, int bottom) {
        if (mWebContents == null) {
            return;
        }
        if (mWebContents.getTopLevelNativeWindow() == null) {
            return;
        }
        float dipScale = mWebContents.getTopLevelNativeWindow().mDisplayAndroid.mDipScale;

        Rect rect = new Rect(
            (int)Math.ceil(left / dipScale),
            (int)Math.ceil(top / dipScale),
            (int)Math.ceil(right / dipScale),
            (int)Math.ceil(bottom / dipScale)
        );
        mWebContents.setDisplayCutoutSafeArea(rect);
    }

    /**
     * Observers hear only about a change of mIsActive, so repeated events with the same outcome
     * are silent.
     */
    public void updateState() {
        boolean ignoreCutouts = ignoreCutouts();
        if (ignoreCutouts) {
            if (!mIsActive) {
                mIsActive = true;
                for (Object observer : mObservers) {
                    ((DisplayCutoutsControllerReadinessObserver) observer).onCover();
                }
            }
        } else if (mIsActive) {
            mIsActive = false;
            // Clears the page's safe area before the observers redraw.
            setSafeArea(0, 0, 0, 0);
            for (Object observer : mObservers) {
                // Leave the cover state: drop the status bar override and redraw.
                DisplayCutoutsController controller = ((DisplayCutoutsControllerReadinessObserver) observer).controller;
                CutoutsTabHelper activeTabHelper = controller.mActiveTabHelper;
                if (activeTabHelper != null) {
                    activeTabHelper.ignoreCutouts();
                }
                controller.mStatusBarManager.get().removeOverride(StatusBarColorSource.FULLSCREEN_COVER);
                UniRenderView view = controller.mUniRenderView.get();
                view.onCompositorLayout();
                view.requestRender();
            }
        }
    }

    @Override
    public void viewportFitChanged(final int type) {
        // changed is computed before the field is overwritten; updateState still runs when the
        // type is unchanged.
        boolean changed = type != mCurrentType;
        mCurrentType = type;
        updateState();
        if (changed) {
            if (mCurrentType == 3
                    || mCurrentType == 2) {
                String urlSpec = null;
                // A missing or destroyed web contents logs an empty url; incognito logs a fixed
                // word in place of the address.
                if (mWebContents != null && !mWebContents.isDestroyed()) {
                    if (mWebContents.isIncognito()) {
                        urlSpec = "incognito";
                    } else {
                        urlSpec = mWebContents.getLastCommittedUrl().getSpec();
                    }
                }
                // When 'cover' appears.
                ReportManager.getReporter("main").logEvent("viewport cover", "url",
                        urlSpec != null ? urlSpec : "");
            }
        }
    }

    @Override
    public void onComponentCreate() {
        // ignore
    }

    /**
     * Pushes the current state to the new observer before adding it, so the observer does not wait
     * for the next change. The argument is cast, so any other type throws ClassCastException.
     */
    @Override
    public void addObserver(Object observer) {
        DisplayCutoutsControllerReadinessObserver readiness = (DisplayCutoutsControllerReadinessObserver) observer;
        if (ignoreCutouts()) {
            readiness.onCover();
        } else {
            // Leave the cover state: drop the status bar override and redraw.
            DisplayCutoutsController controller = readiness.controller;
            CutoutsTabHelper activeTabHelper = controller.mActiveTabHelper;
            if (activeTabHelper != null) {
                activeTabHelper.ignoreCutouts();
            }
            controller.mStatusBarManager.get().removeOverride(StatusBarColorSource.FULLSCREEN_COVER);
            UniRenderView view = controller.mUniRenderView.get();
            view.onCompositorLayout();
            view.requestRender();
        }
        mObservers.addObserver(readiness);
    }

    @Override
    public void removeObserver(Object observer) {
        // Casts the argument in the same way as addObserver.
        mObservers.removeObserver((DisplayCutoutsControllerReadinessObserver) observer);
    }
}
