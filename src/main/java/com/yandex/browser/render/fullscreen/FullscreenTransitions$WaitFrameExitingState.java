/*
 * Three waiting steps in one class, chosen by classId. Each kind has its own name, policy, debug
 * data, init, reset and fixed follow-up from createNextState. Kinds 0 and 2 compare the tab's last
 * frame height with a target. When the frame is still far from the target, they add a tab observer
 * and push that size to the web contents; otherwise they post reset at once. Kind 1 freezes bars
 * and controls and waits, through two DialogSession objects, for the top and bottom control views
 * to lay out. Through the follow-ups, kind 1 leads to AnimatePanelsExitingState and on to kind 0,
 * while OnBeforeEnteringState leads to kind 2 and AnimatePanelEnteringState.
 */
package com.yandex.browser.render.fullscreen;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.alice.DialogSession;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.render.insets.SystemBarsHolder;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;
import com.yandex.browser.tabs.search2bro.SearchAppBrowserControlsViewProvider;

import java.util.Locale;

import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.DropdownLayoutChangeListener;

/**
 * Kind 0 waits for the frame after exiting, kind 1 waits for the layout of the Java control views,
 * kind 2 waits for the frame after entering.
 */
public final class FullscreenTransitions$WaitFrameExitingState extends FullscreenTransitions$StateWithTimeout {
    /**
     * Behaves consistently only for 0, 1 and 2: any other value takes the kind 0 branch in the
     * constructor and createNextState, but the kind 2 branch in init, reset and getExtraDebugData.
     */
    public final int classId;
    /**
     * Holds a tab observer for kinds 0 and 2 and the bottom view's DialogSession for kind 1; the
     * casts in init and reset depend on this pairing.
     */
    public final Object mTabObserver;
    /**
     * Holds the ChromiumTab for kinds 0 and 2 and the top view's DialogSession for kind 1.
     */
    public final Object mTab;

    public FullscreenTransitions$WaitFrameExitingState(FullscreenTransitions transitions, ChromiumTab mTab, int classId) {
        // The follow-up is built inside the super call, before classId is stored, which is why
        // createNextState is static and takes classId as an argument.
        super(transitions, mTab, createNextState(transitions, mTab, classId));
        this.classId = classId;
        switch (classId) {
            case 1:
                {
                    Lazy viewProvider = transitions.mBrowserControlsViewProvider;
                    // Each DialogSession gets this state and one control view provider; the top
                    // provider may be null.
                    this.mTab = new DialogSession(this,
                            ((SearchAppBrowserControlsViewProvider) viewProvider.get()).topControlViewProvider);
                    mTabObserver = new DialogSession(this,
                            ((SearchAppBrowserControlsViewProvider) viewProvider.get())
                            .getBottomControlViewProvider());
                    return;
                }
            case 2:
                // Kinds 2 and 0 use the same observer class and differ only in the number handed
                // to it, 20 here and 21 below.
                mTabObserver = new FullscreenTransitions$WaitFrameExitingState$TabObserver(this, 20);
                this.mTab = mTab;
                return;
            default:
                mTabObserver = new FullscreenTransitions$WaitFrameExitingState$TabObserver(this, 21);
                this.mTab = mTab;
                return;
        }
    }

    /** Picks the state that follows the given kind of wait. */
    private static FullscreenTransitions$InnerState createNextState(FullscreenTransitions transitions, ChromiumTab tab,
            int classId) {
        switch (classId) {
            case 1:
                {
                    int systemUiVisibility = transitions.mSystemUiVisibilityHelper.mLastSystemUiVisibility;
                    // Same bit reading as in AnimatePanelEnteringState: visibility 2 animates only
                    // the status bar, 1 only the navigation bar, 3 both and 0 neither.
                    return new FullscreenTransitions$AnimatePanelsExitingState(transitions, tab,
                            systemUiVisibility != 0 && systemUiVisibility != 1, (systemUiVisibility & 1) != 0);
                }
            case 2:
                return new FullscreenTransitions$AnimatePanelEnteringState(transitions, tab);
            default:
                // Kind 0 ends the exit by returning to the kind of state FullscreenTransitions
                // starts in.
                return new ActivitiesInit(transitions);
        }
    }

    @Override
    public final int getBrowserControlPolicy() {
        switch (classId) {
            case 0:
                return 2;
            case 1:
                return 3;
            default:
                return 3;
        }
    }

