/*
 * Converts each batch of browser autocomplete matches into a suggest SDK container and hands it to
 * a SuggestsSourceListener. On the first call with a non-empty query, it picks a default suggest
 * once and keeps it in mDefaultSuggest for later calls. That default's kind then decides which
 * matches are dropped. Every remaining match is converted by its kind (word endings, Alice,
 * navigation, raw rich fact, wizard or fact search, plain search) and passed through
 * mSsdkSuggestLimiter. The result is optionally capped in size, emitted with onResultReady, and
 * followed by onFinish when the batch is marked done.
 */
package com.yandex.browser.autocomplete.source.browser

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.JsonReader

import androidx.tracing.TraceApp

import com.google.zxing.qrcode.detector.Detector
import com.yandex.alice.model.DivContent
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.autocomplete.AliceSuggestMatch
import com.yandex.browser.autocomplete.AutoCompleteListener
import com.yandex.browser.autocomplete.AutoCompleteMatch
import com.yandex.browser.autocomplete.NavigationSuggest
import com.yandex.browser.autocomplete.SearchSuggest
import com.yandex.browser.autocomplete.SuggestEndingsMatch
import com.yandex.browser.autocomplete.WeatherAndTrafficIconProvider
import com.yandex.browser.autocomplete.WizardSuggest
import com.yandex.browser.base.utils.OneShotInvoker
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Features
import com.yandex.browser.config.getParam
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.search.SearchEnginesManagerWrapper
import com.yandex.browser.sentry.panels.autocomplete.phone.WhatYouTypedMatchFilter
import com.yandex.browser.suggest.LOCAL_SOURCE
import com.yandex.browser.suggest.SuggestSdkHelper
import com.yandex.suggest.DefaultSuggestProvider
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.alice.AliceSuggest
import com.yandex.suggest.composite.SuggestsSourceListener
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.helpers.SuggestsContainerHelper
import com.yandex.suggest.json.SuggestJsonReaderFact
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.DataForLog
import com.yandex.suggest.model.FactSuggest
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.model.SuggestHelper
import com.yandex.suggest.model.TextSuggest
import com.yandex.suggest.model.WordSuggest
import com.yandex.suggest.model.fact.FactSuggestMeta
import com.yandex.suggest.omnibox.modes.OmniboxModesStateProvider
import com.yandex.yatagan.Optional

import java.io.IOException
import java.io.StringReader
import java.util.ArrayList
import java.util.Arrays

import javax.inject.Provider

/**
 * One instance serves one query; mDefaultSuggest and the limiter counters live across repeated
 * onAutoCompleteSuggestions calls for that query.
 */
