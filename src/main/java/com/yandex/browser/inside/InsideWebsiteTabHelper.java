/*
 * Watches one tab and turns its load and navigation callbacks into events for the panel
 * controller. The constructor registers itself on the tab and its navigation observer on
 * TabNavigationEvents. It then reports the tab's starting point at once: a prerender event for a
 * preloaded tab, otherwise a navigation start for any pending entry. Navigation starts are
 * dispatched immediately. Finishes are deferred 150 ms on the handler through a single pending
 * runnable that any newer start or finish cancels, so only the last one in a burst is delivered.
 * mCurrentSource and mLastKnownSource carry the source given to onLoadUrl into the following
 * finish event.
 */
package com.yandex.browser.inside;

import android.os.Handler;

import androidx.collection.SparseArrayCompat;

import com.yandex.browser.debugpanel.DebugUtils$$ExternalSyntheticLambda9;
import com.yandex.browser.inside.controller.InsideController;
import com.yandex.browser.inside.controller.InsideControllerWrapper;
import com.yandex.browser.inside.controller.InsideEvent$NavigationFinish;
import com.yandex.browser.inside.controller.InsideEvent$NavigationStart;
import com.yandex.browser.inside.controller.InsideEvent$PrerenderedTabCreated;
import com.yandex.browser.inside.controller.InsideEvent$RenderProcessCrash;
import com.yandex.browser.inside.controller.InsideEventDispatcher;
import com.yandex.browser.inside.model.InsideModel;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;

import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.NavigationEntry;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;

public final class InsideWebsiteTabHelper extends EmptyTabObserver {
    public final ChromiumTab                   mTab;
    public final InsideEventDispatcher         mEventDispatcher;
    /**
     * Controller whose logging, model store and active tab are used in onDestroyed; all event
     * dispatch goes through mEventDispatcher instead.
     */
    public final InsideController              mTabEventDispatcher;
    public final TabNavigationEvents           mTabNavigationEvents;
    public final InsideWebsiteTabHelper$TabObserver mTabModelObserver = new InsideWebsiteTabHelper$TabObserver(this);
    public final Handler                       mHandler;
    /**
     * The finish runnable most recently posted on mHandler, or null. Every post first removes the
     * previous one, so at most one finish is ever waiting.
     */
    public DebugUtils$$ExternalSyntheticLambda9    mDispatchFinishNavigation;
    /**
     * Source from the latest onLoadUrl. The next committed cross-document finish consumes it, and
     * it is then reset to null.
     */
    public String                              mCurrentSource;
    /**
     * Source attached to the last committed finish. It is reused for renderer-initiated
     * same-document commits and for uncommitted finishes.
     */
    public String                              mLastKnownSource;

    public InsideWebsiteTabHelper(
            ChromiumTab tab,
            InsideController activeTabEventDispatcher,
            InsideControllerWrapper eventDispatcher,
            TabNavigationEvents tabNavigationEvents,
            Handler handler) {
        mTab = tab;
        mTabEventDispatcher = activeTabEventDispatcher;
        mEventDispatcher = eventDispatcher;
        mTabNavigationEvents = tabNavigationEvents;
        mHandler = handler;

        mTab.addObserver(this);
        mTabNavigationEvents.addObserver(mTabModelObserver, false);
        // A nonzero preload state gets a PrerenderedTabCreated event with an empty second argument
        // and returns early, skipping the pending-entry check below.
        if (mTab.mPreloadState != 0) {
            InsideEvent$PrerenderedTabCreated event = new InsideEvent$PrerenderedTabCreated(mTab.getUrl().getSpec(), "");
            tab.getTitle();
            eventDispatcher.handleEvent(tab, event);
            return;
        }
        WebContents webContents = mTab.getWebContents();
        if (webContents != null) {
            // A navigation already pending at construction time is reported as a non-same-document
            // start, with its fragment stripped and its referrer spec passed along.
            NavigationEntry entry = webContents.getNavigationController$1().getPendingEntry();
            if (entry != null) {
                InsideEvent$NavigationStart event =
                        new InsideEvent$NavigationStart(normalizeNavigationalUrl(entry.mUrl.getValidSpecOrEmpty()), entry.mReferrerUrl.getValidSpecOrEmpty(), false);
                eventDispatcher.handleEvent(tab, event);
            }
        }
    }

    public static String normalizeNavigationalUrl(String url) {
        final int hashMarkIndex = url.indexOf('#');
        if (hashMarkIndex == -1) {
            return url;
        }

        return url.substring(0, hashMarkIndex);
    }

    public void onCrash(Tab tab) {
        InsideEvent$RenderProcessCrash renderCrash = InsideEvent$RenderProcessCrash.EVENT;
        mEventDispatcher.handleEvent((ChromiumTab) tab, renderCrash);
    }

    public void onDestroyed(Tab tab) {
        tab = (ChromiumTab) tab;
        // Cleanup runs in order: the client-disappear log first, then the model's request is
        // cancelled and the model is removed by invariant id, then the active tab is cleared if it
        // was this one, and finally the navigation observer is detached.
        mTabEventDispatcher.logOnInsideClientDisappear((ChromiumTab) tab, "tab closed");
        SparseArrayCompat models = mTabEventDispatcher.mInsideModelStore.mData;
        // indexOfKey is negative when no model is stored for this tab id, so a tab without a model
        // skips both cancellation and removal.
        int index = models.indexOfKey(((ChromiumTab) tab).mInvariantInfo.id);
        if (index >= 0) {
            ((InsideModel) models.valueAt(index)).mRequestManager.cancelActiveRequest();
            // Remove the tab's model: the library marks the slot deleted for later compaction
            // (its DELETED marker is internal, so the public removeAt does it).
            models.removeAt(index);
        }
        if (tab == mTabEventDispatcher.mActiveTab) {
            mTabEventDispatcher.mActiveTab = null;
        }
        mTabNavigationEvents.removeObserver(mTabModelObserver);
    }

