/*
 * Builds the suggest SDK setup: a chain of suggest URL decorators, and a SuggestProvider whose
 * request URL and settings come from feature flags and config params.
 * provideSuggestDecoratorBuilder picks decorators from the ConfigCore params of
 * Features.SSDK_SUGGEST_REQ_ID and a few other features. provideSuggestProvider takes such a
 * builder and calls build() on it, so every decorator must be added before that call. It resolves
 * the suggest endpoint from a command-line switch, then the startup host, then the SDK default. It
 * then merges default query parameters with per-feature removals and extensions, applies them to
 * the URL and fills a SuggestConfiguration.Builder.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk

import android.net.Uri

import com.yandex.android.utils.UriUtils
import com.yandex.browser.autocomplete.SsdkUserAgentProviderImpl
import com.yandex.browser.autocomplete.source.browser.SsdkSuggestFactory
import com.yandex.browser.base.utils.YandexTldUtils
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.experiments.ExperimentIdsProviderImpl
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.suggest.SsdkAppIdsProvider
import com.yandex.pay.base.api.YPay
import com.yandex.searchlib.network2.RequestExecutorFactory
import com.yandex.suggest.AliceUtmParamsSuggestDecorator
import com.yandex.suggest.BrowserSearchUrlResolver
import com.yandex.suggest.ColdStartSessionIdSuggestDecorator
import com.yandex.suggest.CustomParamsSuggestDecorator
import com.yandex.suggest.SuggestConfiguration
import com.yandex.suggest.SuggestFontProvider
import com.yandex.suggest.SuggestProvider
import com.yandex.suggest.SuggestSdk
import com.yandex.suggest.clipboard.ClipboardDataManager
import com.yandex.suggest.composite.AsyncSuggestsSourceInteractorFactory
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder
import com.yandex.suggest.decorator.NoSaveHistorySuggestDecorator
import com.yandex.suggest.decorator.NormalizeSuggestDecorator
import com.yandex.suggest.decorator.SessionIdSuggestDecorator
import com.yandex.suggest.decorator.SuggestDecoratorBuilder
import com.yandex.suggest.network.UriProvider
import com.yandex.suggest.online.SsdkRequestParamsBuilder
import com.yandex.suggest.online.DEFAULT_SUGGESTS_EXPORT_URL
import com.yandex.suggest.online.DEFAULT_SUGGESTS_IMPORT_URL

import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap

import org.chromium.base.CommandLine

import ru.yandex.searchplugin.settings.BaseHost
import ru.yandex.searchplugin.startup.StartupManagerImpl
import ru.yandex.video.ab.interactor.strategy.MostRecent

interface SuggestSdkModule {

    companion object {

        @JvmStatic
        fun provideSuggestDecoratorBuilder(resolver: BrowserSearchUrlResolver,
                                           controller: BrowserLoadingController): SuggestDecoratorBuilder {
            // These two decorators are always added first and in this order, ahead of any
            // flag-driven ones.
            val builder = SuggestDecoratorBuilder()
            builder.mDecorators.add(NormalizeSuggestDecorator())
            builder.mDecorators.add(NoSaveHistorySuggestDecorator())

            val searchSuggestReqId = Features.SSDK_SUGGEST_REQ_ID
            // The resolver is passed on only when use_url_resolver is true, but the cold-start
            // decorator below receives it regardless of that flag.
            val urlResolver = if (ConfigCore.getParam(searchSuggestReqId, "use_url_resolver", false)) {
                resolver
            } else {
                null
            }

            if (ConfigCore.getParam(searchSuggestReqId, "in_params", false)) {
                // in_cookies defaults to true, so turning on in_params alone selects the
                // cold-start variant.
                if (ConfigCore.getParam(searchSuggestReqId, "in_cookies", true)) {
                    val sessionDecorator = ColdStartSessionIdSuggestDecorator(resolver, null)
                    // Attach the decorator to the loading controller on the UI thread
                    YPay.postOnUiThread(Runnable { controller.addObserver(sessionDecorator) }, 7)
                    // The instance registered with the controller is the same one added to the
                    // chain.
                    builder.mDecorators.add(sessionDecorator)
                } else {
                    builder.mDecorators.add(SessionIdSuggestDecorator(urlResolver, null))
                }
            }
            // This check does not depend on in_params, so two SessionIdSuggestDecorator instances
            // can both be in the chain.
            if (ConfigCore.getParam(searchSuggestReqId, "in_params_reqid2", false)) {
                builder.mDecorators.add(SessionIdSuggestDecorator(urlResolver, "suggest_reqid2"))
            }

            // One UTM decorator is added if either Alice feature is on.
            if (Features.ALICE_IN_SUGGEST.isEnabled || Features.SEARCHAPP_ALICE_HISTORY_SUGGEST.isEnabled) {
                builder.mDecorators.add(AliceUtmParamsSuggestDecorator())
            }

            val customSerpParams = Features.SSDK_CUSTOM_SERP_PARAMS
            if (customSerpParams.isEnabled) {
                // Only the "ALL" entry is used; if it is missing, the decorator is still added
                // with an empty map.
                @Suppress("UNCHECKED_CAST")
                val params: Map<out String, String> = customSerpParams.customParams.get("ALL") as Map<out String, String>?
                        ?: mapOf()
                builder.mDecorators.add(CustomParamsSuggestDecorator(params))
            }
            return builder
        }

        @JvmStatic
        fun provideSuggestProvider(
                startupManager: StartupManagerImpl,
                experimentIdsProvider: ExperimentIdsProviderImpl,
                suggestsSourceBuilder: IAsyncSuggestsSourceBuilder,
                appIdsProvider: SsdkAppIdsProvider,
                fontProvider: SuggestFontProvider,
                userAgentProvider: SsdkUserAgentProviderImpl,
                urlConverter: MostRecent,
                clipboardDataManager: ClipboardDataManager?,
                statisticsSender: SearchSuggestSessionStatisticsSenderFactory,
                decoratorBuilder: SuggestDecoratorBuilder,
                statEventReporter: StatEventReporterImpl,
                requestExecutorFactory: RequestExecutorFactory): SuggestProvider {

            Config.isSearchApp()

            // A test url from the command line takes precedence over the configured host
            val switchValue = CommandLine.sInstance.getSwitchValue("ssdk-suggests-test-url")
            // A missing switch leaves uri null, which the next check treats as empty.
            var uri: Uri? = if (switchValue != null) {
                Uri.parse(switchValue)
            } else {
                null
            }
            if (UriUtils.isEmpty(uri)) {
                uri = startupManager.getUriInternal(
                        if (Config.isYazekaApp()) BaseHost.HOST_YAZEKA_SUGGESTS else BaseHost.HOST_SSDK_SUGGESTS,
                        null)
            }
            // If neither the switch nor the startup host gave a usable URI, the SDK's default
            // suggest URL is the base.
            val urlBuilder = (if (UriUtils.isEmpty(uri)) SuggestSdk.DEFAULT_SUGGEST_URL else uri!!).buildUpon()
            val paramsConsumer = SsdkRequestParamsBuilder.getParamsConsumer(urlBuilder)
            // Mutable because the flags below add and remove keys before the map is applied.
            val defaultParams = mutableMapOf(
                    "affix_endings" to "1",
                    "affix_endings_bow" to "1",
                    "tpah_last_index_as_end" to "1"
            )
            // Maps a key such as "ALL" to a parameter map. Insertion order is kept across the
            // feature loop.
            val extendedSuggestParams = LinkedHashMap<String, Map<String, String>>()

            // A word count of -1 leaves esn out; for example, a count of 3 sends esn=3.
            if (Features.SSDK_WORD_THEME.wordCount > -1) {
                defaultParams["esn"] = Features.SSDK_WORD_THEME.wordCount.toString()
            }

            Config.isBrowser()
            // Instant SERP switches all of these suggest extras off by sending "0".
            if (Features.INSTANT_SERP.isEnabled) {
                defaultParams.putAll(mapOf(
                        "fact" to "0",
                        "nav" to "0",
                        "rich_nav" to "0",
                        "need_wizards" to "0",
                        "verified_nav" to "0",
                        "use_verified" to "0",
                        "mt_wizard" to "0",
                        "rich_phone" to "0",
                        "a" to "0",
                        "maybe_ads" to "0"
                ))
            }

            if (Features.ALICE_IN_SUGGEST.isEnabled) {
                defaultParams["alice_awyt"] = "1"
                // The default is 0, so an unset param still sends alice_awyt_min_words=0.
                val minWords  = ConfigCore.getParam(Features.ALICE_IN_SUGGEST, "min_words_count", 0)
                if (minWords > -1) {
                    defaultParams["alice_awyt_min_words"] = minWords.toString()
                }
            }

            // Order matters: each feature's removals run against defaultParams as they stand at
            // that point. A later feature's map for the same key overrides an earlier one's
            // entries.
            sequenceOf(
                Features.SSDK_SUGGEST_HOME_PARAMS, Features.SSDK_SUGGEST_AB_PARAMS_0,
                Features.SSDK_SUGGEST_AB_PARAMS_1, Features.SSDK_SUGGEST_AB_PARAMS_2,
                Features.SSDK_SUGGEST_AB_PARAMS_YAZEKA
            ).forEach { feature ->
                val removeParams = if (feature.isEnabled) {
                    // Example: "&fact&nav&" is trimmed to "fact&nav" and split into {fact, nav}.
                    // An empty string gives no removals.
                    val raw = ConfigCore.getParam(feature, "params_to_remove", "").removePrefix("&").removeSuffix("&")
                    if (raw.isEmpty()) {
                        setOf<String>()
                    } else {
                        raw.split("&").toSet()
                    }
                } else {
                    setOf<String>()
                }
                // Removals touch only defaultParams, so values merged later from "ALL" are never
                // removed here.
                removeParams.forEach { param -> defaultParams.remove(param) }
                @Suppress("UNCHECKED_CAST")
                val featureParams = feature.customParams as Map<String, Map<String, String>>
                featureParams.entries.forEach { entry ->
                    if (extendedSuggestParams.containsKey(entry.key)) {
                        // plus lets later values win. For example, {a=1} merged with {a=2, b=3}
                        // gives {a=2, b=3}.
                        extendedSuggestParams.put(entry.key, extendedSuggestParams[entry.key].orEmpty().plus(entry.value))
                    } else {
                        extendedSuggestParams.put(entry.key, entry.value)
                    }
                }
            }
            // Entries under "ALL" override defaults of the same name, including the ones above.
            extendedSuggestParams["ALL"]?.let { defaultParams.putAll(it) }
            val requestParams = Collections.emptyMap<String, String>()
            // With requestParams empty, the entrance_name lookup yields null and orEmpty adds
            // nothing, so the result holds exactly the entries of defaultParams.
            val extendedSuggestSetRequestParams = defaultParams +
                    requestParams +
                    requestParams["entrance_name"]?.let { extendedSuggestParams[it] }.orEmpty()

            // An empty map leaves the URL untouched.
            if (extendedSuggestSetRequestParams.isNotEmpty()) {
                paramsConsumer.applyParams(extendedSuggestSetRequestParams)
            }

            val builder = SuggestConfiguration.Builder().apply {
                mRequestExecutorFactory = requestExecutorFactory
                // The fallback TLD is allowed even if no country maps to it; the set drops
                // duplicates.
                mAllowedTlds = HashSet(YandexTldUtils.tldConfig.countryTlds.values).plus(YandexTldUtils.tldConfig.fallbackTld)
                mDefaultTld = "ru"
                mFallbackTld = YandexTldUtils.tldConfig.fallbackTld
                // The params consumer was created over urlBuilder, so the URL is built only after
                // applyParams has run.
                mSuggestUrl = urlBuilder.build()
                mAddHistoryBundleUrl = SsdkRequestParamsBuilder.prepareHistoryUrl(DEFAULT_SUGGESTS_EXPORT_URL)
                mImportHistoryUrl = SsdkRequestParamsBuilder.prepareHistoryUrl(DEFAULT_SUGGESTS_IMPORT_URL)
                mSuggestsSourceBuilder = suggestsSourceBuilder
                mSourceInteractorFactory = AsyncSuggestsSourceInteractorFactory()
                mSuggestFontProvider = fontProvider
                mUrlConverter = urlConverter
                mSuggestFactory = SsdkSuggestFactory("ONLINE")
                mAppIdsProvider = appIdsProvider
                mUserAgentProvider = userAgentProvider
                mClipboardDataManager = clipboardDataManager
                mWarmUpType = 2
                mStatEventReporter = statEventReporter
                // The decorator chain is fixed here; decorators added to decoratorBuilder after
                // this call do not reach this configuration.
                setSuggestUrlDecorator(decoratorBuilder.build())
                mExperimentProvider = SsdkExperimentProvider(experimentIdsProvider)
                mStatisticsSenderFactory = statisticsSender
                // The custom delete URL for "alice" is registered only when this param is true;
                // otherwise no custom delete URLs are set.
                if (ConfigCore.getParam(Features.SEARCHAPP_ALICE_HISTORY_SUGGEST, "deletable_alice_server_history_enabled", false)) {
                    mCustomSuggestsDeleteUrls = mapOf("alice" to UriProvider.CustomSuggestDeleteUrl(Uri.parse("https://yandex._tld_/suggest/suggest-delete-text?")))
                }
            }

            // The provider is created from a snapshot of the filled builder.
            return SuggestSdk.createProvider(builder.build())
        }
    }
}
