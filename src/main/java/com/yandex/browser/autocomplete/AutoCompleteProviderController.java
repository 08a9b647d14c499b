/*
 * Holds the dependencies for choosing an autocomplete provider, along with the two Chromium
 * providers (regular and incognito). AutoCompleteController.updateAndGetProvider reads these
 * dependencies and creates and caches the providers in its fields. The controller registers for
 * activity destruction and resets whichever providers have been created by then.
 */
package com.yandex.browser.autocomplete;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.incognito.IncognitoGuardImpl;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.sentry.panels.autocomplete.phone.WhatYouTypedMatchFilter;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;

public final class AutoCompleteProviderController implements ActivityDestroy {
    public final ActiveWebContents mActiveWebContents;
    /**
     * Null until updateAndGetProvider first needs the regular provider after the browser process
     * is ready.
     */
    public ChromiumAutoCompleteProvider mAutoCompleteProvider;
    public final WhatYouTypedMatchFilter mAutoCompleteMatchFilter;
    public final AutocompleteClidProvider mAutocompleteClidProvider;
    public final Activator mActivator;
    public final BrowserLoadingController mBrowserLoadingController;
    public final ColdStartAutoCompleteProvider mColdStartAutoCompleteProvider;
    public final IncognitoGuardImpl mIncognitoGuard;
    /**
     * Null until updateAndGetProvider first selects an incognito tab group while incognito is
     * supported.
     */
    public ChromiumAutoCompleteProvider mIncognitoAutoCompleteProvider;
    public final Lazy mSearchUriProvider;

    public AutoCompleteProviderController(ColdStartAutoCompleteProvider coldStartAutoCompleteProvider, Lazy searchUriProvider, WhatYouTypedMatchFilter whatYouTypedMatchFilter, AutocompleteClidProvider autocompleteClidProvider, BrowserLoadingController browserLoadingController, Activator activator, ActivityCallbackDispatcher activityCallbackDispatcher, IncognitoGuardImpl incognitoGuardImpl, ActiveWebContents activeWebContents) {
        this.mSearchUriProvider = searchUriProvider;
        this.mAutoCompleteMatchFilter = whatYouTypedMatchFilter;
        this.mAutocompleteClidProvider = autocompleteClidProvider;
        this.mColdStartAutoCompleteProvider = coldStartAutoCompleteProvider;
        this.mBrowserLoadingController = browserLoadingController;
        this.mActivator = activator;
        this.mIncognitoGuard = incognitoGuardImpl;
        this.mActiveWebContents = activeWebContents;
        // Registering in the constructor ensures onActivityDestroy is called for every instance
        // built.
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        ChromiumAutoCompleteProvider chromiumAutoCompleteProvider = this.mIncognitoAutoCompleteProvider;
        if (chromiumAutoCompleteProvider != null) {
            chromiumAutoCompleteProvider.reset();
        }
        ChromiumAutoCompleteProvider chromiumAutoCompleteProvider2 = this.mAutoCompleteProvider;
        if (chromiumAutoCompleteProvider2 != null) {
            chromiumAutoCompleteProvider2.reset();
        }
    }
}
