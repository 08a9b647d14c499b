/*
 * Supplies tab-creation handling for translate tabs. On each tab creation it records the translate
 * URI carried by the startup parameters. It also holds the activity, a shortcut-controller
 * provider and a network-state provider, all from the constructor.
 */
package com.yandex.browser.tabs.translate;

import android.app.Activity;
import android.net.Uri;

import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.tab.TabCreate;
import com.yandex.browser.lib.tab.TabStartupParams;
import com.yandex.browser.turboapps.wow.Yatagan$WowComponent$CachingProviderImpl;

public final class TranslateTabAppProvider implements TabCreate {
    public final DefaultNetworkStateProvider networkStateProvider;
    public final Activity activity;
    public final Yatagan$WowComponent$CachingProviderImpl translateShortcutController;
    /**
     * Stays null until onTabCreate runs, and each later call overwrites it.
     */
    public Uri translateUri;

    public TranslateTabAppProvider(YandexBrowserMainActivity activity2, Yatagan$WowComponent$CachingProviderImpl translateShortcutController2, DefaultNetworkStateProvider networkStateProvider2) {
        this.activity = activity2;
        this.translateShortcutController = translateShortcutController2;
        this.networkStateProvider = networkStateProvider2;
    }

    @Override
    public final void onTabCreate(TabStartupParams params) {
        // The cast throws ClassCastException if the parameters are any TabStartupParams other than
        // TranslateTabStartupParams.
        this.translateUri = ((TranslateTabStartupParams) params).translateUri;
    }
}
