/*
 * Keeps five untyped fields that take different meanings depending on which constructor built the
 * instance. One instance can page through dialog history and convert the messages into dialog
 * items. Another runs suspend blocks on a dispatcher against one lazily opened closeable, and
 * releases it after two idle minutes. Others merge layout elements with their card wrappers, fade
 * out and remove a stub view while recording how long it lived, or act as a tab-state visitor that
 * builds web states. Each method casts the fields to the types its own role needs, so calling it
 * on an instance built for another role throws ClassCastException.
 */
package com.yandex.pulse.histogram

import com.yandex.browser.lib.tab.state.`WebTabStateSupportsLazy$Visitor`
import NAlice.NApi.NDialogHistory.TReadDialogApiRequest
import NAlice.NApi.NDialogHistory.TReadDialogApiResponse
import android.os.SystemClock
import android.view.ViewGroup
import com.google.zxing.WriterException
import com.squareup.wire.ProtoAdapter
import com.yandex.alice.AliceHost
import com.yandex.alice.DialogId
import com.yandex.alice.histories.storage.PageMessagesResponse
import com.yandex.alice.history.core.HistoryRemoteRepositoryImpl
import com.yandex.alice.history.core.api.HistoryResponse
import com.yandex.alice.io.listening.TCardConvertor
import com.yandex.alice.model.DialogItem
import com.yandex.alice.storage.DialogPage
import com.yandex.alice.streaming.cards.DefaultCard
import com.yandex.alicekit.core.utils.Clock
import com.yandex.browser.lib.tab.state.WebTabStateSupportsLazy
import com.yandex.browser.session.tabstates.api.TurboAppTabState
import com.yandex.browser.session.tabstates.api.VersionedWebTabState
import com.yandex.browser.session.tabstates.api.params.NativeState
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.div.core.view2.Div2View
import com.yandex.morda.div2.Div2CardWrapper
import flex.command.Command
import flex.command.image
import flex.command.text
import java.io.Closeable
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okio.BufferedSource
import ru.yandex.json.HomeLayoutElement
import ru.yandex.mt.collections.recordTimesHistogram

/**
 * Implements the visitor so that the tab-state role can turn a visited turbo-app or web tab state
 * into a new web state.
 */
class Metadata : `WebTabStateSupportsLazy$Visitor` {
    @JvmField
    var sum: Any? = null

    @JvmField
    var yandexFiniteSum: Any? = null

    @JvmField
    var redundantCount: Any? = null

    @JvmField
    var singleSample: Any? = null

    /**
     * In the dialog role this is the timestamp of the oldest loaded message, with Long.MAX_VALUE
     * meaning start from the newest. In the closeable role it is an elapsed-realtime deadline. In
     * the stub role it is an uptime start, where 0 means the time was already recorded.
     */
    @JvmField
    var id: Long = 0L

    /**
     * Sets up the dialog-history role. id starts at Long.MAX_VALUE, so the first request passes
     * the largest possible timestamp.
     */
    constructor(sum: HistoryRemoteRepositoryImpl, yandexFiniteSum: TCardConvertor, redundantCount: AliceHost) {
        this.sum = sum
        this.yandexFiniteSum = yandexFiniteSum
        this.redundantCount = redundantCount
        this.id = Long.MAX_VALUE
    }

    /**
     * Sets up the closeable role. Here sum is the factory and yandexFiniteSum is the dispatcher.
     * redundantCount and singleSample stay null until execute first runs.
     */
    constructor(sum: () -> Closeable, yandexFiniteSum: MainCoroutineDispatcher) {
        this.sum = sum
        this.yandexFiniteSum = yandexFiniteSum
    }

    constructor(elements: ArrayList<*>, wrappers: List<*>, clock: Clock) :
        this(elements, toMap(wrappers), System.currentTimeMillis())

    // The histogram samples' counters (the no-argument constructor) moved to
    // HistogramSamples.Metadata; no file creates them here now.

