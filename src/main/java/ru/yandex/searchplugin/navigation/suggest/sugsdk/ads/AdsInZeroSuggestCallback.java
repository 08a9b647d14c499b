package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

import com.yandex.mobile.ads.nativeads.NativeAdInternal;

/**
 * Listener for ad events. Only onShown must be implemented, so a lambda is enough.
 */
public interface AdsInZeroSuggestCallback {
    default void onClicked(NativeAdInternal nativeAdInternal) {
    }

    default void onClosed(NativeAdInternal nativeAdInternal) {
    }

    void onShown(NativeAdInternal nativeAdInternal);
}
