/*
 * Turns AliceState snapshots and AliceError callbacks from the capability layer into
 * AliceEngineListener events for the engine's listeners, plus dialog log entries, history records
 * and streamed response cards. Each onAliceStateChanged call compares the new snapshot with
 * prevState, fires the events for the transitions it finds, and only then stores the snapshot, so
 * the order of incoming snapshots fixes the order of events. stopError is shared between the error
 * path and the state path: onAliceError records it, and while it is set, leaving BUSY or a
 * listening state reports an error instead of success. A listener registered at construction
 * clears stopError when VINS starts and stops or restarts the spotter around speech.
 */
package com.yandex.alice.io.listening

import androidx.room.util.DBUtilApp
import coil.ImageLoader
import com.squareup.moshi.JsonAdapter
import com.yandex.alice.trialrequests.Alice2TrialStateInfoHolder
import com.yandex.alice.engine.AliceEngineListener
import com.yandex.alice.histories.HistoryDataConvertersKt.dialogModelType
import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl
import com.yandex.alice.io.CompatibilityUtilsKt
import com.yandex.alice.io.TtsTracker
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogStage
import com.yandex.alice.model.SuggestAction
import com.yandex.alice.model.SuggestTheme
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.streaming.cards.AliceCard
import com.yandex.alice.streaming.cards.DefaultCard
import com.yandex.alice.streaming.cards.ProgressivePrintingCard
import com.yandex.alice.vins.dto.ResponsePayloadJson
import com.yandex.alice.voice.RecognitionMode
import com.yandex.android.common.logger.Log
import com.yandex.io.AliceCapabilityListener
import com.yandex.io.AliceError
import com.yandex.io.shared.utils.AliceStateUtilsKt
import com.yandex.yatagan.Lazy
import flex.command.Command
import flex.command.text
import org.json.JSONObject
import ru.yandex.alice.protos.data.eventsource.TEventSource
import ru.yandex.quasar.protobuf.AliceState