    constructor(elements: ArrayList<*>, wrappersByElement: HashMap<Any?, Any?>, id: Long) {
        // The list starts with the map's keys, which are the elements that have a wrapper, in
        // HashMap order. Each element without a wrapper is then appended in input order, so
        // elements [a, b, c] with a wrapper only for b give [b, a, c]. Since redundantCount is an
        // empty list, getAllElements yields only this list.
        this.redundantCount = Collections.emptyList<Any>()
        this.singleSample = Collections.emptyMap<Any, Any>()
        val allElements = ArrayList<Any?>(wrappersByElement.keys)
        this.sum = allElements
        for (item in elements) {
            // Every element must be a HomeLayoutElement, or the cast throws.
            val element = item as HomeLayoutElement
            if (!wrappersByElement.containsKey(element)) {
                allElements.add(element)
            }
        }
        this.yandexFiniteSum = wrappersByElement
        this.id = id
    }

    constructor(i: Int)

    fun removeStubView(isAnimate: Boolean) {
        // A null view means the stub is already gone, so the call does nothing.
        val view = (singleSample as Div2View?) ?: return
        if (isAnimate) {
            // Fades the view out over 500 ms and removes it only when the fade ends.
            view.animate()
                .alpha(0f)
                .setDuration(500)
                .withEndAction { removeStubView() }
                .start()
            return
        }
        removeStubView()
    }

    fun removeStubView() {
        val view = singleSample as Div2View?
        if (view != null) {
            // Stops any running fade. The field is cleared below, so a later end action finds null
            // and does nothing.
            view.animate().cancel()
            // redundantCount is a Lazy whose value is the parent. A null parent skips the removal,
            // but the field is still cleared.
            val container = (redundantCount as Lazy<*>).value as ViewGroup?
            container?.removeView(view)
            singleSample = null
            // Resetting id to 0 ensures the lifetime, uptime now minus id, is recorded at most
            // once, under the name held in yandexFiniteSum.
            if (id != 0L) {
                recordTimesHistogram(SystemClock.uptimeMillis() - id, yandexFiniteSum as String)
                id = 0L
            }
        }
    }

    fun setStubViewTranslation(translationX: Float) {
        val view = singleSample as Div2View?
        if (view != null) {
            view.translationX = translationX
        }
    }

    /**
     * Runs [block] with the shared closeable. After a successful run the closeable is kept for two more
     * minutes so that following calls can reuse it; on an exception it is released at once.
     */
    private suspend fun withAutoCloseable(block: suspend (Closeable) -> Unit) {
        // This flag keeps the finally block from scheduling the idle release after an error.
        var failed = false
        try {
            // Reuses the closeable if one is open; otherwise it opens one through the factory and
            // stores it for later calls.
            @Suppress("UNCHECKED_CAST")
            val closeable = (redundantCount as Closeable?)
                ?: (sum as () -> Closeable).invoke().also { redundantCount = it }
            block(closeable)
        } catch (e: Exception) {
            // The exception is not rethrown. The scope and the closeable are both dropped, so the
            // next execute builds fresh ones.
            failed = true
            val scope = singleSample as CoroutineScope?
            if (scope != null) {
                scope.cancel(null)
                singleSample = null
            }
            val closeable = redundantCount as Closeable?
            if (closeable != null) {
                closeable.close()
                redundantCount = null
            }
        } finally {
            if (!failed) {
                // Each success moves the deadline 120 s ahead, and the delayed check releases only
                // if no later success moved it again. For example, a success at t=0 sets 120000
                // and another at t=60000 sets 180000. The first wake-up at 120000 then sees now <
                // 180000 and keeps everything.
                id = SystemClock.elapsedRealtime() + 120000L
                delay(120000L)
                releaseExecutorIfTimeout()
            }
        }
    }

    fun execute(function: suspend (Closeable) -> Unit) {
        // The scope is created on first use, on the dispatcher, with a SupervisorJob so that one
        // failing block does not cancel the others.
        val scope = (singleSample as CoroutineScope?) ?: CoroutineScope(
            (yandexFiniteSum as CoroutineDispatcher) + SupervisorJob()
        ).also {
            singleSample = it
        }
        // Returns at once, so several blocks may run at the same time and share one closeable.
        scope.launch { withAutoCloseable(function) }
    }

