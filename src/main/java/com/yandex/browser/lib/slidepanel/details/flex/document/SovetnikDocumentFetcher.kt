/*
 * Turns a FlexRequest into a StateFlow of FetchResult. Flex-local URIs are handled by parsing a
 * bundled raw resource, and other URIs by loading a remote document through the Feed SDK document
 * loader. Remote requests go through cache.getOrPut, so repeated requests share one flow that
 * starts with a null result and is later filled by a coroutine on scope. fetchDocument builds a
 * DocumentQuery from the URI path and JSON body, calls the loader under loaderMutex so only one
 * load runs at a time, and maps the outcome to a Result. Failed loads are evicted so a later
 * request retries.
 */
package com.yandex.browser.lib.slidepanel.details.flex.document

import android.content.Context
import android.net.Uri
import android.util.LruCache

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.lib.slidepanel.details.flex.LocalDocument
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.utils.SystemClock
import com.yandex.feedsdk.di.FeedSdkComponent
import com.yandex.yatagan.Lazy

import flex.core.query.DocumentQuery
import flex.loader.DocumentFetchCancelled
import flex.loader.DocumentFetchError
import flex.loader.DocumentFetchExtendedResult
import flex.loader.DocumentFetchResult
import flex.parser.ParsingResult

import flex.parser.`ParsingResult$Success`
import flex.parser.`ParsingResult$Fail`
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SovetnikDocumentFetcher(
    private val context: Context,
    private val flexComponentController: Lazy<FeedSdkComponent>,
    private val clock: SystemClock,
    private val scope: SlidePanelCoroutineScope,
    private val errorReporterResolver: ErrorReporterResolver,
) {
    /**
     * Request-keyed store for remote fetches: fetch reads and fills it through getOrPut and drops
     * failed entries with evict. It is given the clock, an LruCache sized 5 and a Mutex.
     */
    internal val cache = UpdatedTabFactory().apply {
        tabFactory = clock
        turboAppDataProvider = LruCache(5)
        tabStatesFactory = Mutex()
    }

    private val hostRef = AtomicReference<Uri>()
    private val hostProvider: () -> Uri? = { hostRef.get() }
    /**
     * Serializes loader calls, so hostRef holds the current request's URI for the whole loader
     * call even when several fetchDocument calls run at once.
     */
    private val loaderMutex = Mutex()

    // Feed SDK component, obtained on first use and kept afterwards
    private val component = DivErrorsReporterImpl(0).apply {
        contextName = suspend { flexComponentController.get() }
        reporter = AtomicReference(null)
    }

    private val gson by lazy { Gson() }

    internal suspend fun fetchDocument(request: FlexRequest): Result<DocumentFetchResult> {
        // Drops everything up to the first slash, so the encoded path "/a/b" gives "a/b". A null
        // path gives an empty document path.
        val documentPath = request.uri.encodedPath?.substringAfter('/') ?: ""
        val paramsMap: Map<String, *>? = request.body?.let { body ->
            val type = object : TypeToken<Map<String, Any>>() {}.type
            // Malformed JSON is reported and the query goes ahead without params. A null body also
            // gives null params.
            try {
                gson.fromJson<Map<String, Any>>(body, type)
            } catch (e: JsonSyntaxException) {
                errorReporterResolver.resolve(request.context)
                    .reportError("Failed parse body", null, e)
                null
            }
        }
        val query = DocumentQuery(documentPath, null, paramsMap)

        val output = loaderMutex.withLock {
            hostRef.set(request.uri)

            component
                .get()
                .cacheDocumentLoader()
                .fetchDocument(query, false, true)
        }

        // Error and cancelled outcomes return their cause as a failure. An extended result is
        // unwrapped to its inner DocumentFetchResult.
        val result = when (output) {
            is DocumentFetchResult -> output
            is DocumentFetchError -> {
                return Result.failure(output.cause)
            }

            is DocumentFetchCancelled -> {
                return Result.failure(output.cause)
            }

            is DocumentFetchExtendedResult -> output.result
        }

        // Only non-redirect results get the query attached. A redirect result is returned
        // unchanged.
        return if (result.redirect == null)
            Result.success(result.copy(query = query))
        else
            Result.success(result)
    }

    internal suspend fun fetch(request: FlexRequest): StateFlow<FetchResult> {
        // A flex-local URI whose host matches no LocalDocument file name yields null here and
        // falls through to the remote path.
        val localDocument = when (request.uri.scheme) {
            "flex-local" -> LocalDocument.entries.find {
                request.uri.host == it.fileName
            }

            else -> null
        }

        return when {
            localDocument != null -> {
                fetchLocal(request, localDocument)
            }

            else -> {
                // Without cacheTtl the entry lives 86400 s, one day, so expireTime is the current
                // time plus 86,400,000 ms.
                val expireTime = System.currentTimeMillis() +
                        TimeUnit.SECONDS.toMillis(request.cacheTtl ?: 86400L)
                val uriString = request.uri.toString()
                // A blank URI fails at once and is never stored in cache.
                if (uriString.isBlank()) {
                    MutableStateFlow(
                        FetchResult(
                            Result.failure(IllegalArgumentException("Empty URI")),
                            expireTime,
                        )
                    )
                } else {
                    cache
                        .getOrPut(request) {
                            // Starts with a null result, which collectors see until the launched
                            // coroutine publishes the real one.
                            val state = MutableStateFlow(
                                FetchResult(
                                    null,
                                    expireTime,
                                )
                            )
                            scope.launch {
                                val startTime = System.currentTimeMillis()
                                val result = fetchDocument(request)
                                // Evicting lets the next fetch of the same request start a new
                                // load, while collectors of this flow still receive the failure
                                // below.
                                if (result.isFailure) {
                                    cache.evict(request, state)
                                }

                                // The result is published no earlier than 400 ms after the start
                                val timeToWait = 400L - (System.currentTimeMillis() - startTime)

                                // A load of 150 ms waits 250 ms more. A load of 500 ms gives -100,
                                // and delay returns at once for non-positive values.
                                delay(timeToWait)
                                state.value = FetchResult(
                                    result,
                                    expireTime,
                                )
                            }
                            state
                        }
                }
            }
        }
    }

    private suspend fun fetchLocal(
        request: FlexRequest,
        localDocument: LocalDocument,
    ): StateFlow<FetchResult> {
        val flexParser = component
            .get()
            .documentParser
        // Local resources are parsed with an empty query and no params.
        val query = DocumentQuery("")
        val inputStream = context.resources.openRawResource(localDocument.resId)
        val result = flexParser.parserFactory.createDocumentParser(
            query, null, null
        ).parse(inputStream, emptyMap()).let {
            when (it) {
                is `ParsingResult$Success` -> {
                    FetchResult(
                        Result.success(
                            DocumentFetchResult(
                                it.result.document,
                            )
                        ),
                        0
                    )
                }

                is `ParsingResult$Fail` -> {
                    FetchResult(
                        Result.failure(
                            IllegalArgumentException(
                                "Bad resource: ${it.error.message}", it.cause
                            )
                        ),
                        0
                    )
                }

            }
        }

        // Local results carry expire time 0, and each call builds a new flow that is not put in
        // cache.
        return MutableStateFlow(result)
    }

}