class SsdkBrowserAutoCompleteListener(
    mActivityContext: YandexBrowserMainActivity,
    val mQuery: String?,
    val mAutoCompleteMathFilter: WhatYouTypedMatchFilter,
    val mSuggestsSourceListener: SuggestsSourceListener?,
    val mSearchEnginesInfo: SearchEnginesManagerWrapper,
    provider: SsdkSuggestFactoryProvider,
    val mNavigationSuggestConverter: OneShotInvoker,
    val mRichSuggestConverter: DivContent,
    val mOmniboxModesStateProvider: Optional<Provider<OmniboxModesStateProvider>>
) : AutoCompleteListener {
    /**
     * Kept as a plain Context so fact icons can be resolved from resources when fact suggests are
     * built.
     */
    val mActivityContext: Context = mActivityContext

    /**
     * Stays 0 when the feature is off, so the check navigationalSuggestsCount <
     * mMaxRichSuggestsCount is always false and no navigation suggest is converted as rich.
     */
    val mMaxRichSuggestsCount: Int
    val mIsServerHistoryWithIcons: Boolean
    /**
     * Its IntArray state is zeroed at the start of every emitted batch, and every suggest added to
     * the group passes through hideIfNeeded with its route.
     */
    val mSsdkSuggestLimiter = TabSyncNewTabInfo(11)

    /**
     * Set at most once with a non-null value; while it remains null, each call with a non-empty
     * query retries the selection.
     */
    var mDefaultSuggest: FullSuggest? = null
    val mSsdkSuggestFactoryYandex: SsdkSuggestFactory
    /**
     * Built around the Yandex factory; only its image, cast back to SsdkSuggestFactory, is used
     * when word-ending suggests are built.
     */
    val mCommonWordParser: Detector

    init {
        // The factory is created lazily and cached on the provider, so listeners sharing a
        // provider reuse one factory.
        if (provider.mFactoryYandex == null) {
            provider.mFactoryYandex = SsdkSuggestFactory("BROWSER")
        }
        mSsdkSuggestFactoryYandex = provider.mFactoryYandex!!

        val newRichSuggestFeature = Features.NEW_RICH_SUGGEST
        mMaxRichSuggestsCount = if (newRichSuggestFeature.isEnabled)
            newRichSuggestFeature.getIntParam("new_rich_count")
        else 0
        val fulltext = Features.SSDK_FULLTEXT_FEATURE
        val history = if (fulltext.isEnabled)
                        fulltext.getIntParamUnchecked("show_server_history_max_count")
                      else 0
        // history is above 0 only when the fulltext feature is enabled, so the last clause reduces
        // to the show_server_history_icons param being true; if any part fails, the zero-prefix
        // feature's core_browser_zero_enabled param decides instead.
        mIsServerHistoryWithIcons = if (history > 0 && Features.SSDK_SUGGEST_BACK_EXPERIMENT.isDisabled
            && !(fulltext.isEnabled && !fulltext.getBooleanParamUnchecked("show_server_history_icons"))) {
            true
        } else {
            Features.SSDK_ZERO_PREFIX.isEnabled &&
                Features.SSDK_ZERO_PREFIX.getBooleanParam("core_browser_zero_enabled")
        }

        mCommonWordParser = Detector(mSsdkSuggestFactoryYandex, 25)
    }

    /**
     * Type 6 gives Swyt, 7 gives LocalHistory, 11 gives Pers or Pers_noicons depending on
     * mIsServerHistoryWithIcons, and every other type gives B; the result also decides, through
     * isHistorySrc, whether a suggest is flagged as history.
     */
    fun obtainFullSuggestServerSrc(acm: AutoCompleteMatch): String =
        when (acm.type) {
            6 -> "Swyt"
            7 -> "LocalHistory"
            11 -> {
                if (mIsServerHistoryWithIcons)
                    "Pers"
                else
                    "Pers_noicons"
            }
            else -> "B"
        }

    @Suppress("ComplexMethod")
    fun onAutoCompleteSuggestions(matches: Array<AutoCompleteMatch>, done: Boolean) {
        // Without a listener there is nowhere to send results, so the batch is ignored entirely.
        if (mSuggestsSourceListener == null) {
            return
        }

        val defaultSuggest = mDefaultSuggest
        val converter = mNavigationSuggestConverter

        if (defaultSuggest == null && !SuggestHelper.isQueryEmpty(mQuery)) {
            val queryText = mQuery ?: ""
            var navigationSuggestMatch: AutoCompleteMatch? = null
            // The first type-6 match is remembered, but a NavigationSuggest whose destination
            // equals the trimmed query overrides it and ends the search. Both sides lose scheme,
            // www and trailing slash and are compared ignoring case, so a typed host still matches
            // a full URL.
            for (match in matches) {
                if (navigationSuggestMatch == null && match.type == 6) {
                    navigationSuggestMatch = match
                } else if (match is NavigationSuggest) {
                    val url = UrlUtils.removeHttpHttpsWwwTrailingSlash(Uri.parse(match.destination).toString())
                    val query = UrlUtils.removeHttpHttpsWwwTrailingSlash(queryText.trim { it <= ' ' })
                    if (url.equals(query, ignoreCase = true)) {
                        navigationSuggestMatch = match
                        break
                    }
                }
            }
            // No default suggest while an omnibox mode is selected
            val isYandexBrandedSearch = if (mOmniboxModesStateProvider.isPresent)
                // The first get unwraps the Optional and the second the Provider; a mode counts as
                // selected only when its value is non-null.
                mOmniboxModesStateProvider.get().get().modesState?.currentMode?.value != null
            else false

            if (!isYandexBrandedSearch) {
                if (navigationSuggestMatch != null) {
                    // WhatYouType means navigate, so default suggest should be
                    // navigational
                    mDefaultSuggest = if (navigationSuggestMatch is NavigationSuggest) {
                         converter.convertNavigationSuggest(navigationSuggestMatch,
                                true, false)
                    } else {
                        with(navigationSuggestMatch) {
                            val serverSrc = obtainFullSuggestServerSrc(this)
                            // The last argument is true for every type except 6, and the history
                            // flag follows from the server source computed just above.
                            mSsdkSuggestFactoryYandex.createTextSuggest(
                                rank.toDouble(),
                                mUniqueId,
                                DefaultSuggestProvider.DEFAULT_TEXT_DATA_FOR_LOG,
                                contents,
                                destination,
                                serverSrc,
                                "", SuggestSdkHelper.isHistorySrc(serverSrc),
                                type != 6)
                        }
                    }
                } else {
                    // Falls back to a plain search for the query; if the search engine yields no
                    // URI, mDefaultSuggest stays null and selection is retried on the next call.
                    mSearchEnginesInfo.getSearchUriInternal(queryText)?.let {
                        mDefaultSuggest = mSsdkSuggestFactoryYandex.createTextSuggest(
                            1.0, -1, null,
                            queryText, it.toString(), "", "", true, true
                        )
                    }
                }
                // Sent even when the default is still null, and the blue-link suggest is always
                // cleared alongside it.
                mSuggestsSourceListener.onDefaultSuggestReady(mDefaultSuggest)
                mSuggestsSourceListener.onBlueLinkSuggestReady(null)
            }
        }

        // Codes are 0 for none, 3 for Alice, 2 for text and 1 for any other kind; AliceSuggest is
        // tested before TextSuggest, so an Alice suggest never falls into the text code.
        val suggestKind = when (mDefaultSuggest) {
            null -> 0
            is AliceSuggest -> 3
            is TextSuggest -> 2
            else -> 1
        }
        val sourceType = mSsdkSuggestFactoryYandex.sourceType
        val containerBuilder = SuggestsContainer.Builder(sourceType)
        val groupBuilder = containerBuilder.startGroup()

        // Drop the matches that duplicate the kind of the default suggest
        val filteredMatchesList = mAutoCompleteMathFilter.mMatches
        val isOtherDefault = suggestKind == 1
        val isAliceDefault = suggestKind == 3
        val isTextOrNoDefault = !isOtherDefault && !isAliceDefault
        // The filter's own list is reused as the buffer, so clearing it first leaves only this
        // batch's surviving matches in it.
        filteredMatchesList.clear()
        for (match in matches) {
            val type = match.type
            val isEndings = match is SuggestEndingsMatch
            // With a text default or none, type-6 matches that are not endings are dropped. With
            // another kind of default, type-0 matches are dropped, and with an Alice default,
            // type-44 matches are dropped. For example, when the default is text, a plain type-6
            // match is removed but a type-6 SuggestEndingsMatch stays.
            if ((!isTextOrNoDefault || !(type == 6 && !isEndings)) && (!isOtherDefault || type != 0)
                && (!isAliceDefault || type != 44)) {
                filteredMatchesList.add(match)
            }
        }
        val filteredMatches = filteredMatchesList.toTypedArray()
        // Under this feature param, an intermediate batch that filtered down to nothing is not
        // emitted, so the listener keeps its previous result until more matches or the final batch
        // arrive.
        if (!done && filteredMatches.size == 0 && Features.SSDK_ZERO_PREFIX.isEnabled &&
            Features.SSDK_ZERO_PREFIX.getBooleanParam("skip_empty_matches")) {
            return
        }
        // Resets the limiter's per-route counters so hiding decisions count only suggests from
        // this batch.
        Arrays.fill(mSsdkSuggestLimiter.state as IntArray, 0)
        var endingsSuggestGroup: ArrayList<WordSuggest>? = null

        // Counts navigation suggests that actually came back with a network image. With a limit of
        // 2, rich conversion keeps being requested until two of them have images.
        var navigationalSuggestsCount = 0
        for (acm in filteredMatches) {
            val rawRichResult = acm.mRichResultRaw
            val route = acm.type

            if (acm is SuggestEndingsMatch) {
                val endings = acm.mEndings
                // Reassigned for each endings match, so only the last SuggestEndingsMatch in the
                // batch supplies the endings group.
                endingsSuggestGroup = ArrayList(endings.size)
                for (ending in endings) {
                    val subTitle = ending.mSubTitle
                    val title = ending.mTitle
                    var startIndex = ending.mId
                    if (startIndex == -1) {
                        // An id of -1 means the start is derived: a subtitle of 10 characters and
                        // a title of 4 give max(0, 10 - 4 - 1) = 5.
                        startIndex = Math.max(0, subTitle.length - title.length - 1)
                    }
                    val factory = mCommonWordParser.image as SsdkSuggestFactory
                    endingsSuggestGroup.add(WordSuggest(subTitle, acm.rank, startIndex, title,
                        factory.sourceType, null, null))
                }
            } else if (acm is AliceSuggestMatch) {
                val alice = acm
                // Type 44 maps to AWYT, 45 to HISTORY and any other type to SUGGESTION; the
                // subtype's string value is also passed as the suggest's type string.
                val aliceSubtype: AliceSuggest.Subtype = when (alice.type) {
                    44 -> AliceSuggest.Subtype.AWYT
                    45 -> AliceSuggest.Subtype.HISTORY
                    else -> AliceSuggest.Subtype.SUGGESTION
                }
                val suggest = AliceSuggest(
                                alice.contents,
                                Uri.parse(alice.destination),
                                alice.rank, sourceType, aliceSubtype,
                                alice.description, aliceSubtype.stringValue, alice.mDeletable,
                                BaseSuggest.STR_UNIQUE_ID_UNKNOWN,
                                alice.mUniqueId)

                groupBuilder.addSuggest(mSsdkSuggestLimiter.hideIfNeeded(suggest, route))
            } else if (acm is NavigationSuggest) {
                val navigationSuggest = converter.convertNavigationSuggest(acm, false,
                        navigationalSuggestsCount < mMaxRichSuggestsCount)
                // Only suggests whose meta carries a network image use up the rich quota.
                if (navigationSuggest.meta != null && navigationSuggest.meta.mNetworkImage != null) {
                    ++navigationalSuggestsCount
                }
                groupBuilder.addSuggest(mSsdkSuggestLimiter.hideIfNeeded(navigationSuggest, route))
            } else if (rawRichResult != null && !rawRichResult.isEmpty()) {
                // The raw value is read as a JSON array whose first string must be fact. Any other
                // tag or an IOException yields null, and the match is then skipped without falling
                // back to the text branches below.
                val suggest = try {
                    val reader = JsonReader(StringReader(rawRichResult))
                    reader.beginArray()
                    if ("fact" == reader.nextString()) {
                        SuggestJsonReaderFact.readFactSuggest(reader,
                            mRichSuggestConverter.mDivData as SsdkSuggestFactory)
                    } else {
                        null
                    }
                } catch (ignored: IOException) {
                    null
                }
                if (suggest != null) {
                    groupBuilder.addSuggest(mSsdkSuggestLimiter.hideIfNeeded(suggest, route))
                }
            } else {
                // Parsed as WizardSuggest, or SearchSuggest with hasFact.
                if (acm is WizardSuggest || acm is SearchSuggest && acm.hasFact) {
                    val searchSuggest = acm as SearchSuggest
                    val secondContents = searchSuggest.secondContents
                    var factDescription = searchSuggest.secondAttribute

                    // A fact needs a description or second contents; when both are empty the match
                    // falls through to the plain text suggest below.
                    if (!TextUtils.isEmpty(factDescription) || !TextUtils.isEmpty(secondContents)) {

                        val allowTapAhead = searchSuggest.tapAheadAllowed
                        val resImageId = searchSuggest.image
                        val mainTitle = searchSuggest.contents
                        val uri = Uri.parse(searchSuggest.destination)
                        val rank = searchSuggest.rank

                        if (!TextUtils.isEmpty(secondContents)) {
                            // A null description counts as empty, so a description "A" with second
                            // contents "B" becomes "AB".
                            factDescription = "${factDescription ?: ""}$secondContents"
                        }

                        var drawable: Drawable? = null
                        if (resImageId != null) {
                            // The image key is looked up in the static icon map; an unknown key
                            // leaves the fact without a drawable.
                            val res = WeatherAndTrafficIconProvider.sImagesMap[resImageId]
                            if (res != null) {
                                drawable = TraceApp.getDrawable(mActivityContext, res)
                            }
                        }
                        val meta = FactSuggestMeta.Builder().apply {
                            mStaticImage = drawable
                            mType = null
                            mMarks = null
                        }.build()

                        val suggest = FactSuggest(mainTitle,
                            factDescription, mainTitle, rank, meta, uri,
                            null, null, sourceType, null, null, false,
                            allowTapAhead, null)

                        // Route 18 is kept as is, and any other route is counted by the limiter as
                        // 35.
                        groupBuilder.addSuggest(mSsdkSuggestLimiter.hideIfNeeded(suggest,
                            if (route == 18)
                                route
                            else
                                35))
                        // Skips the plain search-suggest conversion below, so a fact is never also
                        // added as text.
                        continue
                    }
                }
                if (acm is SearchSuggest) {
                    val contents = acm.contents
                    val destination = acm.destination
                    val hint = acm.secondContents
                    val rank = acm.rank
                    val showVerticalWhenCursor = acm.type != 6

                    val srv = obtainFullSuggestServerSrc(acm)
                    // History sources get log data tagged fulltext and history; sources listed in
                    // LOCAL_SOURCE are reported as local, and other sources keep their own name.
                    val dataForLog = if (SuggestSdkHelper.isHistorySrc(srv)) {
                        val origSrv = srv
                        var actualSrv = srv
                        if (LOCAL_SOURCE.contains(origSrv))
                            actualSrv = "local"

                        DataForLog("fulltext", "history", actualSrv)
                    } else null

                    val suggest = mSsdkSuggestFactoryYandex.createTextSuggest(
                        rank.toDouble(), acm.mUniqueId, dataForLog, contents, destination,
                        srv, hint, SuggestSdkHelper.isHistorySrc(srv), showVerticalWhenCursor
                    )
                    groupBuilder.addSuggest(mSsdkSuggestLimiter.hideIfNeeded(suggest, route))
                }
            }
        }

        groupBuilder.endGroup()
        val container = containerBuilder.build()
        // Inserted at position 0 after the main group is built, so the endings row comes ahead of
        // all other suggests.
        if (endingsSuggestGroup != null) {
            container.addSuggestInternal(0, endingsSuggestGroup)
        }

        val suggestsLimitFeature = Features.SSDK_TOTAL_SUGGESTS_LIMIT
        val limitedContainer =
                if (suggestsLimitFeature.isEnabled) {
                    // Defaults to 4 when the param is absent; a value of 0 or below leaves the
                    // container uncapped.
                    val maxTotalSuggests =
                        suggestsLimitFeature.getParam("max_total_suggests", 4)
                    if (maxTotalSuggests > 0)
                        SuggestsContainerHelper.getLimitedContainer(container, maxTotalSuggests)
                    else container
                } else container

        // Runs for every batch that was not returned early, so each call replaces the listener's
        // previous result.
        mSuggestsSourceListener.onResultReady(SuggestsSourceResult(limitedContainer, null))

        // onFinish is sent only after the batch flagged as done, following its result.
        if (done) {
            mSuggestsSourceListener.onFinish()
        }
    }
}