    fun releaseExecutorIfTimeout() {
        // After a release both fields are null, so the next execute recreates the scope and the
        // closeable.
        if (SystemClock.elapsedRealtime() >= id) {
            val scope = singleSample as CoroutineScope?
            if (scope != null) {
                scope.cancel(null)
                singleSample = null
            }
            val closeable = redundantCount as Closeable?
            if (closeable != null) {
                closeable.close()
                redundantCount = null
            }
        }
    }

    fun getAllElements(): () -> Any? {
        // The iterators are captured once, so the returned function is a one-pass cursor. After
        // both are exhausted it returns null, which a null element would look the same as.
        val elements = (sum as ArrayList<*>).iterator()
        val otherElements = (redundantCount as List<*>).iterator()
        // An unused MordaHandlers(5) built here (no effect: that constructor only stores its id) was
        // cut; it tied this class to the merged MordaHandlers.
        return {
            if (elements.hasNext()) {
                elements.next()
            } else if (otherElements.hasNext()) {
                otherElements.next()
            } else {
                null
            }
        }
    }

    // A dead copy of media3's PlaybackVideoGraphWrapper input sink (flush, initialize, the video
    // setters, setStreamTimestampInfo, signalEndOfCurrentInputStream) was cut here: no file builds a
    // Metadata with a video graph wrapper or calls these functions.

    suspend fun loadRemoteDialogItems(page: DialogPage): Result<PageMessagesResponse> {
        // The first page resets the cursor: no continuation token and the largest timestamp.
        if (page.isFirstPage()) {
            singleSample = null
            id = Long.MAX_VALUE
        }
        val repository = sum as HistoryRemoteRepositoryImpl
        // The dialog id comes from the host's dependencies, which must be a DialogId holding a
        // String.
        val dialogId = ((redundantCount as AliceHost).mAliceDependencies as DialogId).id as String
        val continuationToken = singleSample as String?
        val lastTimestamp = id
        val request = TReadDialogApiRequest(
            dialogId,
            lastTimestamp,
            Limit = page.mLimit,
            ContinuationToken = continuationToken
        )
        // Encodes the request to protobuf bytes, sends it as "read_dialog", and decodes the
        // response body with the matching adapter.
        val requestBytes = ProtoAdapter.get(TReadDialogApiRequest::class.java).encode(request)
        val response = repository.historyRequestExecutor.execute("read_dialog", requestBytes, repository.mediaType) { source: BufferedSource ->
            ProtoAdapter.get(TReadDialogApiResponse::class.java).decode(source)
        }
        val result: Result<TReadDialogApiResponse> = when (response) {
            is HistoryResponse.Success<*> -> {
                val decoded = response.result
                if (decoded == null) {
                    // A success with no decoded body is logged with code 11 and turned into a
                    // failure.
                    repository.logger.logError(11, null, IllegalArgumentException("Decode protobuf error"))
                    Result.failure(WriterException())
                } else {
                    Result.success(decoded as TReadDialogApiResponse)
                }
            }
            is HistoryResponse.Failure -> {
                val error = response.t
                // A transport failure is reported to monitoring with code 10 and then passed
                // through unchanged.
                repository.monitoring.serverError(10, error)
                Result.failure(error)
            }
        }

        // The cursor moves only on success. id becomes the first message's timestamp, and
        // Long.MAX_VALUE if the page is empty, and the new token is saved. A failure leaves the
        // cursor alone, so a retry asks for the same page.
        result.onSuccess { dialogResponse ->
            val firstMessage = dialogResponse.Messages.firstOrNull()
            id = firstMessage?.TsMs ?: Long.MAX_VALUE
            singleSample = dialogResponse.ContinuationToken
        }

        return result.map { dialogResponse ->
            val convertor = yandexFiniteSum as TCardConvertor
            val items = ArrayList<DialogItem>()
            for (message in dialogResponse.Messages) {
                val request = message.Content?.Request
                if (request != null) {
                    val imageUrl = request.ImageInput?.ImageUrl
                    // An image request takes priority over text, and missing image fields fall
                    // back to empty strings.
                    val item: DialogItem? = if (!imageUrl.isNullOrEmpty()) {
                        val imageInput = request.ImageInput
                        Command.image(
                            imageInput?.ImageUrl ?: "",
                            null,
                            message.RequestId,
                            imageInput?.RequestText ?: ""
                        )
                    } else if (!request.RequestText.isNullOrEmpty()) {
                        Command.text(1, request.RequestText ?: "", null, message.RequestId)
                    } else {
                        // A request with no image and no text yields no user item, but its
                        // response cards are still converted.
                        null
                    }
                    if (item != null) {
                        item.time = message.TsMs
                        items.add(item)
                    }
                }
                val cards = message.Content?.Response?.Cards
                if (cards != null) {
                    for (card in cards) {
                        val defaultCard = DefaultCard(card, message.RequestId, "", emptyList<Any?>())
                        // One card can yield several items, one for each card kind it carries, and
                        // null conversions are dropped.
                        val cardItems = buildList<DialogItem?> {
                            if (card.TextCard != null) {
                                add(convertor.getTextCard(defaultCard))
                            }
                            if (card.TextWithButtonsCard != null) {
                                add(convertor.getTextWithButtonsCard(defaultCard))
                            }
                            if (card.DivCard != null) {
                                add(convertor.getDivCard(defaultCard))
                            }
                            if (card.Div2Card != null) {
                                add(convertor.getDiv2Card(defaultCard))
                            }
                        }.filterNotNull()
                        for (cardItem in cardItems) {
                            cardItem.time = message.TsMs
                        }
                        items.addAll(cardItems)
                    }
                }
            }
            // The count is the number of raw messages, not items. For example, three messages that
            // each have a text request and two single-kind cards give nine items and a count of 3.
            PageMessagesResponse(items, dialogResponse.Messages.size)
        }
    }