    @Override
    public final String getExtraDebugData() {
        switch (classId) {
            case 0:
                {
                    Locale locale = Locale.US;
                    // Kind 0 reports the last frame height next to the pre-fullscreen height it
                    // waits for.
                    return PendingValue$$ExternalSyntheticOutline0.m(((ChromiumTab) mTab).mLastFrameInfo.frameHeight,
                            "[", ", ", "]", mTransitions.mBeforeFullscreenWcSize.y);
                }
            case 1:
                {
                    Locale locale = Locale.US;
                    // Kind 1 reports the silentMode flags of the top and bottom waiters; init
                    // finishes at once only when both are true.
                    return PlayerSpeed$EnumUnboxingLocalUtility.concatFlags("[", ", ", "]", ((DialogSession) mTab).silentMode,
                            ((DialogSession) mTabObserver).silentMode);
                }
            default:
                {
                    Locale locale = Locale.US;
                    // Kind 2 reports the last frame height next to the fullscreen height it waits
                    // for.
                    return PendingValue$$ExternalSyntheticOutline0.m(((ChromiumTab) mTab).mLastFrameInfo.frameHeight,
                            "[", ", ", "]", mTransitions.mFullscreenWcSize.height());
                }
        }
    }

    @Override
    public final String getStateName() {
        switch (classId) {
            case 0:
                return "WaitFrameExitingState";
            case 1:
                return "WaitBrowserControlsJavaViewsState";
            default:
                return "WaitFrameEnteringState";
        }
    }

    @Override
    public final void init() {
        switch (classId) {
            case 0:
                {
                    super.init();
                    FullscreenTransitions transitions = mTransitions;
                    BrowserControlsHolder controlsHolder = (BrowserControlsHolder) transitions.mBrowserControlsHolder.get();
                    controlsHolder.mBottomControl.setFreeze(true);
                    controlsHolder.mTopControl.setFreeze(true);
                    ChromiumTab tab = (ChromiumTab) this.mTab;
                    int frameHeight = tab.mLastFrameInfo.frameHeight;
                    Point beforeFullscreenWcSize = transitions.mBeforeFullscreenWcSize;
                    // An x of 0 means no pre-fullscreen size is stored, so there is nothing to
                    // restore and the state finishes through postReset.
                    if (beforeFullscreenWcSize.x != 0) {
                        int beforeHeight = beforeFullscreenWcSize.y;
                        // Waits only when the frame is at least as tall as the saved height and at
                        // least 10 away from it. Example: saved height 2000 with frame 2100 waits
                        // and pushes 2000, while frame 2005 or 1900 posts reset at once.
                        if (beforeHeight != 0 && frameHeight >= beforeHeight
                                && Math.abs(frameHeight - beforeHeight) >= 10) {
                            // The observer is added before the size is pushed, so a frame produced
                            // right after the resize still reaches it.
                            tab.addObserver((FullscreenTransitions$WaitFrameExitingState$TabObserver) this.mTabObserver);
                            Point restoredSize = transitions.mBeforeFullscreenWcSize;
                            int width = restoredSize.x;
                            int height = restoredSize.y;
                            WebContents webContents = tab.getWebContents();
                            // A missing or destroyed web contents is not resized, but the observer
                            // stays registered until reset removes it.
                            if (webContents != null && !webContents.isDestroyed()) {
                                webContents.setSize(width, height);
                                // Pushes the new size to the renderer now instead of waiting for
                                // the next regular visual properties update.
                                webContents.forceSyncVisualProperties();
                            }
                            return;
                        }
                    }
                    postReset();
                    return;
                }
            case 1:
                {
                    super.init();
                    FullscreenTransitions transitions = mTransitions;
                    SystemBarsHolder systemBarsHolder = (SystemBarsHolder) transitions.mSystemBarsHolder.get();
                    // Same freezing of the status bar, navigation bar and both controls as in kind
                    // 2 and OnBeforeEnteringState, done before the waiters start.
                    systemBarsHolder.mStatusBar.mFrozen = true;
                    systemBarsHolder.mNavigationBar.mFrozen = true;
                    BrowserControlsHolder controlsHolder = (BrowserControlsHolder) transitions.mBrowserControlsHolder.get();
                    controlsHolder.mBottomControl.setFreeze(true);
                    controlsHolder.mTopControl.setFreeze(true);
                    DialogSession topWaiter = (DialogSession) this.mTab;
                    topWaiter.waitLayout();
                    DialogSession bottomWaiter = (DialogSession) this.mTabObserver;
                    bottomWaiter.waitLayout();
                    // Both waiters are started first; if either is not yet done, init returns
                    // without posting reset.
                    if (topWaiter.silentMode && bottomWaiter.silentMode) {
                        postReset();
                    }
                    return;
                }
            default:
                {
                    super.init();
                    FullscreenTransitions transitions = mTransitions;
                    Rect fullscreenWcSize = transitions.mFullscreenWcSize;
                    SystemBarsHolder systemBarsHolder = (SystemBarsHolder) transitions.mSystemBarsHolder.get();
                    systemBarsHolder.mStatusBar.mFrozen = true;
                    systemBarsHolder.mNavigationBar.mFrozen = true;
                    BrowserControlsHolder controlsHolder = (BrowserControlsHolder) transitions.mBrowserControlsHolder.get();
                    controlsHolder.mBottomControl.setFreeze(true);
                    controlsHolder.mTopControl.setFreeze(true);
                    int systemUiVisibility = transitions.mSystemUiVisibilityHelper.mLastSystemUiVisibility;
                    // Kind 2 recolors the bars that AnimatePanelEnteringState will animate, chosen
                    // by the same visibility bits.
                    FullscreenTransitions.setAndroidSystemBarsColor(transitions,
                            systemUiVisibility != 0 && systemUiVisibility != 1,
                            (systemUiVisibility & 1) != 0);
                    ChromiumTab tab = (ChromiumTab) this.mTab;
                    int frameHeight = tab.mLastFrameInfo.frameHeight;
                    int fullscreenHeight = fullscreenWcSize.height();
                    // Waits only when the frame is no taller than the fullscreen height and at
                    // least 10 away from it. Example: fullscreen height 2200 with frame 2000 waits
                    // and pushes 2200, while frame 2195 or 2300 posts reset at once.
                    if (frameHeight <= fullscreenHeight && Math.abs(frameHeight - fullscreenHeight) >= 10) {
                        tab.addObserver((FullscreenTransitions$WaitFrameExitingState$TabObserver) this.mTabObserver);
                        int width = fullscreenWcSize.width();
                        int height = fullscreenWcSize.height();
                        WebContents webContents = tab.getWebContents();
                        if (webContents != null && !webContents.isDestroyed()) {
                            webContents.setSize(width, height);
                            webContents.forceSyncVisualProperties();
                        }
                    } else {
                        postReset();
                    }
                    return;
                }
        }
    }

