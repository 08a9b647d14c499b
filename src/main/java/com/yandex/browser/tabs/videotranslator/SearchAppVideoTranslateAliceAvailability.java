package com.yandex.browser.tabs.videotranslator;

import kotlin.LazyKt;
import androidx.annotation.NonNull;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.navigation.TabMap$$ExternalSyntheticLambda2;


public final class SearchAppVideoTranslateAliceAvailability {

    @NonNull
    public final Lazy appPreferencesManager;

    // Availability state, created on first access
    @NonNull
    public final kotlin.Lazy availabilityState$delegate;

    public SearchAppVideoTranslateAliceAvailability(
            @NonNull Lazy appPreferencesManager) {
        this.appPreferencesManager = appPreferencesManager;
        // The lambda runs only on the first getValue(). kotlin.Lazy locks that first run,
        // so concurrent first reads still build one shared state object.
        availabilityState$delegate = LazyKt.lazy(new TabMap$$ExternalSyntheticLambda2(this, 9));
    }
}
