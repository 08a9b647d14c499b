package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SsdkCutFeature;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.composite.empty.EmptySuggestsSource;
import com.yandex.suggest.composite.predicate.PredicateSuggestsSource;
import com.yandex.suggest.helpers.ExecutorProvider;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import java.util.concurrent.ExecutorService;

/**
 * Builds the ad suggest source for each session. The warm-up flag is read once from config,
 * defaulting to false. For ordinary sessions, the builder wraps a fresh AdsInZeroSuggestSource in
 * a PredicateSuggestsSource that falls back to an empty source whenever the predicate rejects the
 * query. Warm-up sessions get no ads unless config allows them.
 */
public final class AdsInZeroSuggestSourceBuilder implements SuggestsSourceBuilder {
    public final AdsInZeroSuggestPredicate adsInZeroSuggestPredicate;
    public final AdsInZeroSuggestProvider adsInZeroSuggestProvider;
    public final boolean isWarmUpEnabled;

    public AdsInZeroSuggestSourceBuilder(AdsInZeroSuggestPredicate adsInZeroSuggestPredicate, AdsInZeroSuggestProvider adsInZeroSuggestProvider) {
        this.adsInZeroSuggestPredicate = adsInZeroSuggestPredicate;
        this.adsInZeroSuggestProvider = adsInZeroSuggestProvider;
        SsdkCutFeature ssdkCutFeature = Features.SSDK_ADS_IN_ZERO_SUGGEST;
        ssdkCutFeature.getClass();
        this.isWarmUpEnabled = ConfigCore.getParam_gJ3kvFI(ssdkCutFeature, "warm_up_ad_on_start", false);
    }

    @Override // com.yandex.suggest.composite.SuggestsSourceBuilder
    public final SuggestsSource create(SuggestProvider suggestProvider, String sourceType, SuggestState state, RequestStatManager requestStatManager, FuturesManager futuresManager) {
        ((SuggestProviderInternal) suggestProvider).getProviderParameters().mExecutorProvider.getClass();
        ExecutorService singleThreadExecutor = ExecutorProvider.getSingleThreadExecutor();
        // Warm-up with the flag off returns an empty source, though the executor was already
        // fetched. Warm-up with the flag on, or any normal session, gets the predicate source, and
        // each call builds a new ad source.
        return (state.mIsWarmUpSession && !this.isWarmUpEnabled) ? new EmptySuggestsSource() : new PredicateSuggestsSource(new AdsInZeroSuggestSource(this.adsInZeroSuggestProvider), new EmptySuggestsSource(), this.adsInZeroSuggestPredicate, singleThreadExecutor);
    }
}
