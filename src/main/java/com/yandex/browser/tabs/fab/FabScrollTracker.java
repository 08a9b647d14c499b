/*
 * Links scroll events of the active web contents to a list of FAB observers, with the nested
 * updater as the bridge. The constructor registers the updater on the scroll tracker's delegate
 * and registers itself with the activity callback dispatcher, so events flow as soon as the object
 * is built. The omnibox collapse controller, the autohide lock and the omnibar layout are stored
 * so the updater can read them on each scroll. On activity destroy, observers are dropped and the
 * updater is unregistered.
 */
package com.yandex.browser.tabs.fab;

import com.yandex.browser.autohide.AutohideLockController;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.ActiveWebContentsScrollTracker;
import com.yandex.browser.tabs.search2bro.Search2BroOmnibar;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.base.ObserverList;

public final class FabScrollTracker implements ActivityDestroy {
    /**
     * Built in a field initializer, before the constructor body runs; the updater's constructor
     * only stores the reference, so no fields are read while they are still unset.
     */
    public final FabScrollTracker$FabOnScrollUpdater mFabOnScrollUpdater = new FabScrollTracker$FabOnScrollUpdater(this);
    public final ObserverList mObservers = new ObserverList<>();
    /**
     * When true, downward scrolls take the show path instead of the hide path.
     */
    public boolean mShouldShowOnScrollDown;
    public final ActiveWebContentsScrollTracker mActiveWebContentsScrollTracker;
    public final ActiveWebContents mActiveWebContents;
    public final OmniboxCollapseController mOmniboxCollapseController;
    public final AutohideLockController mAutohideLockController;
    public final OmnibarLayout mOmnibarLayout;

    public FabScrollTracker(ActiveWebContents activeWebContents,
                     ActiveWebContentsScrollTracker activeWebContentsScrollTracker,
                     Search2BroOmnibar omnibarLayout,
                     AutohideLockController autohideLockController,
                     OmniboxCollapseController omniboxCollapseController,
                     ActivityCallbackDispatcher activityCallbackDispatcher) {

        mActiveWebContents = activeWebContents;
        // The Search2BroOmnibar argument is stored as an OmnibarLayout; the updater reads only its
        // pixel height, to keep the FAB hidden near the bottom of the page.
        mOmnibarLayout = omnibarLayout;
        mActiveWebContentsScrollTracker = activeWebContentsScrollTracker;
        mAutohideLockController = autohideLockController;
        mOmniboxCollapseController = omniboxCollapseController;

        // Registering for destroy lets onActivityDestroy undo the subscription made on the next
        // line.
        activityCallbackDispatcher.addListener(this);
        ((SingleIteratorObserverList) mActiveWebContentsScrollTracker.mDelegate.center).addObserver(mFabOnScrollUpdater);
    }

    public final void addObserver(final FabScrollTracker$Observer observer) {
        mObservers.addObserver(observer);
    }

    public final void removeObserver(final FabScrollTracker$Observer observer) {
        mObservers.removeObserver(observer);
    }

    @Override
    public final void onActivityDestroy() {
        // Both steps are needed: clearing drops the listeners, and removing the updater stops the
        // delegate from calling into this tracker after the activity is gone.
        mObservers.clear();
        ((SingleIteratorObserverList) mActiveWebContentsScrollTracker.mDelegate.center)
                .removeObserver(mFabOnScrollUpdater);
    }
}
