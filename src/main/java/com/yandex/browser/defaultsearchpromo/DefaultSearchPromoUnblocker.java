/*
 * Stores four of its six constructor arguments in public final fields, giving other code one place
 * to reach the coroutine scope, the promo API object, an Optional and the dialog cache.
 */
package com.yandex.browser.defaultsearchpromo;

import com.google.mlkit.common.internal.zzb;
import com.yandex.alice.storage.DialogCache;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.kotlin.UiScope;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.yatagan.Optional;

public final class DefaultSearchPromoUnblocker {
    public final UiScope coroutineScope;
    public final TabSyncerReporter defaultSearchPromoApi;
    public final Optional cookieSetter;
    public final DialogCache router;

    public DefaultSearchPromoUnblocker(ActivityCoroutineScope activityCoroutineScope, TabSyncerReporter defaultSearchPromoApi, Optional optional, CommonPreferencesWrapperImpl commonPreferencesWrapperImpl, DialogCache dialogCache, zzb mlKitComponent) {
        // The activity scope is kept under the UiScope field type, so only UiScope members are
        // reachable through coroutineScope.
        this.coroutineScope = activityCoroutineScope;
        this.defaultSearchPromoApi = defaultSearchPromoApi;
        // As a yatagan Optional, the held value may be absent, so code reading cookieSetter has to
        // handle both cases.
        this.cookieSetter = optional;
        this.router = dialogCache;
    }
}
