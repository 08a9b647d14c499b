package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

import com.yandex.attachments.common.export.ExportManager;
import com.yandex.mobile.ads.nativeads.NativeAdInternal;

/**
 * Pairs a native ad with an ExportManager; AdsInZeroSuggest reads only the ad.
 */
public final class NativeAdWrapper {
    public final NativeAdInternal ad;
    public final ExportManager clientInfoParser;

    public NativeAdWrapper(NativeAdInternal ad, ExportManager clientInfoParser) {
        this.ad = ad;
        this.clientInfoParser = clientInfoParser;
    }
}
