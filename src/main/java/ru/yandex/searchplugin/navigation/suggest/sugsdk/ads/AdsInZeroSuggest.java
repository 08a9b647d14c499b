/*
 * Navigation suggest that carries a native ad, built from a NativeAdWrapper, with the ad cached in
 * its own field.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

import android.net.Uri;

import com.yandex.mobile.ads.nativeads.NativeAdInternal;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.model.SimplifiedLoggedSuggest;

import java.util.Map;

public final class AdsInZeroSuggest extends NavigationSuggest implements SimplifiedLoggedSuggest {
    public final NativeAdInternal nativeAd;
    public final NativeAdWrapper nativeAdWrapper;

    @Override
    public final int getType() {
        // Fixed type code that separates this suggest from other navigation suggests.
        return 1006;
    }

    @Override // com.yandex.suggest.model.NavigationSuggest
    public final NavigationSuggest copyWithUrlChange(Uri uri, String sourceType, Map map) {
        // Only the URI changes; the sourceType and map arguments are not used, and the copy keeps
        // this object's source type and wrapper.
        return new AdsInZeroSuggest(this.nativeAdWrapper, this.mSourceType, uri);
    }

    public AdsInZeroSuggest(NativeAdWrapper nativeAdWrapper, String sourceType, Uri uri) {
        // Text, title and the other string slots are empty, the weight is 1.0 and the position is
        // -1. Logging uses the shared dataForLog.
        super("", "", 1.0d, "", uri, null, null, sourceType, "Ad_zero", AdsInZeroSuggestKt.dataForLog, null, -1, BaseSuggest.STR_UNIQUE_ID_UNKNOWN, false, false);
        this.nativeAdWrapper = nativeAdWrapper;
        this.nativeAd = nativeAdWrapper.ad;
    }
}
