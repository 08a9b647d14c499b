/*
 * Ties a set of listeners to a tab's lifetime. When the tab is created with web contents, it
 * registers them with the long-tap search controller, the tab manager, the omnibox collapse
 * controller, the activator and, if present, the SERP tab holder. When the tab is destroyed, it
 * removes them again. Each listener is kept in a final field so the same instance can be passed to
 * both the add and the remove calls.
 */
package com.yandex.browser.omnibar.bars.island;

import com.yandex.browser.IUrlChangeListener;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.Functions$wrap$3;
import com.yandex.browser.infobars.longtap.LongTapSearchController;
import com.yandex.browser.infobars.longtap.LongTapSearchController$LongTapSelectionObserver;
import com.yandex.browser.jetweb.PagePreloaderBase$ActivationListenerImpl;
import com.yandex.browser.lib.tab.TabCreateWithWebContents;
import com.yandex.browser.lib.tab.TabDestroyListener;
import com.yandex.browser.net.CookieDomainsProviderImpl$$ExternalSyntheticLambda0;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController$CollapseListener;
import com.yandex.browser.tabs.ITabManagerListener;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.complexnav.SerpWebTabHolder;
import com.yandex.yatagan.Optional;

import org.chromium.base.ObserverList;

public final class IslandBottomBarTooltipCloseController implements TabCreateWithWebContents, TabDestroyListener {
    public final OmniboxCollapseController$CollapseListener omniboxCollapseListener;
    public final LongTapSearchController searchController;
    /**
     * Built at field initialisation from this controller and the constant 1, then registered with
     * and removed from the activator.
     */
    public final PagePreloaderBase$ActivationListenerImpl activationListener = new PagePreloaderBase$ActivationListenerImpl(this, 1);
    public final Activator activator;
    public final OmniboxCollapseController collapseController;
    public final CookieDomainsProviderImpl$$ExternalSyntheticLambda0 onStartNavigationListener;
    /**
     * Wrapper whose value is read directly in both lifecycle methods; a null value skips every
     * holder step.
     */
    public final Optional serpWebTabHolder;
    public final TabManager tabManager;
    public final LongTapSearchController$LongTapSelectionObserver longTapSelectionObserver = new LongTapSearchController$LongTapSelectionObserver() {
        @Override
        public final void onSearchEngineChange() {
        }

        @Override
        public final void onSelectionChange(String str) {
        }
    };
    public final IUrlChangeListener urlChangeListener = new IUrlChangeListener() {
        @Override
        public final void onActiveUrlChanged(String str) {
        }
    };
    public final ITabManagerListener tabManagerListener = new ITabManagerListener() {
        @Override
        public final void onTabsChanged() {
        }
    };

    /**
     * Only stores collaborators and builds two listeners, so nothing is observed until
     * onTabCreateWithWebContents runs.
     */
    public IslandBottomBarTooltipCloseController(LongTapSearchController requestDetailsBuilder, TabManager tabManager, OmniboxCollapseController omniboxCollapseController, Activator activator, Optional optional) {
        this.omniboxCollapseListener = new OmniboxCollapseController$CollapseListener() {
            @Override
            public final void onStepChange(float f) {
            }
        };
        // Built from this controller and the constant 24; this is the object handed to the
        // holder's remove call in onTabDestroy.
        this.onStartNavigationListener = new CookieDomainsProviderImpl$$ExternalSyntheticLambda0(this, 24);
        this.searchController = requestDetailsBuilder;
        this.tabManager = tabManager;
        this.collapseController = omniboxCollapseController;
        this.activator = activator;
        this.serpWebTabHolder = optional;
    }

    /**
     * Registers every listener field. The search controller's observer list is reached by casting
     * its requestDurationInMillis field to ObserverList.
     */
    @Override
    public final void onTabCreateWithWebContents() {
        ((ObserverList) this.searchController.requestDurationInMillis).addObserver(this.longTapSelectionObserver);
        // URL listeners are added straight to the tab manager's mUrlChangeListeners collection
        // rather than through a method.
        this.tabManager.mUrlChangeListeners.add(this.urlChangeListener);
        this.tabManager.addTabManagerListener(this.tabManagerListener);
        this.collapseController.addOmniboxCollapseListener(this.omniboxCollapseListener);
        this.activator.addActivationListener(this.activationListener);
        // The holder is optional; when absent, only the five other registrations take effect.
        SerpWebTabHolder serpWebTabHolder = (SerpWebTabHolder) this.serpWebTabHolder.value;
        if (serpWebTabHolder != null) {
            // A new function object naming closeTooltip is created on each call and is not stored
            // in a field.
            Functions$wrap$3 closeTooltipListener = new Functions$wrap$3(0, this, IslandBottomBarTooltipCloseController.class, "closeTooltip", "closeTooltip()V", 0, 22);
            serpWebTabHolder.startNavigationListeners.add(closeTooltipListener);
        }
    }

    /**
     * Undoes the registrations made on tab creation, using the same listener instances so that
     * removal matches them.
     */
    @Override
    public final void onTabDestroy() {
        ((ObserverList) this.searchController.requestDurationInMillis).removeObserver(this.longTapSelectionObserver);
        this.tabManager.mUrlChangeListeners.remove(this.urlChangeListener);
        // Removal goes straight to the mTabListeners observer list instead of through a method
        // paired with addTabManagerListener.
        this.tabManager.mTabListeners.removeObserver(this.tabManagerListener);
        // Likewise removes directly from the collapse controller's mListeners list rather than
        // through a paired remove method.
        this.collapseController.mListeners.removeObserver(this.omniboxCollapseListener);
        this.activator.removeActivationListener(this.activationListener);
        SerpWebTabHolder serpWebTabHolder = (SerpWebTabHolder) this.serpWebTabHolder.value;
        if (serpWebTabHolder != null) {
            CookieDomainsProviderImpl$$ExternalSyntheticLambda0 onStartNavigationListener = this.onStartNavigationListener;
            serpWebTabHolder.startNavigationListeners.remove(onStartNavigationListener);
        }
    }
}
