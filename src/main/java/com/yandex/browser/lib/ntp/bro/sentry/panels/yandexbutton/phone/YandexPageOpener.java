/*
 * Holds a search-engine controller, a tab-page facade and a clid helper, all fixed at
 * construction; no behavior is defined beyond storing them.
 */
package com.yandex.browser.lib.ntp.bro.sentry.panels.yandexbutton.phone;

import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.browser.search.DefaultNtpSearchEnginesController;
import com.yandex.clid.AppClidHelper;

public final class YandexPageOpener {
    public final AppClidHelper clidHelper;
    public final DefaultNtpSearchEnginesController searchEnginesController;
    public final TabPageFacade tabPageFacade;

    /**
     * Takes the concrete SearchAppTabPageFacade but keeps it only as a TabPageFacade, so the field
     * exposes just the interface's methods.
     */
    public YandexPageOpener(DefaultNtpSearchEnginesController searchEnginesController, SearchAppTabPageFacade tabPageFacade, AppClidHelper clidHelper) {
        this.searchEnginesController = searchEnginesController;
        this.tabPageFacade = tabPageFacade;
        this.clidHelper = clidHelper;
    }
}
