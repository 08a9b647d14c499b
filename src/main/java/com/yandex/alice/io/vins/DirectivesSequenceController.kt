/*
 * Plays one server response as a sequence of device directives. The raw directives are mapped and
 * split into early and postponed groups, and the alice_response payload is parsed into an Answer
 * whose cards go into dialog history. Early directives run at once; when an Answer exists, a job
 * in the dialog scope waits for the end of TTS and an optional countdown before the postponed ones
 * run. Cancelling that job, which is held in countdownJob, drops the postponed directives, and
 * engine listeners are told about parsing and the countdown's start and end.
 */
package com.yandex.alice.io.vins

import com.yandex.alice.engine.AliceEngine
import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl
import com.yandex.alice.io.TtsTracker
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.Answer
import com.yandex.alice.model.DialogItem
import com.yandex.alice.model.RequestId
import com.yandex.alice.vins.VinsDirectiveModifier
import com.yandex.alice.vins.VinsDirectivePerformer
import com.yandex.alice.vins.VinsResponseParser
import com.yandex.android.common.logger.Log
import com.yandex.yatagan.Lazy
import java.util.Objects
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import ru.yandex.quasar.protobuf.Directive
import yads.CountdownState

open class DirectivesSequenceController(
    private val performer: Lazy<VinsDirectivePerformer>,
    internal val aliceEngine: Lazy<AliceEngine>,
    private val vinsDirectiveModifier: VinsDirectiveModifier,
    private val vinsResponseParser: Lazy<VinsResponseParser>,
    private val historyStorage: AliceHistoryStorageAliceV2Impl,
    private val screenId: Int,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val dialogScope: CoroutineScope,
    private val dialogLogger: AliceDialogLogger,
    private val ttsTracker: TtsTracker,
) {

    /**
     * This is set only while processDirectivesSequence is joined on the wait and is reset to null
     * afterwards; cancelling it in that window makes the postponed directives be skipped.
     */
    internal var countdownJob: Job? = null
    /**
     * The channel has no buffer, so each receive in waitTtsAndCountdown suspends until a matching
     * send arrives.
     */
    private val ttsChannel = Channel<Unit>()

    open suspend fun processDirectivesSequence(
        directives: List<Directive>,
        mapper: (Directive) -> YDirective?,
    ) {
        // This is checked on the raw list, so a placeholder counts even when the mapper returns
        // null for it.
        val hasTtsPlaceholder = directives.any { it.name == "tts_play_placeholder" }
        val ydirectives = directives.mapNotNull { directive ->
            mapper(directive)
        }
        if (Log.isEnabled()) {
            Objects.toString(directives)
            ydirectives.toString()
        }
        // The early group runs immediately; the late group waits for TTS and the countdown.
        val holder = extractDirectives(ydirectives, vinsDirectiveModifier, screenId)
        val earlyDirectives = holder.early
        val postponedDirectives = holder.late

        // Only the first alice_response is parsed; without one, answer is null, nothing is written
        // to history, no wait is launched and the postponed directives run right after the early
        // ones.
        val answer = parseResponse(directives.find { it.name == "alice_response" }?.json_payload)
        dialogLogger.requestId = answer?.requestId
        // Suggests are attached only to the last card; with 3 cards only cardNumber 2 carries
        // them.
        answer?.cards?.forEachIndexed { index, card ->
            historyStorage.insert(
                DialogItem(
                    cardNumber = index,
                    source = 2,
                    card = card,
                    suggests = if (index == answer.cards.size - 1) answer.suggests else emptyList(),
                    requestId = RequestId(answer.requestId),
                    answerJson = answer.rawJson)
            )
        }

        performer.get().handleDirectives(earlyDirectives)
        answer?.let {
            // The job is launched in dialogScope rather than in the caller's scope, so other code
            // holding countdownJob can cancel the wait without cancelling this caller.
            countdownJob = dialogScope.launch {
                waitTtsAndCountdown(postponedDirectives, it, hasTtsPlaceholder)
            }
        }
        countdownJob?.join()
        // A null job means no wait ran; a cancelled job means the wait was aborted, and then the
        // postponed directives are dropped.
        if (countdownJob == null || !countdownJob!!.isCancelled) {
            performer.get().handleDirectives(postponedDirectives)
        }
        countdownJob = null
    }

    /**
     * A null json returns null without parsing; parsing runs on backgroundDispatcher, and
     * listeners are notified only for a non-null Answer.
     */
    suspend fun parseResponse(json: String?): Answer? {
        return json?.let {
            withContext(backgroundDispatcher) { vinsResponseParser.get().parseAnswer(json) }?.also { answer ->
                for (listener in (aliceEngine.get() as IOAliceEngine).aliceEngineListeners) {
                    listener.onVinsResponseParsed(answer)
                }
            }
        }
    }

    private suspend fun waitTtsAndCountdown(postponedDirectives: List<YDirective>, answer: Answer, waitForTts: Boolean) {
        val countdownState = CountdownState(answer, postponedDirectives)
        // Without a countdown only the end of TTS is awaited.
        if (countdownState.startMs < 0) {
            if (waitForTts) {
                ttsChannel.receive()
            }
            return
        }

        // Listeners learn of the countdown before the TTS wait, so the countdown is reported as
        // started while speech may still be playing.
        for (listener in (aliceEngine.get() as IOAliceEngine).aliceEngineListeners) {
            listener.onCountdownStarted(answer.hasVoice)
        }
        if (waitForTts) {
            ttsChannel.receive()
        }
        // The time already spent, including the TTS wait, is subtracted; for example,
        // autoActionDelayMs 5000 with startMs 3000 ms ago gives a delay of 2000, and a negative
        // result lets delay return at once.
        val delayMs = answer.autoActionDelayMs - (System.currentTimeMillis() - countdownState.startMs)
        delay(delayMs)

        // Cancellation during the receive or the delay throws there, so onCountdownFinished is
        // reached only when the countdown runs to its end.
        for (listener in (aliceEngine.get() as IOAliceEngine).aliceEngineListeners) {
            listener.onCountdownFinished()
        }
    }
}