    // A dead copy of Glide's disk LRU cache wrapper (getDiskCache, the DiskCache put and get, its
    // log tag) was cut here: no file builds a Metadata with a key generator and a write locker, and
    // no cache factory hands one out.

    override fun visitTurboApp(state: TurboAppTabState): Any? {
        // A turbo-app state has no assistant state or search context here, and it gets empty skin
        // parameters.
        val enterTime = state.enterTime
        val userAgentOverride = state.userAgentOverride
        val yellowSkinParams = emptyMap<Any, Any>()
        val factory = singleSample as TabStatesFactory
        val url = sum as String
        val title = yandexFiniteSum as String
        val uuid = UUID.randomUUID()
        val nativeState = redundantCount as NativeState
        // A fresh random UUID is created on each visit, so visiting the same state twice gives two
        // distinct states.
        return factory.createWebState(
            -1, enterTime, id, null, nativeState, null, null, url, title,
            yellowSkinParams, uuid, userAgentOverride
        )
    }

    override fun visitWeb(state: VersionedWebTabState): Any? {
        // Unlike the turbo-app case, this carries over the skin parameters, the search context and
        // the assistant state from the visited tab.
        val enterTime = state.enterTime
        val userAgentOverride = state.userAgentOverride
        val yellowSkinParams = state.yellowSkinParams
        val searchContext = state.searchContext
        val contextAliceState = state.contextAliceState
        val factory = singleSample as TabStatesFactory
        val url = sum as String
        val title = yandexFiniteSum as String
        val uuid = UUID.randomUUID()
        val nativeState = redundantCount as NativeState
        return factory.createWebState(
            -1, enterTime, id, contextAliceState, nativeState, null, searchContext, url, title,
            yellowSkinParams, uuid, userAgentOverride
        )
    }

    companion object {
        @JvmStatic
        fun toMap(list: List<*>): HashMap<Any?, Any?> {
            // Keys each wrapper by its card's layout element. If two wrappers share an element,
            // the later one wins, and any item that is not a Div2CardWrapper throws.
            val result = HashMap<Any?, Any?>()
            for (item in list) {
                val cardWrapper = item as Div2CardWrapper
                result[cardWrapper.mCard.mLayoutElement] = cardWrapper
            }
            return result
        }
    }
}
