/*
 * Preloads the flex new-tab-page document and lets callers block until it is ready. The first
 * waitForPreload call starts preloadWithDefaultQuery as a coroutine and stores a lazy blocking
 * wait for it in preloadingFuture, so later calls reuse that wait. preloadWithDefaultQuery tries
 * the zero-document query when both the config param and the preference allow it. If that is off
 * or fails, it uses the regular query and records fallback-tagged documents in
 * flexFallbackDocumentInfoProvider.
 */
package com.yandex.browser.flexntp

import androidx.room.util.DBUtilApp

import coil.util._FileSystems

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.flexntp.network.FlexNTPEndpointImpl
import com.yandex.searchapp.flexntp.SearchAppFlexNtpHistograms

import flex.loader.DocumentFetchOutput
import flex.loader.DocumentFetchResult
import flex.loader.DocumentLoader
import flex.tag.TagRegistry

import java.lang.ref.WeakReference
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.future.asCompletableFuture

class FlexNtpPreloader(
    private val documentLoader: DocumentLoader,
    private val endpointProvider: FlexNTPEndpointImpl,
    histograms: SearchAppFlexNtpHistograms,
    private val executorService: ExecutorService,
    stub: `MapiResponseMapper$Stub`,
    private val flexFallbackDocumentInfoProvider: FlexFallbackDocumentInfoProvider,
) {
    /**
     * Null until the first waitForPreload call, then a synchronized Lazy whose value blocks on the
     * preload future, so every caller shares one result.
     */
    private val preloadingFuture = AtomicReference<Lazy<SubmitPreloadResult>?>(null)

    /**
     * Only the first compareAndSet succeeds, so this flips to true once, when a non-null result is
     * first returned.
     */
    private val histogramTracked = AtomicBoolean(false)

    internal fun waitForPreload(): DocumentFetchOutput? {
        preloadingFuture.updateAndGet {
            it ?: run {
                val future: CompletableFuture<Any?> = if (
                    Features.PRELOAD_FLEX_NTP_ON_SEPARATE_THREAD.isEnabled()
                ) {
                    // Runs on executorService and shuts the executor down when the preload
                    // finishes, so it accepts no further tasks afterwards.
                    GlobalScope.async(executorService.asCoroutineDispatcher()) {
                        preloadWithDefaultQuery().also {
                            executorService.shutdown()
                        }
                    }.asCompletableFuture()
                } else {
                    // UNDISPATCHED runs the preload on the calling thread until its first
                    // suspension point.
                    GlobalScope.async(start = CoroutineStart.UNDISPATCHED) {
                        preloadWithDefaultQuery()
                    }.asCompletableFuture()
                }

                lazy {
                    // future.get() blocks until the coroutine finishes and rethrows its failure
                    // wrapped in ExecutionException. The cast requires preloadWithDefaultQuery to
                    // have produced a DocumentFetchOutput.
                    SubmitPreloadResult(future.get() as DocumentFetchOutput)
                }
            }
        }

        val prefetchResult = preloadingFuture.get()
        DBUtilApp.assertsAreIgnored()
        // Reading value is the blocking wait: the first reader runs the initializer and later
        // readers get the stored result.
        val result = prefetchResult?.value
        if (result != null) {
            histogramTracked.compareAndSet(false, true)
        }
        return result?.value
    }

    private suspend fun preloadWithDefaultQuery(): Any? {
        // The zero document is tried first; the regular query is used when it is off or not loaded.
        if (
            ConfigCore.getParam(
                Features.FLEX_NTP,
                "useZeroDocument",
                false
            ) && CommonPreferences.getBoolean("zero_document_exists", false)
        ) {
            val zeroDocumentPrefetchOutput: DocumentFetchOutput = documentLoader.prefetchDocument(
                endpointProvider.zeroDocumentQuery, false
            )
            // Any non-result output of the zero query is dropped, and the regular query below runs
            // instead.
            if (zeroDocumentPrefetchOutput is DocumentFetchResult) {
                return _FileSystems.withFixedQuery(
                    endpointProvider.zeroDocumentQuery,
                    zeroDocumentPrefetchOutput
                )
            }
        }
        val tagRegistry = TagRegistry()
        val documentPrefetchOutput: DocumentFetchOutput = this.documentLoader.prefetchDocument(
            endpointProvider.documentQuery,
            false,
            tagRegistry,
            Features.PRELOAD_FLEX_NTP_ON_SEPARATE_THREAD.isEnabled()
        )

        if (documentPrefetchOutput is DocumentFetchResult) {
            if (tagRegistry.tags.contains("fromFallback")) {
                // Only a weak reference is stored, so the provider does not keep the fallback
                // document alive.
                flexFallbackDocumentInfoProvider.fallbackDocument =
                    WeakReference(documentPrefetchOutput.document)
            }
            return _FileSystems.withFixedQuery(
                endpointProvider.documentQuery,
                documentPrefetchOutput
            )
        } else {
            // Non-result outputs are returned as they are, without the fixed-query wrapping.
            return documentPrefetchOutput
        }
    }

}
