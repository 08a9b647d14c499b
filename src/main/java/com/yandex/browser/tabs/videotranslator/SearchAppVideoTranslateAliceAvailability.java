package com.yandex.browser.tabs.videotranslator;

import androidx.annotation.NonNull;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.tabs.navigation.TabMap$$ExternalSyntheticLambda2;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

public final class SearchAppVideoTranslateAliceAvailability {

    @NonNull
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl appPreferencesManager;

    // Availability state, created on first access
    @NonNull
    public final SynchronizedLazyImpl availabilityState$delegate;

    public SearchAppVideoTranslateAliceAvailability(
            @NonNull Yatagan$YazekaAppMainApplicationComponent$ProviderImpl appPreferencesManager) {
        this.appPreferencesManager = appPreferencesManager;
        // The lambda runs only on the first getValue(). SynchronizedLazyImpl locks that first run,
        // so concurrent first reads still build one shared state object.
        availabilityState$delegate = LazyKt__LazyJVMKt.lazy(new TabMap$$ExternalSyntheticLambda2(this, 9));
    }
}
