/*
 * Prepares div and NTP dependencies in two stages. Construction caches the Div2 builder at once,
 * and onNtpDependenciesCreated later resolves the held double-check provider.
 */
package com.yandex.searchapp.flexntp;

import com.yandex.div.core.Div2Context;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import ru.yandex.searchplugin.morda.standalone.OnNtpDependenciesCreate;

public final class FlexNtpBootstrapper extends Object implements OnNtpDependenciesCreate {
    public final Yatagan$FeedSdkComponent$DoubleCheck dependencies;

    public FlexNtpBootstrapper(Div2Context div2Context, Yatagan$FeedSdkComponent$DoubleCheck doubleCheck) {
        this.dependencies = doubleCheck;
        // Runs during construction, before any NTP dependency callback can arrive.
        div2Context.div2Component.cacheDiv2Builder();
    }

    @Override // ru.yandex.searchplugin.morda.standalone.OnNtpDependenciesCreate
    public final void onNtpDependenciesCreated() {
        // The result is discarded. The call exists for its side effect of creating and caching the
        // provided object on first access.
        this.dependencies.get();
    }
}
