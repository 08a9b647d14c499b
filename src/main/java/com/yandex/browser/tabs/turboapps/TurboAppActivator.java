/*
 * Tracks whether a turbo app tab is the foreground content and notifies registered listeners when
 * that state flips. isTurboAppActive combines the activator state, tab list visibility, active
 * title, web contents and tab controller type into one boolean. onTurboAppActivationStateChanged
 * compares that result with the cached mTurboAppActive and notifies listeners only on a
 * transition. onTabDependenciesCreate first syncs the cached state and then subscribes to title,
 * active contents, activator, tab list and loading events.
 */
package com.yandex.browser.tabs.turboapps;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.omnibar.bars.address.phone.sliding.SlidingMenuContentController;
import com.yandex.browser.omnibar.bars.address.phone.sliding.TurboAppActivationListener;
import com.yandex.browser.progress.phone.PhoneProgressController;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;
import com.yandex.browser.ytp.YtpActivationListener$ActivationHandler;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.WebContents;

public final class TurboAppActivator implements TabDependenciesCreate {
    public final TitleHolder mTitleHolder;
    public final ActiveWebContents mActiveWebContents;
    public final ActiveTabProvider mActiveTabProvider;
    public final Activator mActivator;
    public final TabListVisibilityMonitor mTabListVisibilityMonitor;
    public final BrowserLoadingController mBrowserLoadingController;
    /**
     * Last state published to listeners; it lets repeated re-evaluations with an unchanged result
     * stay silent.
     */
    public boolean mTurboAppActive;
    /**
     * Holds TurboAppActivationListener entries; each entry's classId decides how its owner is told
     * about a change.
     */
    public final SingleIteratorObserverList mListeners = new SingleIteratorObserverList();

    public TurboAppActivator(TitleHolder titleHolder, ActiveWebContents activeWebContents, ActiveTabHolder provider, Activator activator, TabListVisibilityMonitor tabListVisibilityMonitor, BrowserLoadingController browserLoadingController) {
        this.mTitleHolder = titleHolder;
        this.mActiveWebContents = activeWebContents;
        this.mActiveTabProvider = provider;
        this.mActivator = activator;
        this.mTabListVisibilityMonitor = tabListVisibilityMonitor;
        this.mBrowserLoadingController = browserLoadingController;
    }

    public final boolean isTurboAppActive() {
        // Passes only while the tab list is hidden and the activator is either idle or
        // deactivating. For example, an active activator with mIsDeactivationInProgress set still
        // reaches the per-tab checks.
        if ((!this.mActivator.isActive() && !this.mActivator.mIsActivationInProgress || this.mActivator.mIsDeactivationInProgress) && !this.mTabListVisibilityMonitor.mIsVisible) {
            boolean isTurboApp = this.mTitleHolder.mActiveTitle.isTurboApp();
            TabController value = this.mActiveTabProvider.getValue();
            WebContents activeWebContentsEvenIfHidden = this.mActiveWebContents.getActiveWebContentsEvenIfHidden();
            // All three must hold: the title is flagged as a turbo app, web contents exist (even
            // hidden), and the active controller is a TurboAppTabController. A null controller
            // fails the instanceof check.
            if (isTurboApp && (activeWebContentsEvenIfHidden != null) && (value instanceof TurboAppTabController)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onTabDependenciesCreate() {
        // Runs before any subscription so mTurboAppActive matches reality from the start; if a
        // turbo app is already showing, listeners get the activation call here.
        onTurboAppActivationStateChanged();
        TurboAppActivatorTitleListener turboAppActivatorTitleListener = new TurboAppActivatorTitleListener(this, 0);
        ObserverList observerList = this.mTitleHolder.mTitleChangeListeners;
        observerList.hasObserver(turboAppActivatorTitleListener);
        observerList.addObserver(turboAppActivatorTitleListener);
        this.mActiveWebContents.addObserver(new TurboAppActiveContentsListener(this));
        this.mActivator.addActivationListener(new YtpActivationListener$ActivationHandler(this, 3));
        // Listener id 0 calls back into onTurboAppActivationStateChanged on both show and hide of
        // the tab list.
        this.mTabListVisibilityMonitor.addListener(new TurboAppActivatorTabListListener(this, 0));
        this.mBrowserLoadingController.addLoadingListener(new TurboAppActivator$BrowserLoadingListener(this));
    }

    public final void onTurboAppActivationStateChanged() {
        if (isTurboAppActive()) {
            // Already published as active, so nothing is sent again.
            if (this.mTurboAppActive) {
                return;
            }
            this.mTurboAppActive = true;
            Iterator it = this.mListeners.iterator();
            while (it.hasNext()) {
                TurboAppActivationListener listener = (TurboAppActivationListener) it.next();
                // Id 0 owners are SlidingMenuContentController and get their menu rebuilt; every
                // other id is cast to PhoneProgressController. The deactivation branch passes the
                // same argument 8 to allowVisibilityFor, so the two calls stay paired.
                switch (listener.classId) {
                    case 0:
                        ((SlidingMenuContentController) listener.owner).reconfigureMenu();
                        break;
                    default:
                        ((PhoneProgressController) listener.owner).forbidVisibilityFor(8);
                        break;
                }
            }
            return;
        }
        // Listeners hear about deactivation only on a true-to-false transition; if the state was
        // already inactive, nothing fires.
        if (this.mTurboAppActive) {
            this.mTurboAppActive = false;
            Iterator iterator = this.mListeners.iterator();
            while (iterator.hasNext()) {
                TurboAppActivationListener listener = (TurboAppActivationListener) iterator.next();
                switch (listener.classId) {
                    case 0:
                        ((SlidingMenuContentController) listener.owner).reconfigureMenu();
                        break;
                    default:
                        ((PhoneProgressController) listener.owner).allowVisibilityFor(8);
                        break;
                }
            }
        }
    }
}