    @Override
    public boolean isBeforeExiting() {
        // Kind 1 counts as before-exiting, kinds 0 and 1 as exiting and kind 2 as entering; every
        // other case uses the base class answer.
        switch (classId) {
            case 1:
                return true;
            default:
                return super.isBeforeExiting();
        }
    }

    @Override
    public boolean isEntering() {
        switch (classId) {
            case 2:
                return true;
            default:
                return super.isEntering();
        }
    }

    @Override
    public boolean isExiting() {
        switch (classId) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return super.isExiting();
        }
    }

    @Override
    public final void reset() {
        switch (classId) {
            case 0:
                {
                    super.reset();
                    ((ChromiumTab) this.mTab).removeObserver((FullscreenTransitions$WaitFrameExitingState$TabObserver) this.mTabObserver);
                    FullscreenTransitions transitions = mTransitions;
                    // Both saved sizes are cleared once the exit completes, so a later kind 0
                    // without a new recorded size finishes at once.
                    transitions.mFullscreenWcSize.setEmpty();
                    transitions.mBeforeFullscreenWcSize.set(0, 0);
                    transitions.setState(getNextState(), false);
                    return;
                }
            case 1:
                {
                    super.reset();
                    DialogSession topWaiter = (DialogSession) this.mTab;
                    View topView = (View) topWaiter.preferences;
                    if (topView != null) {
                        DropdownLayoutChangeListener layoutListener = (DropdownLayoutChangeListener) topWaiter.dialogIdProvider;
                        if (layoutListener != null) {
                            // Each waiter's layout listener is removed from its view and the field
                            // cleared; a null view or listener is skipped.
                            topView.removeOnLayoutChangeListener(layoutListener);
                            topWaiter.dialogIdProvider = null;
                        }
                    }
                    DialogSession bottomWaiter = (DialogSession) this.mTabObserver;
                    View bottomView = (View) bottomWaiter.preferences;
                    if (bottomView != null) {
                        DropdownLayoutChangeListener layoutListener = (DropdownLayoutChangeListener) bottomWaiter.dialogIdProvider;
                        if (layoutListener != null) {
                            bottomView.removeOnLayoutChangeListener(layoutListener);
                            bottomWaiter.dialogIdProvider = null;
                        }
                    }
                    FullscreenTransitions$InnerState nextState = getNextState();
                    mTransitions.setState(nextState, false);
                    return;
                }
            default:
                {
                    super.reset();
                    ((ChromiumTab) this.mTab).removeObserver((FullscreenTransitions$WaitFrameExitingState$TabObserver) this.mTabObserver);
                    FullscreenTransitions$InnerState nextState = getNextState();
                    mTransitions.setState(nextState, false);
                    return;
                }
        }
    }

    @Override
    public final boolean shouldFreezeCompositor() {
        switch (classId) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return true;
        }
    }
}