    public void onDidFinishNavigationInPrimaryMainFrame(Tab tab, NavigationHandle navigation) {
        // Uncommitted finishes for a tab with an empty URL are dropped; committed ones continue
        // whatever the URL is.
        if (!navigation.mHasCommitted && tab.getUrl().getSpec().isEmpty()) {
            return;
        }
        if (!navigation.mIsInPrimaryMainFrame) {
            return;
        }
        // Fragment-only navigations in the main frame produce no finish event.
        if (navigation.mIsPrimaryMainFrameFragmentNavigation) {
            return;
        }
        // An uncommitted navigation still schedules a finish, using the tab's current URL, no page
        // transition and mLastKnownSource. It leaves both source fields untouched.
        if (!navigation.mHasCommitted) {
            String url = normalizeNavigationalUrl(tab.getUrl().getSpec());
            String currentNavigationReferrer = mLastKnownSource;
            if (mDispatchFinishNavigation != null) {
                mHandler.removeCallbacks(mDispatchFinishNavigation);
                mDispatchFinishNavigation = null;
            }
            mDispatchFinishNavigation = new DebugUtils$$ExternalSyntheticLambda9(this, url,
                    InsideTabHelper.getCurrentNavigationReferrer(mTab), null, currentNavigationReferrer);
            mHandler.postDelayed(mDispatchFinishNavigation, 150);
            return;
        }
        // A cross-document commit takes the pending mCurrentSource. A same-document commit keeps
        // mLastKnownSource only if the renderer started it; otherwise the source is null.
        String currentNavigationReferrer = null;
        if (!navigation.mIsSameDocument) {
            currentNavigationReferrer = mCurrentSource;
        } else {
            boolean isRendererInitiated = navigation.mIsRendererInitiated;
            if (isRendererInitiated) {
                currentNavigationReferrer = mLastKnownSource;
            }
        }

        String url = normalizeNavigationalUrl(navigation.mUrl.getSpec());
        Integer pageTransition = navigation.mPageTransition;
        // Cancelling the waiting finish before posting means that two finishes within 150 ms
        // report only the second one.
        if (mDispatchFinishNavigation != null) {
            mHandler.removeCallbacks(mDispatchFinishNavigation);
            mDispatchFinishNavigation = null;
        }
        mDispatchFinishNavigation = new DebugUtils$$ExternalSyntheticLambda9(this, url,
                InsideTabHelper.getCurrentNavigationReferrer(mTab), pageTransition, currentNavigationReferrer);
        mHandler.postDelayed(mDispatchFinishNavigation, 150);

        // The chosen source becomes the last known one and the load source is consumed, so a later
        // navigation without an onLoadUrl call cannot reuse it as mCurrentSource.
        mLastKnownSource = currentNavigationReferrer;
        mCurrentSource = null;
    }

    public void onDidStartNavigationInPrimaryMainFrame(Tab tab, NavigationHandle navigation) {
        if (navigation.mIsInPrimaryMainFrame) {
            if (!navigation.mIsPrimaryMainFrameFragmentNavigation) {
                // A new start cancels any finish still waiting, so a finish posted less than 150
                // ms earlier is never delivered after this start.
                if (mDispatchFinishNavigation != null) {
                    mHandler.removeCallbacks(mDispatchFinishNavigation);
                    mDispatchFinishNavigation = null;
                }
                String url = normalizeNavigationalUrl(navigation.mUrl.getSpec());
                InsideEvent$NavigationStart event = new InsideEvent$NavigationStart(url,
                        InsideTabHelper.getCurrentNavigationReferrer(tab), navigation.mIsSameDocument);
                mEventDispatcher.handleEvent((ChromiumTab) tab, event);
            }
        }
    }

    /**
     * Both source fields are reset here. mCurrentSource then holds the params' source until the
     * next committed cross-document finish.
     */
    public void onLoadUrl(LoadUrlParams params) {
        mLastKnownSource = null;
        mCurrentSource = params.mSource;
    }

    public void onShown(Tab tab) {

    }

    public void onWebContentsSwapped(ChromiumTab tab, boolean didStartLoad, boolean didFinishLoad) {
        // After a web contents swap both sources are cleared, and the start and finish events are
        // dispatched directly rather than through the delayed runnable. Each uses the tab's
        // current URL.
        String url = normalizeNavigationalUrl(mTab.getUrl().getSpec());
        String previousUrl = InsideTabHelper.getCurrentNavigationReferrer(mTab);
        mCurrentSource = null;
        mLastKnownSource = null;
        if (didStartLoad) {
            mEventDispatcher.handleEvent(mTab, new InsideEvent$NavigationStart(url, previousUrl, false));
        }
        if (didFinishLoad) {
            mTab.getTitle();
            mEventDispatcher.handleEvent(mTab, new InsideEvent$NavigationFinish(url, previousUrl));
        }
    }
}
