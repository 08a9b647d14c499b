/*
 * Suggest source that yields at most one ad suggest, taken from the provider on each request. When
 * the provider has nothing, the result is empty but still typed "ADS_IN_ZERO".
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

import android.net.Uri;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.AbstractSuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceResult;

public final class AdsInZeroSuggestSource extends AbstractSuggestsSource {
    public final AdsInZeroSuggestProvider adsInZeroSuggestProvider;

    @Override // com.yandex.suggest.composite.SuggestsSource
    public final void unsubscribe() {
    }

    public AdsInZeroSuggestSource(AdsInZeroSuggestProvider adsInZeroSuggestProvider) {
        this.adsInZeroSuggestProvider = adsInZeroSuggestProvider;
        // Calls get() once during construction and discards the result.
        adsInZeroSuggestProvider.get();
    }

    @Override // com.yandex.suggest.composite.SuggestsSource
    public final SuggestsSourceResult getSuggests(int i, String query) {
        NativeAdWrapper nativeAdWrapper = this.adsInZeroSuggestProvider.get();
        if (nativeAdWrapper == null) {
            return SuggestsSourceResult.createEmptyResult("ADS_IN_ZERO");
        }
        SuggestsContainer.Group.GroupBuilder startGroup = new SuggestsContainer.Builder("ADS_IN_ZERO").startGroup();
        // The suggest gets Uri.EMPTY, and copyWithUrlChange can later set a real URI.
        startGroup.addSuggest(new AdsInZeroSuggest(nativeAdWrapper, "ADS_IN_ZERO", Uri.EMPTY));
        return new SuggestsSourceResult(startGroup.endGroup().build(), null);
    }

    @Override // com.yandex.suggest.composite.SuggestsSource
    public final String getType() {
        return "ADS_IN_ZERO";
    }
}