class IOListener internal constructor(
    private val aliceEngine: IOAliceEngine,
    private val historyStorage: AliceHistoryStorageAliceV2Impl,
    private val logger: AliceDialogLogger,
    private val ttsTracker: TtsTracker,
    private val aliceStateTracker: Lazy<AliceStateTracker>,
) : AliceCapabilityListener {

    /**
     * Last snapshot seen by onAliceStateChanged; it is null before the first one, so every
     * "prevState?.state != ..." check treats the first snapshot as a transition.
     */
    internal var prevState: AliceState? = null
    /**
     * Error recorded for the current turn; it is cleared when recognition starts or onVinsStarted
     * fires, and while it is set, notifyFinished sends no onStopped(1).
     */
    internal var stopError: AliceError? = null

    init {
        // This listener is itself in aliceEngine.aliceEngineListeners, so events fanned out by
        // notifyListeners reach it too; for example, the onVinsStarted sent on entering BUSY
        // clears stopError here.
        aliceEngine.addAliceEngineListener(object : AliceEngineListener() {
            override fun onVinsStarted() {
                stopError = null
            }

            override fun onSpeechStarted() {
                // The spotter stays off while the answer is spoken; onStopped below is the only
                // place in this class that starts it again.
                aliceEngine.stopSpotter()
                logger.log(DialogStage.ANSWER_SPEECH_STARTED)
            }

            override fun onStopped(reason: Int) {
                // стартуем споттер только если tts действительно больше не играет
                if (ttsTracker.observers.none()) {
                    // Stop reasons 4 and 5 leave the spotter off; reasons 1 and 3, which this
                    // class sends itself, restart it when no TTS observer remains.
                    if (reason != 4 && reason != 5) {
                        aliceEngine.startSpotter()
                    }
                }
            }
        })
    }

    /**
     * Calls block on each registered listener in the order the collection yields them; because the
     * function is inline, the lambda is not allocated.
     */
    private inline fun notifyListeners(block: AliceEngineListener.() -> Unit) {
        for (listener in aliceEngine.aliceEngineListeners) {
            listener.block()
        }
    }

    /**
     * After an error, onAliceError has already sent onStopped(3), so this check keeps listeners
     * from getting a second, normal stop for the same turn.
     */
    internal fun notifyFinished() {
        if (stopError == null) {
            notifyListeners { onStopped(1) }
        }
    }

    override fun onAliceError(error: AliceError) {
        val code = error.code
        if (Log.isEnabled()) {
            error.toString()
        }
        // The log code depends on whether the previous state was BUSY: ErrorNetwork logs 24 when
        // it was, but 19 otherwise, and any unlisted code falls back to 23 or 21.
        val dialogError: Int = if (prevState?.state == AliceState.State.BUSY) {
            when (code) {
                AliceState.Error.ErrorNetwork -> 24
                AliceState.Error.ErrorDeviceNotReady -> 17
                else -> 23
            }
        } else {
            when (code) {
                AliceState.Error.ErrorNoSpeechDetected,
                AliceState.Error.ErrorInterrupted -> 0 // just stop listening and log nothing
                AliceState.Error.ErrorNetwork -> 19
                AliceState.Error.ErrorSpottingRejected -> 22
                AliceState.Error.ErrorServer -> 20
                AliceState.Error.ErrorTimeout -> 28
                AliceState.Error.ErrorOther -> 29
                AliceState.Error.ErrorBlocked -> 27
                AliceState.Error.ErrorDeviceNotReady -> 17
                else -> 21
            }
        }
        // Only ErrorNoSpeechDetected and ErrorInterrupted outside BUSY map to 0 and skip logging;
        // while BUSY, even those are logged as 23.
        if (dialogError != 0) {
            logger.logError(dialogError, error.message)
        }

        when (code) {
            AliceState.Error.ErrorNoSpeechDetected -> {
                // Just stop listening
                notifyListeners { onStopped(1) }
            }
            AliceState.Error.ErrorInterrupted -> {} // ignore silently
            else -> {
                // A repeat of the error code already recorded is dropped, so listeners get one
                // onStopped(3) per distinct code; a different code replaces stopError and stops
                // again.
                if (stopError?.code != code) {
                    stopError = error
                    notifyListeners { onStopped(3) }
                }
            }
        }
    }

    override fun onAliceTtsCompleted() {}

    override fun onAliceStateChanged(aliceState: AliceState) {
        if (Log.isEnabled()) {
            aliceState.toString()
        }
        // Both branches need an actual state change, so a run of SPEAKING snapshots gives one
        // onSpeechStarted, and one onSpeechFinished when the state moves elsewhere.
        if (prevState?.state != aliceState.state && aliceState.state == AliceState.State.SPEAKING) {
            notifyListeners { onSpeechStarted() }
        } else if (prevState?.state != aliceState.state && prevState?.state == AliceState.State.SPEAKING) {
            notifyListeners { onSpeechFinished() }
        }

        // recognition has started
        if (prevState?.state != aliceState.state && AliceStateUtilsKt.isRecognitionState(aliceState.state)) {
            // Clearing here keeps an error from an earlier attempt from turning this recognition's
            // end into onRecognitionError.
            stopError = null
            val recognitionMode =
                if (aliceState.event_source?.Type === TEventSource.EType.Music) {
                    RecognitionMode.MUSIC
                } else {
                    RecognitionMode.VOICE
                }
            notifyListeners { onRecognitionStarting(recognitionMode) }
            notifyListeners { onRecognitionStarted(recognitionMode) }
            logger.log(DialogStage.RECOGNITION_STARTED, "mode", recognitionMode.name)
        }

        // voice power is only reported while recognizing
        val voicePower = aliceState.voice_power?.takeIf { AliceStateUtilsKt.isRecognitionState(aliceState.state) }
        if (voicePower != null) {
            // Out-of-range power values are clamped, so 1.3 reaches listeners as 1.0 and -0.2 as
            // 0.0.
            notifyListeners { onVoicePowerChange(voicePower.toFloat().coerceIn(0f, 1f)) }
        }

        // Progress is sent only when the phrase changed and the new one is non-null, so a phrase
        // that is cleared produces no event.
        if (prevState?.recognized_phrase != aliceState.recognized_phrase) {
            aliceState.recognized_phrase?.let { phrase ->
                notifyListeners { onRecognitionProgress(phrase) }
            }
        }

        if (prevState?.state != aliceState.state && aliceState.state == AliceState.State.BUSY) {
            notifyListeners { onVinsStarted() }
        } else if (prevState?.state != aliceState.state && prevState?.state == AliceState.State.BUSY) {
            // Leaving BUSY reports onVinsError if an error was recorded during the turn, otherwise
            // onVinsFinished.
            val currentError = stopError
            if (currentError != null) {
                val error = CompatibilityUtilsKt.toSpeechkitError(currentError)
                notifyListeners { onVinsError(error) }
            } else {
                notifyListeners { onVinsFinished() }
            }
        }

        // Recognition ends when the state leaves SHAZAM or LISTENING for anything except
        // LISTENING: SHAZAM to LISTENING is not an end, while LISTENING to BUSY is.
        if (prevState?.state != aliceState.state &&
            (prevState?.state == AliceState.State.SHAZAM || prevState?.state == AliceState.State.LISTENING) &&
            aliceState.state != AliceState.State.LISTENING
        ) {
            // The result is the phrase from the last listening snapshot, not from the new one.
            val result = prevState?.recognized_phrase
            val currentError = stopError
            if (currentError != null) {
                val error = CompatibilityUtilsKt.toSpeechkitError(currentError)
                notifyListeners { onRecognitionError(error) }
            } else {
                if (aliceEngine.aliceLifecycle.isResumed) {
                    logger.log(DialogStage.RECOGNITION_FINISHED)
                }
                notifyListeners { onRecognitionFinished(result) }
            }

            // Only a non-empty phrase is written to history, as a text command with source 1; if
            // prevState has no request id, an empty one is used.
            if (!result.isNullOrEmpty()) {
                DBUtilApp.assertsAreIgnored()
                historyStorage.insert(
                    Command.text(
                        source = 1,
                        text = result,
                        requestId = prevState?.request_id ?: ""
                    )
                )
            }
        }

        // The tracker must be a ResponseStateStateTracker; any other implementation makes this
        // cast throw ClassCastException on every state change.
        val tracker = aliceStateTracker.get() as ResponseStateStateTracker
        val aliceCardHandler = tracker.aliceCardHandler
        val responseState = aliceState.response_state
        if (responseState != null) {
            val trialState = responseState.alice_2_trial_state
            if (tracker.alice2TrialStateInfoHolder.isPresent && trialState != null) {
                (tracker.alice2TrialStateInfoHolder.get() as Alice2TrialStateInfoHolder).setState(trialState)
            }
            if (tracker.aliceDialogModelTypeStore.isPresent) {
                val modeInfo = responseState.alice_2_mode_info
                if (modeInfo != null) {
                    tracker.aliceDialogModelTypeStore.get().updateValue(dialogModelType(modeInfo.Mode))
                }
            }
            // A new request id starts a new response, so pending cards are cancelled and the
            // finality flag is reset, letting the new response's cards through.
            if (prevState?.response_state?.request_id != responseState.request_id) {
                tracker.isPrevStateFinal = false
                aliceCardHandler.cancel()
            }
            if (aliceCardHandler.canHandle()) {
                if (responseState.is_cancelled == true) {
                    aliceCardHandler.clearCards()
                } else if (!tracker.isPrevStateFinal) {
                    // Once a snapshot with is_final true is processed, later snapshots of the same
                    // request add no cards until the request id changes; a null is_final counts as
                    // not final.
                    tracker.isPrevStateFinal = responseState.is_final ?: false
                    // Suggests are rebuilt from each snapshot and attached to every card built
                    // from it; a null suggest list gives an empty list.
                    val suggestActions = aliceState.response_state?.suggests?.mapNotNull { suggest ->
                        val suggestRequestId = aliceState.response_state?.request_id
                        if (suggest.Title.isEmpty()) {
                            // suggests without a title are skipped
                            if (Log.isEnabled()) {
                                suggest.toString()
                            }
                            null
                        } else {
                            val directives = suggest.Directives.map { directive ->
                                VinsDirective(
                                    VinsDirectiveKind.from(directive.Type, directive.Name),
                                    directive.Type,
                                    directive.Name,
                                    directive.IgnoreAnswer,
                                    directive.Payload?.let { JSONObject(it) },
                                    suggestRequestId ?: "",
                                )
                            }
                            val theme = suggest.Theme?.let {
                                // A theme is kept only when its image URL is non-empty.
                                if (it.ImageUrl.isEmpty()) null else SuggestTheme(it.ImageUrl, null, null, null)
                            }
                            SuggestAction(suggest.Title, directives, 1.0f, theme, null, suggest.Type, 0)
                        }
                    } ?: emptyList()

                    val requestId = responseState.request_id ?: ""
                    @Suppress("UNCHECKED_CAST")
                    val adapter = tracker.responsePayloadAdapter.get() as JsonAdapter<ResponsePayloadJson>
                    // The response id comes from the header of the parsed VINS payload; a missing
                    // payload, a parse exception or a missing header all give an empty string.
                    val responseId = aliceState.vins_response?.payload?.let { payload ->
                        try {
                            adapter.fromJson(payload)
                        } catch (e: Exception) {
                            null
                        }
                    }?.header?.responseId ?: ""

                    val cards: List<AliceCard> = responseState.cards.map { card ->
                        val textCard = card.TextCard
                        if (textCard != null && textCard.ProgressivePrinting) {
                            val text = textCard.Text
                            // only the part not yet printed for the current card is passed on
                            val newText = (
                                if (aliceCardHandler.currentCard?.tCard?.CardId == card.CardId) {
                                    if (text != null) {
                                        val printedText = prevState?.response_state?.cards
                                            ?.firstOrNull { it.CardId == card.CardId }
                                            ?.TextCard?.Text ?: ""
                                        // For the card already being shown, only the text after
                                        // what the previous snapshot held is passed on: previous
                                        // "Hel" and current "Hello" give "lo", and text that does
                                        // not contain the previous text gives an empty string.
                                        text.substringAfter(printedText, "")
                                    } else {
                                        null
                                    }
                                } else {
                                    // A card that is not yet the current one gets its full text,
                                    // or an empty string when it has none.
                                    card.TextCard?.Text
                                }
                                ) ?: ""
                            val mode = if (newText.isNotEmpty() && newText == "") {
                                if (prevState?.response_state?.is_cancelled == true) {
                                    RewriteMode.REWRITE
                                } else {
                                    RewriteMode.COMPLEMENT
                                }
                            } else {
                                RewriteMode.NO_REWRITE
                            }
                            ProgressivePrintingCard(
                                card,
                                requestId,
                                responseId,
                                suggestActions,
                                newText,
                                responseState.is_final,
                                mode,
                            )
                        } else {
                            // Cards without progressive printing are passed on whole, with the
                            // same request id, response id and suggests.
                            DefaultCard(card, requestId, responseId, suggestActions)
                        }
                    }
                    // addCards is skipped when the snapshot has no cards, so an empty update does
                    // not reach the handler.
                    if (cards.isNotEmpty()) {
                        aliceCardHandler.addCards(cards)
                    }
                }
            }
        }

        // assistant turn finished completely
        if (prevState?.state != aliceState.state && aliceState.state == AliceState.State.IDLE) {
            // Entering IDLE ends the turn, and notifyFinished sends the normal stop unless an
            // error was recorded.
            notifyFinished()
        }

        // The snapshot is stored only at the end, so every comparison above sees the previous
        // state.
        prevState = aliceState
    }
}
