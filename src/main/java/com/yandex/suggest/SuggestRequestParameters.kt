/*
 * Captures one suggest request's settings from a SuggestState into read-only fields. The session
 * id, user identity and custom cookies go to the base class, with the string
 * nonSuggestSessionDefined when the state has no session id. The init block copies the rest,
 * substitutes defaults for absent values and records the creation time.
 */
package com.yandex.suggest

import com.yandex.suggest.ads.AdsConfiguration
import com.yandex.suggest.div.DivConfiguration
import com.yandex.suggest.enrichmentcontext.EnrichmentContextConfiguration
import com.yandex.suggest.fact.FactConfiguration
import com.yandex.suggest.mvp.EntranceSource
import com.yandex.suggest.mvp.SuggestState
import com.yandex.suggest.richnav.RichNavsConfiguration
import com.yandex.suggest.turbo.TurboAppConfiguration
import com.yandex.suggest.word.WordConfiguration

class SuggestRequestParameters(
    maxRequestLength: Int,
    parameters: SuggestProviderInternal.Parameters,
    state: SuggestState,
) : CommonSuggestRequestParameters(
    parameters = parameters,
    sessionId = state.mSessionId ?: "nonSuggestSessionDefined",
    userIdentity = state.mUserIdentity,
    customCookies = state.mCustomCookies,
) {
    /**
     * Comes from the constructor argument, not from the state.
     */
    val maxRequestLength: Int

    /**
     * Set from System.currentTimeMillis while the init block runs, so it marks when these
     * parameters were built.
     */
    val creationTime: Long

    /**
     * @return previous search query
     */
    val prevQuery: String?

    val isHistorySuggestsEnabled: Boolean

    val isUseLocalHistory: Boolean

    val fullTextCount: Int

    /**
     * @return region for current search request, 0 if not set
     */
    val regionId: Int

    /**
     * @return langId for current search request
     */
    val langId: String
    /**
     * Both coordinates are NaN when the state lacks them. NaN is unequal even to itself, so test
     * for it with isNaN, not ==.
     */
    val latitude: Double
    val longitude: Double

    /**
     * @return experiment k-string for suggest request
     */
    val experimentString: String?

    val richNavsConfiguration: RichNavsConfiguration?

    val adsConfiguration: AdsConfiguration?

    val factConfiguration: FactConfiguration?
    val turboAppConfiguration: TurboAppConfiguration?

    val suggestFilterMode: Int

    val divConfiguration: DivConfiguration?
    val wordConfiguration: WordConfiguration?
    val enrichmentContextConfiguration: EnrichmentContextConfiguration?
    val customParams: Any?
    val entranceSource: EntranceSource?

    init {
        this.maxRequestLength = maxRequestLength
        creationTime = System.currentTimeMillis()
        // Null when the state has no search context or its query is null.
        prevQuery = state.mSearchContext?.searchQuery
        isHistorySuggestsEnabled = state.mShowSearchHistory
        isUseLocalHistory = state.mUseLocalHistory
        fullTextCount = state.mTextSuggestsMaxCount
        // Defaults are region 0 and language ru. For example, a state with mRegionId null and
        // mLangId tr gives regionId 0 and langId tr.
        regionId = state.mRegionId ?: 0
        langId = state.mLangId ?: "ru"
        latitude = state.mLatitude ?: Double.NaN
        longitude = state.mLongitude ?: Double.NaN
        experimentString = state.mExperimentString
        richNavsConfiguration = state.mRichNavsConfiguration
        adsConfiguration = state.mAdsConfiguration
        factConfiguration = state.mFactConfiguration
        turboAppConfiguration = state.mTurboAppConfiguration
        suggestFilterMode = state.mSuggestFilterMode
        divConfiguration = state.mDivConfiguration
        wordConfiguration = state.mWordConfiguration
        enrichmentContextConfiguration = state.mEnrichmentContextConfiguration
        customParams = state.mCustomParams
        entranceSource = state.mEntranceSource
    }
}
