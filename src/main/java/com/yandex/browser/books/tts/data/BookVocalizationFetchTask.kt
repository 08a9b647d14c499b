/*
 * Streams synthesized speech for one book section as flows of FetchData. vocalization() returns a
 * cold flow: each collection sets up the online vocalizer from the requester's metadata, emotion
 * and feature config, starts synthesis of the section text, logs the request, and cancels the
 * vocalizer when collection ends. Separately, data replays FetchData pushed into innerData until a
 * null marker ends it. cancel() stops prefetchJob and swaps in a fresh innerData, unless the task
 * is already marked successful.
 */
package com.yandex.browser.books.tts.data

import com.yandex.browser.books.data.content.BookSection
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.books.tts.PlayerVoice
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.root.MainRoot
import android.text.TextUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.takeWhile
import ru.yandex.speechkit.Language
import ru.yandex.speechkit.OnlineVocalizer
import ru.yandex.speechkit.Quality
import ru.yandex.speechkit.SoundFormat
import ru.yandex.speechkit.Vocalizer
import ru.yandex.speechkit.Voice

class BookVocalizationFetchTask(
    val section: BookSection,
    val dispatchers: CacheRequestsQueue,
    val requester: BookVocalizationRequester,
) {
    /**
     * Only cancelled by cancel(); never started in this class.
     */
    var prefetchJob: Job? = null

    /**
     * The replay size of Int.MAX_VALUE replays every pushed value to each new subscriber; a null
     * value marks the end of the stream for data.
     */
    var innerData = MutableSharedFlow<FetchData?>(Int.MAX_VALUE)

    // Reads innerData on every collection, so a flow recreated by cancel() is picked up
    val data: Flow<FetchData> = flow {
        // takeWhile ends collection at the first null, and that null is never emitted, so data
        // completes instead of waiting forever.
        innerData
            .takeWhile { it != null }
            .collect { if (it != null) emit(it) }
    }
    var isSuccess = false

    fun cancel() {
        // A successful task keeps its job and its buffered results.
        if (isSuccess) return

        prefetchJob?.cancel()
        isSuccess = false
        // The new instance starts empty; collectors already subscribed stay on the old instance.
        innerData = MutableSharedFlow(Int.MAX_VALUE)
    }

    override fun toString(): String {
        return buildString {
            append(if (isSuccess) "successful" else "pending")
            append(" for [")
            append(section)
            append("]")
        }
    }

    fun vocalization(): Flow<FetchData> {
        return callbackFlow {
            // trySend does not suspend inside the listener callback; a value that cannot be sent
            // is dropped.
            val speechkitListener = SpeechkitListener { trySend(it) }
            val content = section.content
            val delegates = requester.delegates
            delegates.speechKitManager
            val bookReaderFeature = delegates.libBridge.feature
            // The double-bang throws if no component exists. Initialization runs before the
            // vocalizer is built.
            MainRoot.getComponent()!!.cacheSpeechKitInitializerImpl().initialize()
            val builder: OnlineVocalizer.Builder =
                OnlineVocalizer.Builder(Language.RUSSIAN, speechkitListener)
                    .setAutoPlay(false)
                    .setQuality(Quality.HIGH)
                    .setSoundFormat(SoundFormat.OPUS)
                    .setDecodeSound(false)
            delegates.speechKitManager
            val aliceProxy = Features.ALICE_PROXY
            var skproxiUrl: String? = if (aliceProxy.isEnabled) aliceProxy.getStringParam("url") else null
            // Normalizing an empty URL to null means setUniProxyUrl is only called with a
            // non-empty value.
            if (TextUtils.isEmpty(skproxiUrl)) {
                skproxiUrl = null
            }
            if (skproxiUrl != null) {
                builder.setUniProxyUrl(skproxiUrl)
            }
            val voice = requester.metadata.voice
            builder.setVoice(
                when (voice) {
                    // For ALICE, the voice name comes from the config param only when vocalization
                    // is enabled; every other voice supplies its own value.
                    PlayerVoice.ALICE -> {
                        val aliceVoice: String
                        aliceVoice = if (bookReaderFeature.isVocalizationEnabled)
                            ConfigCore.getParam(
                                bookReaderFeature,
                                "text_to_speech_male_voice",
                                ""
                            ) else ""
                        Voice(aliceVoice)
                    }
                    else -> voice.value
                }
            ).setSpeed(speedToApiSpeed(requester.metadata.speed))
            var ermilEffect = ""
            if (bookReaderFeature.isVocalizationEnabled) {
                ermilEffect =
                    ConfigCore.getParam(bookReaderFeature, "text_to_speech_ermil_effect", "")
            }
            // The effect is applied only when the param is non-empty and the voice is ERMIL.
            if (ermilEffect.length > 0 && requester.metadata.voice == PlayerVoice.ERMIL) {
                builder.setEffect(ermilEffect)
            }
            val emotionValue = requester.emotion.value
            val vocalizer =
                builder.setEmotion(emotionValue).build()
            Config.isBrowser()
            // The two parts join to "books_reader_android_pp".
            val yaStreamingIdentifier = "books_reader" + "_android_pp"
            vocalizer.synthesize(content, Vocalizer.TextSynthesizingMode.INTERRUPT, yaStreamingIdentifier)
            val booksReporter = delegates.reporter
            val reporter = booksReporter.vocalizerReporter
            reporter.logVocalizerRequest("book_reader", content)
            val onlineVocalizer: OnlineVocalizer = vocalizer
            // Suspends until the collector cancels or the channel closes, then cancels the
            // vocalizer so synthesis stops with the flow.
            awaitClose { onlineVocalizer.cancel() }
        }
    }

    companion object {
        /**
         * The when has no else branch, so adding a Speed constant requires a new branch here.
         */
        private fun speedToApiSpeed(speed: Speed): Float {
            return when (speed) {
                Speed.NORMAL -> 1.0f
                Speed.FAST -> 1.1f
                Speed.FASTEST -> 1.2f
            }
        }
    }
}
