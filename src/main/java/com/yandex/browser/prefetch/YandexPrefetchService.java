/*
 * Adds a type-0 DispatchingNtpStateListener to the tab page facade on deferred browser start, so
 * that NTP openings reach the prefetch branch, which reads mTabPageFacade's active NTP state.
 */
package com.yandex.browser.prefetch;

import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.ntp.SearchAppTabPageFacade;

public final class YandexPrefetchService implements DeferredActivityStart {
    public final TabPageFacade mTabPageFacade;
    public final DispatchingNtpStateListener mSimpleNtpStateListener = new DispatchingNtpStateListener(this, 0);

    public YandexPrefetchService(SearchAppTabPageFacade tabPageFacade) {
        mTabPageFacade = tabPageFacade;
    }

    @Override
    public final void onDeferredBrowserStart() {
        mTabPageFacade.addNtpStateListener(mSimpleNtpStateListener);
    }
}
