/*
 * Reports which browser surface is in front as a scope-type string for search-to-browser code.
 * Each call reads the new-tab page, tab list and active-tab holder through their Lazy wrappers and
 * tests them in a fixed priority order.
 */
package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;

import flex.utils.android.DimensionKt;

public final class ScopeTypeProviderImpl {

    public final Lazy activeTab;
    public final Lazy tabPageFacade;
    public final Lazy tabListVisibilityMonitor;

    public ScopeTypeProviderImpl(Lazy activeTab,
                                 Lazy tabPageFacade,
                                 Lazy tabListVisibilityMonitor) {
        this.activeTab = activeTab;
        this.tabPageFacade = tabPageFacade;
        this.tabListVisibilityMonitor = tabListVisibilityMonitor;
    }

    /**
     * The first matching check wins: suggest over the new-tab page, then the new-tab page, then a
     * visible tab list, then the active tab itself, which falls back to UNDEFINED when it is null.
     */
    public String getScopeType() {
        if (((TabPageFacade) tabPageFacade.get()).isNtpWithSuggestOpened()) return "SUGGEST";
        if (((TabPageFacade) tabPageFacade.get()).isNtpOpened()) return "MORDA";
        if (((TabListVisibilityMonitor) tabListVisibilityMonitor.get()).mIsVisible) return "TAB_MANAGER";
        final BaseTabController activeTab = ((ActiveTabHolder) this.activeTab.get()).value;
        return activeTab != null? DimensionKt.getScopeType(activeTab) : "UNDEFINED";
    }
}
