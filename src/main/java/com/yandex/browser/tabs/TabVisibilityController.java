/*
 * Decides when a tab is actually shown or hidden, based on three flags: attached to the render
 * view, render view shown, and tab not covered. attachToRenderView and detachFromRenderView flip
 * the attachment flag, call tryShow or tryHide, and then walk the lifecycle's attach/detach
 * listeners. tryShow marks the tab visible, restores it if a reload is pending, and notifies the
 * lifecycle observers. It also arms a one-shot Alice cloud listener that toggles accessibility of
 * visible views. tryHide disarms that listener, hides the tab and restores views made inaccessible
 * for the TAB source, and onTabDestroy unregisters the activation listener.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.lib.alice.AliceViewVisibilityListener;
import com.yandex.browser.lib.tab.TabDestroyListener;
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.browser.lib.tab.impl.YandexTabImpl;
import com.yandex.browser.linklibrary.LinkLibraryViewInfo;
import com.yandex.browser.speech.alice.cloud.AliceCloudViewVisibilityController;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.browser.tabs.books.BooksLibBridge$SpecifiedBooksDelegates$$IfPresentAction;
import com.yandex.browser.tabs.turboapps.TurboAppAttachListener;
import com.yandex.div.data.DivParsingEnvironment$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Optional;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.TraceEvent;
import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.TabImportanceManager;
import org.chromium.content_public.browser.WebContents;

public final class TabVisibilityController implements
        TabDestroyListener {
    public final Optional mActivator;
    public final ChromiumTab mTab;
    public final TabLifecycleImpl mLifecycle;
    public final AccessibilityManagerController mAccessibilityManagerController;
    public boolean mAttachedToRenderView;
    public boolean mRenderViewShown;
    /**
     * Together with the two flags above, this gates visibility: only attached, shown and not
     * covered lets tryShow proceed, and any other combination lets tryHide proceed.
     */
    public boolean mIsTabCovered;
    /**
     * Fires at most once per registration: an appearing Alice cloud view makes all visible views
     * inaccessible, a disappearing one restores them, and then the listener removes itself.
     */
    public final AliceViewVisibilityListener mAliceCloudVisibilityListener =
            new AliceViewVisibilityListener() {
                @Override
                public final void onVisibilityChanged(boolean isVisible) {
                    if (isVisible) {
                        mAccessibilityManagerController.makeInaccessibleAllVisibleView(
                                InaccessibilitySource.ALICE_CLOUD);
                    } else {
                        mAccessibilityManagerController.restorePreviouslyAccessibleVisibleViews(
                                InaccessibilitySource.ALICE_CLOUD);
                    }
                    ((AliceCloudViewVisibilityController) mAliceCloudViewVisibilityController.get())
                            .delegate.observers.removeObserver(mAliceCloudVisibilityListener);
                }
            };
    public final LinkLibraryViewInfo mLinkLibraryViewInfo;
    public final Optional mAliceCloudViewVisibilityController;
    /**
     * Held in a field so onTabDestroy can remove this same instance from the activator.
     */
    public final ActivationListenerAdapter mActivatorObserver =
            new ActivationListenerAdapter(this, 18);

    public TabVisibilityController(Optional activator, ChromiumTab tab,
            TabLifecycleImpl lifecycle, AccessibilityManagerController
            mAccessibilityManagerController, LinkLibraryViewInfo linkLibraryViewInfo,
            Optional aliceCloudViewVisibilityController, TabLifecycleImpl tabLifecycle) {
        mActivator = activator;
        mTab = tab;
        mLifecycle = lifecycle;
        this.mAccessibilityManagerController = mAccessibilityManagerController;
        mLinkLibraryViewInfo = linkLibraryViewInfo;
        mAliceCloudViewVisibilityController = aliceCloudViewVisibilityController;
        // The action runs only when an activator is present.
        mActivator.ifPresent(
                new BooksLibBridge$SpecifiedBooksDelegates$$IfPresentAction(this, 7));
        // Registering here is what makes onTabDestroy run when the tab lifecycle ends.
        tabLifecycle.addDestroyListener(this);
    }

    public final void attachToRenderView() {
        // The guard turns repeated attaches into no-ops, so the listeners are walked once per
        // transition.
        if (!mAttachedToRenderView) {
            mAttachedToRenderView = true;
            // The flag must be set first because tryShow requires it to be true.
            tryShow();
            Iterator iterator = mLifecycle.attachDetachListeners.iterator();
            while (iterator.hasNext()) {
                TurboAppAttachListener listener = (TurboAppAttachListener) iterator.next();
                listener.owner.getMWowController().ifPresent(
                        new BooksLibBridge$SpecifiedBooksDelegates$$IfPresentAction(listener, 16));
            }
        }
    }

    public final void detachFromRenderView(int reason) {
        if (mAttachedToRenderView) {
            // Cleared before tryHide so that tryHide's condition holds and the hide with the given
            // reason goes ahead.
            mAttachedToRenderView = false;
            tryHide(reason);
            Iterator iterator = mLifecycle.attachDetachListeners.iterator();
            while (iterator.hasNext()) {
                ((TurboAppAttachListener) iterator.next()).owner.getMWowController()
                        .ifPresent(new DivParsingEnvironment$$ExternalSyntheticLambda0(2));
            }
        }
    }

    @Override
    public final void onTabDestroy() {
        // A null value means no activator, so there is nothing to unregister.
        Object activator = mActivator.value;
        if (activator != null) {
            ((Activator) activator).removeActivationListener(mActivatorObserver);
        }
    }

    public final void tryHide(int reason) {
        // Hides when any show condition fails. For example, attached and shown but covered hides,
        // while attached, shown and uncovered does nothing.
        if (!mAttachedToRenderView || !mRenderViewShown || mIsTabCovered) {
            Object aliceController = mAliceCloudViewVisibilityController.value;
            // Disarming the one-shot listener stops a later Alice cloud change from altering
            // accessibility while the tab is hidden.
            if (aliceController != null) {
                ((AliceCloudViewVisibilityController) aliceController).delegate.observers
                        .removeObserver(mAliceCloudVisibilityListener);
            }
            mTab.hide(reason);
            mAccessibilityManagerController.restorePreviouslyAccessibleVisibleViews(
                    InaccessibilitySource.TAB);
        }
    }

    public final void tryShow() {
        // Exact complement of tryHide's condition, so each state leads to only one of the two.
        if (mAttachedToRenderView && mRenderViewShown && !mIsTabCovered) {
            // The Alice listener is armed only while the link library view is hidden and the Alice
            // cloud view is currently shown.
            if (!mLinkLibraryViewInfo.isVisible()) {
                Optional avcController = mAliceCloudViewVisibilityController;
                if (avcController.isPresent() && ((AliceCloudViewVisibilityController) avcController.get())
                        .delegate.isShown()) {
                    AliceCloudViewVisibilityController controller =
                            (AliceCloudViewVisibilityController) avcController.get();
                    ObserverList observers = controller.delegate.observers;
                    // Removing before adding keeps repeated tryShow calls from registering the
                    // listener twice.
                    observers.removeObserver(mAliceCloudVisibilityListener);
                    controller.addVisibilityListener(mAliceCloudVisibilityListener);
                }
            }

            ChromiumTab tab = mTab;
            YandexTabImpl yandexTab = tab.mYandexTab;
            try {
                TraceEvent.begin("Tab.show", null);
                // An already visible tab returns here, and the finally block still ends the
                // "Tab.show" trace.
                if (!tab.mIsHidden) {
                    return;
                }
                // Cleared before the restore so that a later tryShow returns at the check above.
                tab.mIsHidden = false;
                try {
                    TraceEvent.begin("Tab.restoreIfNeeded", null);
                    // A pending reload is consumed once: the tab reloads, then the navigation
                    // controller loads if necessary when web contents exist.
                    if (tab.mNeedsReload) {
                        tab.mNeedsReload = false;
                        tab.reload();
                        if (tab.getWebContents() != null) {
                            tab.getWebContents().getNavigationController().loadIfNecessary();
                        }
                    }
                } finally {
                    TraceEvent.end("Tab.restoreIfNeeded", null);
                }
                WebContents webContents = tab.getWebContents();
                if (webContents != null) {
                    // Picks one of two actions on the web contents, depending on whether a
                    // background video delegate is present.
                    tab.mTabBackgroundVideoDelegate.ifPresentOrElse(
                            new ChromiumTab$$BackgroundVideoAction(1, webContents),
                            new ChromiumTab$$NoBackgroundVideoAction(1, webContents));
                }
                TabImportanceManager.tabShown(tab);
                if (tab.getProgress() < 100) {
                    tab.getProgress();
                    // The observers take no action on progress at this point.
                    Iterator iterator = ((TabLifecycleImpl) yandexTab.lifecycle).observers.iterator();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
                // Observers get onShown only after the restore and the importance update have run.
                Iterator iterator = ((TabLifecycleImpl) yandexTab.lifecycle).observers.iterator();
                while (iterator.hasNext()) {
                    ((EmptyTabObserver) iterator.next()).onShown(tab);
                }
            } finally {
                // Runs on the early return and on exceptions alike, so the trace begun at the top
                // is always closed.
                TraceEvent.end("Tab.show", null);
            }
        }
    }
}
