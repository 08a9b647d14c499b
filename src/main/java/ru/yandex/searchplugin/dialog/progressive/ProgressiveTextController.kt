/*
 * Turns streamed text chunks from the engine into word-by-word typing output published through
 * state flows. For each new message id, addChunk inserts a placeholder dialog item into history,
 * splits the chunk text into pieces and queues them with a per-piece delay. One coroutine on the
 * main dispatcher drains the queue into wordsStringBuilder and emits the growing text. The queue,
 * builder, currentId, currentDialogItem and postingJob are shared mutable state between these
 * calls. When a session ends, clear(true) rewrites the history item with the text typed so far; a
 * new session calls cancel(false), which removes the item instead.
 */
package ru.yandex.searchplugin.dialog.progressive

import com.squareup.moshi.JsonAdapter
import com.yandex.alice.alice2.Alice2Experiments
import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.io.listening.IOListener
import com.yandex.alice.io.listening.RewriteMode
import com.yandex.alice.io.listening.TCardJsonAdapter
import com.yandex.alice.model.Card
import com.yandex.alice.model.DialogItem
import com.yandex.alice.model.RequestId
import com.yandex.alice.model.ResponseId
import com.yandex.alice.progressive.ProgressiveText
import com.yandex.alice.progressive.ProgressiveText.Chunk
import com.yandex.alice.vins.dto.ResponseBodyJson
import com.yandex.alice.vins.dto.ResponseHeaderJson
import com.yandex.alice.vins.dto.ResponsePayloadJson
import com.yandex.alice.vins.dto.ResponseVoiceJson
import com.yandex.android.common.logger.Log
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl` as ProviderImpl
import com.yandex.yatagan.Optional
import io.noties.markwon.Markwon
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.dialog.ui.DialogController

class ProgressiveTextController(private val scope: CoroutineScope,
                                private val historyStorage: AliceHistoryStorageAliceV2Impl,
                                engine: IOAliceEngine,
                                private val responsePayloadAdapter: ProviderImpl,
                                private val dialogController: ProviderImpl,
                                private val tCardJsonAdapter: Optional<TCardJsonAdapter>,
                                private val markwon: ProviderImpl,
                                experiments: Alice2Experiments) {
    enum class TypingResult {
        NONE,
        FINISHED,
        CANCELED
    }

    enum class TypingState {
        TYPING,
        WAITING,
        IDLE
    }

    data class TextData(val messageId: String, val text: String) {
        companion object {
            val EMPTY = TextData("", "")
        }
    }

    data class QueueItem(val chunk: Chunk, val word: String, val delay: Long)

    /**
     * Holds the message id and all text typed so far, replaced after each piece is appended.
     */
    private val _data = MutableStateFlow(TextData.EMPTY)
    private val _typingState = MutableStateFlow(TypingState.IDLE)
    private val _typingResult = MutableStateFlow(TypingResult.NONE)

    /**
     * History item created for the current message; clear later either rewrites or removes it.
     */
    private var currentDialogItem: DialogItem? = null
    /**
     * Accumulates the pieces already shown; postfixDialogItem reads it as the final card text.
     */
    private val wordsStringBuilder = StringBuilder()
    /**
     * Pieces waiting to be typed; each item carries the delay to wait after it is shown.
     */
    private val queue = LinkedList<QueueItem>()

    private val startedChunkCallbacks = mutableListOf<Chunk.() -> Unit>()
    private val queueFinishedCallbacks = mutableListOf<() -> Unit>()
    /**
     * Chunks whose started callbacks have already run, so they are not run twice for one chunk.
     */
    private val startedChunks = LinkedHashSet<Chunk>()
    /**
     * Message id being typed; null means the next chunk starts a new message.
     */
    private var currentId: String? = null

    private var currentSuggests: List<String> = emptyList()

    private var postingJob: Job? = null

    /**
     * Fallback typing speed used when a chunk reports zero symbols per second.
     */
    private val symbolsPerSecondFromFeature = experiments.experimentConfig.getFloatValue().toDouble()

    val data = _data.asStateFlow()
    val typingState = _typingState.asStateFlow()
    val typingResult = _typingResult.asStateFlow()
    /**
     * True while typing or while waiting for more chunks after the queue has drained.
     */
    val isInProgress: Boolean get() = typingState.value != TypingState.IDLE

    init {
        engine.addAliceEngineListener(object : IOListener {
            override fun onProgressiveText(chunk: ProgressiveText) = chunk.doOnChunk { addChunk(it) }
            // A new session drops the unfinished message without a postfix, so its history item is
            // removed.
            override fun onNewSessionStarted() = cancel(false)

            // Session end, abort or timeout keeps the partial text in history.
            override fun onSessionCompleted() = clear(true)
            override fun onSessionAborted() = clear(true)
            override fun onSessionTimedOut() = clear(true)
        })
    }

    fun addChunk(chunk: Chunk) {
        val requestId = chunk.requestId
        // True when currentId is null, because the let yields null and null != false, or when the
        // id differs from the current one.
        if (currentId?.let { it != chunk.messageId } != false) {
            if (Log.isEnabled()) {
                Log.d("ProgressiveTextController", "new message started, new message id: ${chunk.messageId}, old message id: $currentId")
            }
            _typingResult.value = TypingResult.NONE
            // Finalizes the previous message's history item before state is reset for the new one.
            clear(true)
            currentId = chunk.messageId
            _data.value = TextData.EMPTY
            val card = Card(
                type = "progressive_text",
                requestId = requestId,
                messageId = chunk.messageId
            )
            // add item to history
            DialogItem(
                cardNumber = 0,
                source = 7,
                card = card,
                requestId = requestId,
                responseId = chunk.responseId ?: ResponseId("")
            ).also {
                historyStorage.insert(it)
                currentDialogItem = it
            }
        }
        // Any rewrite mode discards both queued and already shown words, so the new chunk's text
        // replaces them instead of extending them.
        if (chunk.rewriteMode != RewriteMode.NO_REWRITE) {
            clearQueues()
        }

        val formattedText = (markwon.get() as Markwon).toMarkdown(chunk.text)
        val contentToDisplay = chunk.text
        // Zero is treated as "not set" so the experiment value applies.
        val symbolsPerSecond = if (chunk.symbolsPerSecond == 0.0) null else chunk.symbolsPerSecond

        val symsPerSecond = symbolsPerSecond ?: symbolsPerSecondFromFeature
        // With zero speed the whole text is shown as a single piece with no delay.
        val splitContent = if (symsPerSecond == 0.0) {
            listOf(contentToDisplay)
        } else {
            // each piece takes the separators before a word, the word itself and stops at the next whitespace
            val words = ArrayList<String>()
            // Example: "  Hello, world" gives "  Hello," then " world"; the pieces joined together
            // equal the input, and empty text gives an empty list.
            var start = 0
            while (start < contentToDisplay.length) {
                var end = start
                while (end < contentToDisplay.length && !contentToDisplay[end].isLetterOrDigit()) end++
                while (end < contentToDisplay.length && !contentToDisplay[end].isWhitespace()) end++
                words.add(contentToDisplay.substring(start, end))
                start = end
            }
            words
        }

        val suggestionsToDisplay = chunk.suggests
        if (Log.isEnabled()) {
            Log.d("ProgressiveTextController", "suggests to display: $suggestionsToDisplay")
        }
        currentSuggests = suggestionsToDisplay
        (dialogController.get() as DialogController).mAdapter.updateSuggest(suggestionsToDisplay)

        if (Log.isEnabled()) {
            Log.d("ProgressiveTextController", "add chunk for messageId: ${chunk.messageId}, requestId: $requestId, text: ${splitContent.size}")
        }

        // The delay uses the length of the markdown-rendered text. Example: rendered length 20 at
        // 10 symbols per second gives 2000 ms, which is split over 5 pieces as 500 ms each. That
        // delay is also applied after the last piece.
        val delayTime = ((formattedText.toString().length / symsPerSecond) * 1000).toLong().let {
            // Dividing by zero speed gives a non-finite value, so the delay is forced to 0.
            if (symsPerSecond == 0.0) 0L else it
        }.let {
            if (splitContent.size > 1) it / (splitContent.size - 1) else it
        }

        // Empty text still queues one empty item so the loop runs and reaches WAITING and the
        // finished callbacks.
        if (splitContent.isEmpty()) {
            queue.add(QueueItem(chunk, "", 0))
        } else {
            queue.addAll(splitContent.map { QueueItem(chunk, it, delayTime) })
        }

        // Only one drainer runs at a time; while it is active, new items are picked up by its
        // running loop.
        if (postingJob?.isActive != true) {
            postingJob = scope.launch(Dispatchers.Main.immediate) {
                with(chunk) {
                    if (!startedChunks.contains(chunk)) {
                        if (Log.isEnabled()) {
                            Log.d("ProgressiveTextController", "invoke startd callback for chunk: $chunk")
                        }
                        startedChunkCallbacks.forEach { it(chunk) }
                        startedChunks.add(chunk)
                    }
                    // A message already marked finished or cancelled is not typed.
                    if (typingResult.value != TypingResult.NONE) return@launch

                    _typingState.value = TypingState.TYPING
                    // The delay call is the suspension point where cancellation from clearQueues
                    // stops the loop.
                    while (true) {
                        val item = queue.poll() ?: break
                        wordsStringBuilder.append(item.word)
                        _typingState.value = TypingState.TYPING
                        _data.value = TextData(
                            item.chunk.messageId,
                            wordsStringBuilder.toString()
                        )
                        delay(item.delay)
                    }
                    // WAITING means the queue has drained but the message has not ended. The
                    // finished callbacks run once and are then dropped.
                    _typingState.value = TypingState.WAITING
                    queueFinishedCallbacks.forEach { it() }
                    queueFinishedCallbacks.clear()
                }
            }
        }
    }

    fun cancel(createPostfix: Boolean) {
        // CANCELED stays observable until the next chunk arrives; since clear nulls currentId,
        // that chunk starts a new message and resets the result to NONE.
        _typingResult.value = TypingResult.CANCELED
        clear(createPostfix)
        _data.value = TextData.EMPTY
    }

    /**
     * With createPostfix the history item is rewritten with the typed text; otherwise it is
     * removed.
     */
    fun clear(createPostfix: Boolean) {
        val item = currentDialogItem
        when {
            // The postfix runs before clearQueues, so it can still see pending queue items.
            createPostfix -> item?.postfixDialogItem()
            item != null -> historyStorage.remove(item)
        }
        clearQueues()
        _typingState.value = TypingState.IDLE
        currentId = null
        currentDialogItem = null
    }

    fun clearQueues() {
        // cancel makes isActive false at once, so the next addChunk launches a new drainer.
        postingJob?.cancel()
        wordsStringBuilder.setLength(0)
        queue.clear()
        startedChunks.clear()
        startedChunkCallbacks.clear()
        queueFinishedCallbacks.clear()
        currentSuggests = emptyList()
    }

    private fun DialogItem.postfixDialogItem() {
        // Pending words mean typing was cut short, so an ellipsis is appended and shown before the
        // text is saved.
        if (!queue.isEmpty()) {
            wordsStringBuilder.append('\u2026')
            card.messageId?.let { messageId ->
                _data.value = TextData(messageId, wordsStringBuilder.toString())
            }
        }
        val resultText = wordsStringBuilder.toString()

        val newCard = Card(
            type = "progressive_text",
            text = resultText,
            requestId = card.requestId,
            messageId = card.messageId
        )
        // The payload is built through TCardJsonAdapter with the suggests when it is present.
        // Otherwise it is a bare payload holding only the request id, with empty body and voice.
        val payload = if (tCardJsonAdapter.isPresent()) {
            tCardJsonAdapter.get().responsePayloadAdapter.get()
                .toJson(TCardJsonAdapter.getTextCardPayloadJson(card.requestId, resultText, currentSuggests))
        } else {
            (responsePayloadAdapter.get() as JsonAdapter<ResponsePayloadJson>).toJson(
                ResponsePayloadJson().apply {
                    header = ResponseHeaderJson().apply { requestId = card.requestId }
                    response = ResponseBodyJson()
                    voiceResponse = ResponseVoiceJson()
                }
            )
        }
        // Keeps the original cardNumber, source, id and time so that postCardUpdate can pair the
        // new item with the old one.
        val newItem = DialogItem(cardNumber, source, newCard, currentSuggests, RequestId(card.requestId), responseId, payload, id, time)
        if (Log.isEnabled()) {
            Log.d("ProgressiveTextController", "history item with progressive text: $newItem")
        }
        // The update runs asynchronously in the history storage's scope, after this method
        // returns.
        historyStorage.dialogScope.launch {
            historyStorage.postCardUpdate(newItem, this@postfixDialogItem)
        }
    }
}
