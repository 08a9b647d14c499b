/*
 * Exposes tab queries and the tab-list action for the standalone screen by reaching into a lazily
 * obtained SearchAppTabManager and BroYandexSearchActivityDelegate. Both are held as Lazy and
 * resolved with get() on each call rather than at construction. showTabList either closes the open
 * Ntp page after noting what to restore, or starts the tab flow directly.
 */
package ru.yandex.searchplugin.morda.standalone;

import com.yandex.browser.config.Features;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.morda.BroYandexSearchActivityDelegate;
import ru.yandex.searchplugin.morda.YandexSearchSuggestController;
import ru.yandex.searchplugin.tabs.SearchAppTabManager;
import ru.yandex.searchplugin.tabs.Tab;

public final class StandaloneTabManager {
    public final StandaloneMordaFragmentProvider contentFragmentProvider;
    public final Lazy delegate;
    public final Lazy tabManagerDelegate;

    public StandaloneTabManager(Lazy tabManagerDelegate, Lazy delegate, StandaloneMordaFragmentProvider contentFragmentProvider) {
        this.tabManagerDelegate = tabManagerDelegate;
        this.delegate = delegate;
        this.contentFragmentProvider = contentFragmentProvider;
    }

    /**
     * Returns the fragment provider's current tab only while the facade reports the Ntp page open;
     * otherwise null, even if the provider still holds a tab.
     */
    public final Tab getCurrentTab() {
        if (((BroYandexSearchActivityDelegate) this.delegate.get()).mTabPageFacade.isNtpOpened$1()) {
            return (Tab) this.contentFragmentProvider.currentTab;
        }
        return null;
    }

    public final int getTabsCount() {
        return ((SearchAppTabManager) this.tabManagerDelegate.get()).mTabCountProvider.getActiveListTabCount();
    }

    public final boolean isIncognito() {
        return ((SearchAppTabManager) this.tabManagerDelegate.get()).mIncognitoStateHelper.isIncognito();
    }

    public final void showTabList() {
        SearchAppTabManager searchAppTabManager = (SearchAppTabManager) this.tabManagerDelegate.get();
        TabPageFacade tabPageFacade = searchAppTabManager.mTabPageFacade;
        // Does nothing until the session is restored, and also when the list would be empty unless
        // EMPTY_TABLIST is on; for example, restored with zero active tabs and the feature off,
        // the call is a no-op.
        if (searchAppTabManager.mTabModelObservable.underlying.mIsSessionRestored && (Features.EMPTY_TABLIST.isEnabled() || searchAppTabManager.mTabCountProvider.getActiveListTabCount() != 0)) {
            searchAppTabManager.mOpenedFromIncognito = searchAppTabManager.mIncognitoStateHelper.isIncognito();
            // With the Ntp page open, the manager records that it should reopen it and whether
            // suggest was showing, then closes the page with 16 and returns without calling
            // startFlow.
            if (tabPageFacade.isNtpOpened$1()) {
                searchAppTabManager.mShouldOpenNtp = true;
                searchAppTabManager.mNeedSuggest = ((YandexSearchSuggestController) searchAppTabManager.mSuggestController.get()).isSuggestShown();
                tabPageFacade.closeNtp(16);
                return;
            }
            searchAppTabManager.mTabManager.startFlow(true);
        }
    }
}
