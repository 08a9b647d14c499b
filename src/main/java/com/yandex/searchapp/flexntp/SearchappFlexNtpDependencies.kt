/*
 * Groups the collaborators that the search-app Flex new-tab page relies on into one value, which
 * can be handed around as a whole instead of as separate arguments.
 */
package com.yandex.searchapp.flexntp

import com.yandex.browser.base.utils.ExecutorsProvider
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.flex.common.FlexDocumentLoadingWatcher
import com.yandex.browser.flexntp.FlexFallbackDocumentInfoProvider
import com.yandex.browser.flexntp.`MapiResponseMapper$Stub`
import com.yandex.browser.flexntp.network.FlexNTPEndpointImpl
import com.yandex.browser.utils.ExternalOptional
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import flex.loader.DocumentLoader
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope

/**
 * As a data class it gets value-based equals, hashCode, toString and copy, and every property is a
 * read-only val, so swapping one dependency means building a new instance, for example through
 * copy.
 */
data class SearchappFlexNtpDependencies(
    val executorsProvider: ExecutorsProvider,
    val preloaderExecutor: ExecutorService,
    val coroutineScope: CoroutineScope,
    val coroutineContexts: FlexCoroutineContexts,
    val documentLoader: DocumentLoader,
    val endpointProvider: FlexNTPEndpointImpl,
    val singleComponentFlexNtpLoadController: ExternalOptional,
    val histograms: SearchAppFlexNtpHistograms,
    val zeroDocumentState: `MapiResponseMapper$Stub`,
    val preferencesWrapper: CommonPreferencesWrapperImpl,
    val documentLoadingWatcher: FlexDocumentLoadingWatcher,
    val feedSdkComponent: `Yatagan$FeedSdkComponent`,
    val flexFallbackDocumentInfoProvider: FlexFallbackDocumentInfoProvider
)
